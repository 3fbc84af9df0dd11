import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Coin {
	
	
	
	CoinDozerCanvas game;
	int x;
	int y; 
	int fallDelay = 0;
	int speed;
	static int baseSize = 30, spacing = 10;
	int [] widthTable = {
			10,
			spacing * 10,
			spacing * 1,
			spacing * 10,
			spacing * 1,
			spacing * 10,
			spacing *1,
			spacing * 10,
			spacing * 6,
			spacing * 10,
			spacing * 3,
			spacing * 3
	}; 
	
	int [] heightTable = {
			baseSize * 1, 
			baseSize * 1,
			baseSize * 2, 
			baseSize * 2,
			baseSize * 3,
			baseSize * 3,
			baseSize * 4, 
			baseSize * 4,
			baseSize * 5,
			baseSize * 5,
			baseSize * 6,  
			spacing * 3,
	};	

	int[] dropXs = {20, 30, 50, 70, 90, 110, 130, 150, 180, 200, 220};  //different values for different columns
	int[] dropYs = {-10, -70, -150, -40, -100, -55}; //different values for different rows
	public Coin(int x, int y, CoinDozerCanvas game, int fallDelay) { //parameterized constructor
		this.game = game;
		this.x =  x;
		this.y =  y;
		this.fallDelay = fallDelay;
	} 

	/**
	 * Draws the coin, then moves it 4 + speed px down per call. Once y passes 50 it also drifts 1
	 * px right per call. After leaving the 240x400 screen it respawns at a random position.
	 */
	public void draw(Graphics g, Image coinImage) { //draw the coin
		g.setColor(255, 255, 255);
		g.drawImage(coinImage, x, y, Graphics.TOP | Graphics.LEFT);
		y+=4;
		y=y+speed;
		
		if(y>50)
			x++; //move the coin from left to right
		
	
		if (y > 400 || x>240) //if moved out of the screen
		{
			y=game.randomRange(50+50, -50);
			x=game.randomRange(240, 0);
		}
	}
}
