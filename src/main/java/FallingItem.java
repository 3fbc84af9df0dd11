/*
 * Moves one falling hazard whose fall and frame animation depend on the level. Levels 1–5 fall
 * without animation, 6–10 alternate frames 0 and 1, and 11–20 run 0, 1, 2, 3 and then alternate 2
 * and 3; any other level leaves the item still. Contact with the truck is tested only on levels
 * 6–15 and switches mode to 2, which shrinks the image away under a rising "-15" label. When y
 * passes 400, a hit costs 15 points and feeds the bomb counter that this class shares with
 * StoneSprite through the canvas; every third hit takes a life.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FallingItem {
	CoinDozerCanvas game;
	static Image[] images = new Image[8];
	String label = "";
	boolean blinkFlag = false;
	boolean hitFlag = false;
	boolean visibleFlag = false;
	int[] xOffsets = { 20, 30, 50, 70, 90, 110, 130, 150, 180, 200, 220 };
	int[] yOffsets = { -100, -200, -300, -400, -450, -500, -100, -200, -300, -400, -450, -500, -100, -200 };
	public int mode = 0;
	int frameCount = 0;
	int x;
	int y;
	int spawnCount = 0;
	int animStep = 0;
	int playerX = 0;
	int playerY = 0;
	int tickCount = 0;
	int bounceCount = 0;
	int animState = 0;
	int labelX;
	int labelY = 240;
	int kind = 0;
	int fallOffset = 0;

	public FallingItem(int x, int y, CoinDozerCanvas game) {
		this.game = game;
		this.x = x;
		this.y = y;
		// kind is fixed at construction: 0 for a starting x above 120, otherwise 1.
		if (x > 120) {
			kind = 0;
		} else {
			kind = 1;
		}
	}

	public void update(Graphics g, int index, int speed, int[] pathY, int[] pathX, Image[] frames) {
		System.out.println("impimpimpimpimp = " + index);
		System.out.println("44444444444444444444444444444444  = " + fallOffset);
		System.out.println("22222222222222222222222222222222  = " + y);
		label = "-15";
		playerX = game.truckX;
		playerY = game.truckY;
		tickCount += 1;
		// The nested tests pick ranges in turn: first below 1 or above 5, then outside 6–10, then
		// 11–20.
		if (game.gameLevel < 1 || game.gameLevel > 5) {
			if (game.gameLevel < 6 || game.gameLevel > 10) {
				if (game.gameLevel >= 11 && game.gameLevel <= 20) {
					if (animState < 3) {
						animState += 1;
					} else {
						animState = 2;
					}
					y += speed;
				}
			} else {
				y += speed;
				if (animState < 1) {
					animState += 1;
				} else {
					animState = 0;
				}
			}
		} else {
			y += speed;
		}
		if (mode == 0) {
			g.drawImage(frames[animState], x, y, 20);
		} else if (mode == 2) {
			if (y < 325) {
				// bounceCount grows by 10 per frame, so the 19-px clip shows part of the image on
				// the first frame and none of it by the second.
				bounceCount += 10;
				g.setClip(x, y - bounceCount, 34, 19);
				g.drawImage(frames[animState], x, y, 20);
				g.setClip(0, 0, 240, 400);
			}
			BitmapFont.drawDigitText(g, label, labelX, labelY, 20, BitmapFont.scoreImage);
			if (tickCount % 2 == 0) {
				labelY -= 10;
			}
		}
		if (y > 400) {
			fallOffset = 0;
			if (mode == 2) {
				game.score -= 15;
				game.bombsHit += 1;
				game.bombCounter += 1;
				if (game.bombCounter == 3) {
					game.lives -= 1;
					game.bombCounter = 0;
				}
			}
			mode = 0;
			// Only the item passed index 3 clears game.showStone.
			if (index == 3) {
				game.showStone = 0;
			}
		}
		if (game.gameLevel >= 6 && game.gameLevel <= 10) {
			if (collides(g, playerX + 20 - 50, playerY, 65, 15, x, y, 20, 20)) {
				game.truckState = 2;
				mode = 2;
				game.updateSound();
				labelX = (x + 10);
				labelY = 220;
			}
		} else if (game.gameLevel >= 11 && game.gameLevel <= 15) {
			// On levels 11–15 the item's 20x20 box is shifted 20 px down before testing it against
			// the 65x15 truck box.
			if (collides(g, playerX + 20 - 50, playerY, 65, 15, x, y + 20, 20, 20)) {
				game.truckState = 2;
				mode = 2;
				game.updateSound();
				labelX = (x + 10);
				labelY = 220;
			}
		}
	}

	/**
	 * Returns true when a corner or the center of the second box lies strictly inside the first,
	 * so touching edges don't count: with a first box spanning x 90..155, otherX 155 fails otherX
	 * < x + width. Only the second box's points are tested, so a second box that encloses the
	 * first with all five points outside returns false.
	 */
	public boolean collides(Graphics g, int x, int y, int width, int height, int otherX, int otherY, int otherWidth, int otherHeight) {
		boolean collides = false;
		if ((otherX > x) && (otherX < x + width) && (otherY > y) && (otherY < y + height)) {
			collides = true;
		} else if (otherX + otherWidth > x && otherX + otherWidth < x + width && otherY > y && otherY < y + height) {
			collides = true;
		} else if ((otherX + otherWidth > x) && (otherX + otherWidth < x + width) && (otherY + otherHeight > y) && (otherY + otherHeight < y + height)) {
			collides = true;
		} else if ((otherX > x) && (otherX < x + width) && (otherY + otherHeight > y) && (otherY + otherHeight < y + height)) {
			collides = true;
		} else if ((otherX + otherWidth / 2 > x) && (otherX + otherWidth / 2 < x + width) && (otherY + otherHeight / 2 > y) && (otherY + otherHeight / 2 < y + height)) {
			collides = true;
		}
		return collides;
	}
}
