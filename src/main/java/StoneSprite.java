/*
 * Drives one falling stone each frame and copies its mode into game.stoneState. Mode 0 falls by
 * game.speedStep, flipping between frames 0 and 1 every frameDelay frames. Past y 370, mode 1
 * keeps falling with a brief fire image on even levels; on odd levels it shows frames[4] for 11
 * frames and then drops to y 410. Truck contact sets mode 2, which shrinks the stone under a
 * rising "-15" label. Leaving the screen past 400 in mode 2 costs 15 points and counts toward the
 * shared three-hit life loss, and every exit picks a new column.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class StoneSprite {
	CoinDozerCanvas game;
	int x;
	int y;
	int playerX = 0;
	int playerY = 0;
	int frameCount = 0;
	int fallOffset = 0;
	int animFrames = 0;
	int labelX;
	int labelY = 240;
	String label = "";
	boolean blinkFlag = false;
	boolean hitFlag = false;
	boolean visibleFlag = false;
	int[] xPositions = { 20, 30, 50, 70, 90, 110, 130, 150, 180, 200, 220 };
	int[] yOffsets = { -100, -200, -300, -400, -450, -500, -100, -200, -300, -400, -450, -500, -100, -200 };
	public int mode = 0;
	static Image[] images = new Image[8];
	int frame = 0;

	public StoneSprite(int x, int y, CoinDozerCanvas game) {
		this.game = game;
		this.x = x;
		this.y = y;
	}

	public void update(Graphics g, int index, int offsetX, int frameDelay, Image[] frames) {
		label = "-15";
		playerX = game.truckX;
		playerY = game.truckY;
		game.stoneState = mode;
		frameCount += 1;
		try {
			if (mode == 2) {
				y += game.speedStep;
				if (y < 325) {
					fallOffset += 10;
					g.setClip(x, y - fallOffset, 34, 19);
					g.drawImage(frames[0], x, y, 20);
					g.setClip(0, 0, 240, 400);
				}
				BitmapFont.drawDigitText(g, label, labelX, labelY, 20, BitmapFont.scoreImage);
				if (frameCount % 2 == 0) {
					labelY -= 10;
				}
			} else if (mode <= 1) {
				if (mode == 1) {
					if (game.gameLevel % 2 == 0) {
						// animFrames advances every second frame, so the fire image shows for
						// about four frames, and mode returns to 0 once animFrames reaches 11,
						// after about 22 frames.
						if (frameCount % 2 == 0) {
							animFrames += 1;
						}
						y += game.speedStep;
						if (animFrames < 2) {
							g.drawImage(game.fireImages[animFrames], x - 50, 350, 20);
						}
						if (animFrames > 10) {
							mode = 0;
						}
					} else {
						frame = 3;
						frame += 1;
						fallOffset += 1;
						g.drawImage(frames[frame], x, y, 20);
						if (frame > 4) {
							frame = 3;
						}
						if (fallOffset > 10) {
							fallOffset = 0;
							mode = 0;
							y = 410;
						}
					}
				} else if (mode == 0) {
					y += game.speedStep;
					if (game.gameLevel % 2 == 0) {
						// frameDelay must be positive; zero throws ArithmeticException, which the
						// catch below prints.
						if (frameCount % frameDelay == 0) {
							frame += 1;
						}
						if (frame > 1) {
							frame = 0;
						}
						g.drawImage(frames[frame], x, y, 20);
						if (y > 370) {
							mode = 1;
						}
					} else {
						if (frameCount % frameDelay == 0) {
							frame += 1;
						}
						if (frame > 1) {
							frame = 0;
						}
						g.drawImage(frames[frame], x, y, 20);
						if (y > 370) {
							mode = 1;
						}
					}
				}
			}
			if (y > 400) {
				animFrames = 0;
				if (mode == 2) {
					game.score -= 15;
					game.bombsHit += 1;
					game.bombCounter += 1;
					// bombCounter is shared with FallingItem through game, so any three penalised
					// hits take a life.
					if (game.bombCounter == 3) {
						game.lives -= 1;
						game.bombCounter = 0;
					}
				}
				mode = 0;
				int slot = game.randomRange(11 - 1, 0);
				x = xPositions[slot];
				if (index == 3) {
					game.showBombs = 0;
				}
				fallOffset = 0;
			}
			// Tests the 40x15 truck box, which starts at truckX - 30, against the 32x32 stone.
			if (game.checkCollision(g, playerX + 20 - 50, playerY, 40, 15, x, y, 32, 32)) {
				game.truckState = 2;
				mode = 2;
				game.updateSound();
				labelX = (x + 10);
				labelY = 220;
			}
		} catch (Exception e) {
			System.out.println("StonetypeStonetypeStonetypeStonetypeStonetypeStonetype" + e + "   Stonetype = " + e);
		}
	}
}
