import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DiamondSprite {
	CoinDozerCanvas state;
	int x;
	int y;
	int spawnCount = 0;
	int bonusFlag = 0;
	int[] xPositions = { 60, 90, 120, 150, 180, 210 };
	int[] yOffsets = { -5, -5, -5, -5, -5, -5 };
	int playerX = 0;
	int playerY = 0;
	int frameCount = 0;
	int hitFlag = 0;
	int targetX;
	int targetY = 240;
	String label = "";
	boolean visibleFlag = false;
	boolean collectedFlag = false;
	boolean spawnedFlag = false;
	static Image[] images = new Image[8];
	int animState = 0;
	int bounceOffset = 0;

	public DiamondSprite(int paramInt1, int paramInt2, CoinDozerCanvas paramCoinDozerCanvas) {
		state = paramCoinDozerCanvas;
		x = paramInt1;
		y = paramInt2;
	}

	public void update(Graphics paramGraphics, int paramInt1, int paramInt2, int paramInt3, Image paramImage1, Image paramImage2, Image paramImage3) {
		label = "+50";
		playerX = state.truckX;
		playerY = state.truckY;
		frameCount += 1;
		try {
			if (animState == 2) {
				y += state.speedStep;
				if (y < 300) {
					bounceOffset += 5;
					paramGraphics.setClip(x, y - bounceOffset, 34, 19);
					paramGraphics.drawImage(paramImage1, x, y, 20);
					paramGraphics.setClip(0, 0, 240, 400);
				}
				BitmapFont.drawDigitText(paramGraphics, label, targetX, targetY, 20, BitmapFont.scoreImage);
				if (frameCount % 2 == 0) {
					targetY -= 10;
				}
			} else if (animState <= 1) {
				if (animState == 1) {
					if (state.gameLevel % 2 == 0) {
						bounceOffset += 1;
						y += 1;
						paramGraphics.drawImage(paramImage3, x + 5, y, 20);
						if (bounceOffset > 10) {
							bounceOffset = 0;
							animState = 0;
						}
					} else {
						bounceOffset += 1;
						paramGraphics.drawImage(paramImage2, x, y, 20);
						if (bounceOffset > 10) {
							y = 410;
							bounceOffset = 0;
							animState = 0;
						}
					}
				} else if (animState == 0) {
					y += state.speedStep;
					paramGraphics.drawImage(paramImage1, x, y, 20);
					if (y > 370 && y <= 400) {
						animState = 1;
					}
				}
			}
			if (y > 420) {
				paramInt1 = state.randomRange(6 - 1, 0);
				x = xPositions[paramInt1];
				bounceOffset = 0;
				if (animState == 2) {
					state.score += 50;
					animState = 0;
					state.bonusCollected += 1;
				}
				state.showDiamond = 0;
				animState = 0;
				paramInt1 = state.randomRange(4 - 1, 0);
				state.diamondType = paramInt1;
				if (state.diamondType == 0) {
					state.diamondImageA = state.blueBallImage;
					state.diamondImageB = state.blueBallImage1;
					state.diamondImageC = state.blueBallImage2;
				} else if (state.diamondType == 1) {
					state.diamondImageA = state.greenBallImage;
					state.diamondImageB = state.greenBallImage1;
					state.diamondImageC = state.greenBallImage2;
				} else if (state.diamondType == 2) {
					state.diamondImageA = state.pinkBallImage;
					state.diamondImageB = state.pinkBallImage1;
					state.diamondImageC = state.pinkBallImage2;
				} else if (state.diamondType == 3) {
					state.diamondImageA = state.redBallImage;
					state.diamondImageB = state.redBallImage1;
					state.diamondImageC = state.redBallImage2;
				}
				y = 0;
			}
			if (state.checkCollision(paramGraphics, playerX + 20 - 50, playerY, 40, 30, x, y, 34, 20)) {
				animState = 2;
				targetX = (x + 10);
				targetY = playerY;
			}
		} catch (Exception localException) {
			System.out.println("DiamondDiamondDiamondDiamond" + localException + "   Stonetype = " + localException);
		}
	}
}
