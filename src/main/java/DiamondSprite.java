/*
 * Animates one collectible ball that falls down the 240x400 screen, with update called once per
 * frame along with the canvas's three current images. animState 0 falls by game.speedStep, 1 plays
 * a short landing animation, and 2 means the truck caught it: the ball shrinks away and a "+50"
 * label floats up. Once y passes 420 the ball respawns at the top in a new column with a random
 * colour set written into the canvas, and 50 points are added only if it was caught.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DiamondSprite {
	CoinDozerCanvas game;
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

	public DiamondSprite(int x, int y, CoinDozerCanvas game) {
		this.game = game;
		this.x = x;
		this.y = y;
	}

	public void update(Graphics g, int index, int offsetX, int offsetY, Image imageA, Image imageB, Image imageC) {
		label = "+50";
		playerX = game.truckX;
		playerY = game.truckY;
		frameCount += 1;
		try {
			if (animState == 2) {
				y += game.speedStep;
				if (y < 300) {
					bounceOffset += 5;
					// The clip window rises 5 px per frame while the image stays at y, so less of
					// it shows. At bounceOffset 10 only rows y..y+8 are visible, and from 19 on
					// nothing is.
					g.setClip(x, y - bounceOffset, 34, 19);
					g.drawImage(imageA, x, y, 20);
					g.setClip(0, 0, 240, 400);
				}
				BitmapFont.drawDigitText(g, label, targetX, targetY, 20, BitmapFont.scoreImage);
				if (frameCount % 2 == 0) {
					// The label rises 10 px on every second frame.
					targetY -= 10;
				}
			} else if (animState <= 1) {
				if (animState == 1) {
					if (game.gameLevel % 2 == 0) {
						bounceOffset += 1;
						y += 1;
						g.drawImage(imageC, x + 5, y, 20);
						if (bounceOffset > 10) {
							bounceOffset = 0;
							animState = 0;
						}
					} else {
						bounceOffset += 1;
						g.drawImage(imageB, x, y, 20);
						if (bounceOffset > 10) {
							// Moving to 410 puts the ball below the screen and outside the landing
							// window, so state 0 carries it past 420 to respawn.
							y = 410;
							bounceOffset = 0;
							animState = 0;
						}
					}
				} else if (animState == 0) {
					y += game.speedStep;
					g.drawImage(imageA, x, y, 20);
					// Landing starts only for y in 371..400, so a speedStep that jumps from 370 or
					// less to past 400 skips it.
					if (y > 370 && y <= 400) {
						animState = 1;
					}
				}
			}
			if (y > 420) {
				index = game.randomRange(6 - 1, 0);
				x = xPositions[index];
				bounceOffset = 0;
				if (animState == 2) {
					game.score += 50;
					animState = 0;
					game.bonusCollected += 1;
				}
				game.showDiamond = 0;
				animState = 0;
				index = game.randomRange(4 - 1, 0);
				game.diamondType = index;
				if (game.diamondType == 0) {
					game.diamondImageA = game.blueBallImage;
					game.diamondImageB = game.blueBallImage1;
					game.diamondImageC = game.blueBallImage2;
				} else if (game.diamondType == 1) {
					game.diamondImageA = game.greenBallImage;
					game.diamondImageB = game.greenBallImage1;
					game.diamondImageC = game.greenBallImage2;
				} else if (game.diamondType == 2) {
					game.diamondImageA = game.pinkBallImage;
					game.diamondImageB = game.pinkBallImage1;
					game.diamondImageC = game.pinkBallImage2;
				} else if (game.diamondType == 3) {
					game.diamondImageA = game.redBallImage;
					game.diamondImageB = game.redBallImage1;
					game.diamondImageC = game.redBallImage2;
				}
				y = 0;
			}
			// The truck box is 40x30 and starts 30 px left of truckX; with truckX 120 it spans x
			// 90..130.
			if (game.checkCollision(g, playerX + 20 - 50, playerY, 40, 30, x, y, 34, 20)) {
				animState = 2;
				targetX = (x + 10);
				targetY = playerY;
			}
		} catch (Exception e) {
			System.out.println("DiamondDiamondDiamondDiamond" + e + "   Stonetype = " + e);
		}
	}
}
