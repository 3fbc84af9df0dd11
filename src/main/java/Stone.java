import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A falling stone. State 0 is normal fall, 1 is a transitional animation, and 2 means it was
 * struck by the truck and is breaking.
 */
public class Stone {

	CoinDozerCanvas game;
	static Image[] stoneImages = new Image[8];
	String message = "";
	boolean hit = false;
	boolean visible = false;
	boolean landed = false;
	int[] dropXs = { 20, 30, 50, 70, 90, 110, 130, 150, 180, 200, 220 };
	int[] dropOffsets = { -100, -200, -300, -400, -450, -500, -100, -200, -300,
			-400, -450, -500, -100, -200 };
	public int state = 0; // 0 - normal, 2 - breaking from impact
	int frame = 0,
	column, y, fallTicks = 0, bounceCount = 0, truckX = 0, truckY = 0, tick = 0,
			offset = 0, count = 0, targetX, messageY = 240;

	public Stone(int x, int y, CoinDozerCanvas game) {
		this.game = game;
		this.column = x;
		this.y = y;
	}

	/**
	 * Called once per frame to draw and advance the stone. speed is the number of ticks per
	 * animation frame, and a speed of 0 throws, which the catch below absorbs.
	 */
	public void draw(Graphics g, int cx, int cy, int speed,
			Image stoneImage) {
		message = "+15";
		truckX = game.truckX;
		truckY = game.truckY;
		tick++;
		try {
			if (state == 2) // if state is 2 i.e it is in breaking state fom the
							// impact
			{
				// The clip is at y - offset and 19 px tall while the image stays at y, so only 19
				// - offset rows show. At offset 10 that is the top 9 rows; from offset 20 nothing
				// shows.
				y += CoinDozerCanvas.speedStep;
				if (y < 325) {
					offset += 10;
					// clip the stone
					g.setClip(column, y - offset, 34, 19);
					// draw the available region of the stone
					g.drawImage(stoneImage, column, y, 20);
					//reset the clipping region
					g.setClip(0, 0, 240, 400); // reset clip
				}
				//draw the score over where the stone was broken
				BitmapFont.drawDigitText(g, message, targetX, messageY, 20,
						BitmapFont.scoreImage);
				// Raises the "+15" label 10 px every second tick.
				if (tick % 2 == 0)
					messageY -= 10; //for the float up effect
			} else if (state <= 1) {/* if state is 0 or 1 */
				if (state == 1) {
					if (game.frameCounter % 2 == 0) {
						if (tick % 2 == 0)
							count++;
						y += CoinDozerCanvas.speedStep;
						if (count < 2)
							g.drawImage(stoneImage, column - 50, 350, 20);
						if (count > 10)
							state = 0;
					} else {
						frame = 3;
						frame++;
						offset++;
						g.drawImage(stoneImage, column, y, 20);
						if (frame > 4)
							frame = 3;
						if (offset > 10) {
							offset = 0;
							state = 0;
							y = 410;
						}
					}
				} else if (state == 0) {
					y += CoinDozerCanvas.speedStep;
					if (tick % speed == 0) {
						frame++; //for animating the stone
					}
					if (frame > 1) //get back to frame0
						frame = 0;

					g.drawImage(stoneImage, column, y, 20);
				}
			}

			// Past the bottom, the stone respawns in a random drop column. A stone that was broken
			// first grants a life (capped at 9) and counts a heart.
			if (y > 400) {
				//if moved out of the screen
				CoinDozerCanvas.showLife = 0;
				count = 0;
				if (state == 2) //if the stone was hit before leaving the screen
				{
					CoinDozerCanvas.lives++;
					if (CoinDozerCanvas.lives > 9)  //max 9 lives
						CoinDozerCanvas.lives = 9;
					CoinDozerCanvas.bombCounter--;
					CoinDozerCanvas.heartsCollected++;
				}
				state = 0;
				column = dropXs[CoinDozerCanvas.randomRange(10, 0)];
				offset = 0;
			}
			//check for collision
			if (game.checkCollision(g, truckX + 20 - 50, truckY, 65, 15, column,
					y, 20, 20)) {
				CoinDozerCanvas.truckState = 3; //set the hitMode
				state = 2;
				game.updateSound();
				targetX = column + 10;
				messageY = 220; //set messageY
			}

		} catch (Exception e) {
			System.out.println("StonetypeStonetypeStonetypeStonetypeStonetypeStonetype"
					+ e + "   Stonetype = " + e);
		}
	}

}
