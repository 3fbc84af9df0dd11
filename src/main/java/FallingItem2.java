/*
 * Models one falling collectible: each call to drawAndUpdate moves it down by the canvas's speed
 * step, animates and draws it, and tests it against the truck's box. A hit marks it caught, starts
 * the coin sound and places a floating score label. Score and collection counters are credited
 * only once a caught item has dropped past y 400, when it respawns above the screen. Its position
 * is also written to the canvas's coinY, so the canvas sees whichever item was updated last.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FallingItem2 
{
	static Image[] gimg = new Image[8];
	int catchY = 240;
	int posX;
	int posY;

	int fall;
	int ss;
	int hitTick = 0;
	int scoreTextX = 0;
	int scoreTextY;
	int frameCount = 0;
	int tickCount = 0;
	boolean caught = false;
	int truckPosX = 0;
	
	int truckPosY = 0;
	int clipOffset = 0;
	int respawnY1=-100; 
	int respawnY2=-100; 
	int respawnY3=-100;
	int respawnY4=-100;
	int respawnY5=-100;
	int respawnY6=-100;
	String scoretext = "";
	int py1 = 0;
	int py2 = 0;	
	CoinDozerCanvas game;
	/**
	 * Copies per-type values from the tables below by index. The tables are already filled here
	 * because field initialisers run before the constructor body, whatever their position in the
	 * class. An index outside 0–10 leaves fall and ss at 0. Example: index 2 gives fall 60 and ss
	 * 10.
	 */
	public FallingItem2(int x, int y, CoinDozerCanvas game, int index)
	{
		this.game = game;
		posX = x;
		posY = y;
		
		if (index == 0) 
		{
	           fall = fallingRate[0]; 
	           ss = fallingSpeed[0];
	    }
		if (index == 1) 
		{
	           fall = fallingRate[1]; 
	           ss = fallingSpeed[1];
	    }
		if (index == 2) 
		{
	           fall = fallingRate[2]; 
	           ss = fallingSpeed[2];
	    }
		if (index == 3) 
		{
	           fall = fallingRate[3]; 
	           ss = fallingSpeed[3];
	    }
		if (index == 4) 
		{
	           fall = fallingRate[4]; 
	           ss = fallingSpeed[4];
	    }
		if (index == 5) 
		{
	           fall = fallingRate[5]; 
	           ss = fallingSpeed[5];
	    }
		if (index == 6) 
		{
	           fall = fallingRate[6]; 
	           ss = fallingSpeed[6];
	    }
		if (index == 7) 
		{
	           fall = fallingRate[7]; 
	           ss = fallingSpeed[7];
	    }
		if (index == 8) 
		{
	           fall = fallingRate[8]; 
	           ss = fallingSpeed[8];
	    }
		if (index == 9) 
		{
	           fall = fallingRate[9]; 
	           ss = fallingSpeed[9];
	    }
		if (index == 10) 
		{
	           fall = fallingRate[10]; 
	           ss = fallingSpeed[10];
	    }
		
	}
	
	public void drawAndUpdate(Graphics g, int index, int offsetX, int frameDelay, Image[] gimg, Image titlePic)
	{
		if (index == 0)
		{
			scoretext = "+15";
		}
		else if (index == 1)
		{
			scoretext = "+20";
		}
		else if (index == 2)
		{
			scoretext = "+10";
		}
		else if (index == 3) 
		{
			scoretext = "+10";
		}
		
		truckPosX = game.truckX;
		truckPosY = game.truckY;

		tickCount++;
		
		// frameDelay must be nonzero or the remainder throws. With frameDelay 3 the frame advances
		// on ticks 3, 6, 9 and so on, and it wraps to 0 after 7 below, so it stays within 0–7.
		if (tickCount % frameDelay == 0) 
		{
			frameCount++;
		}

		// Movement comes from the canvas's shared speedStep, not from fall or ss.
		posY += game.speedStep;

		if (frameCount > 7) 
		{
			frameCount = 0;
		}
		if ((laneSize2[0] > 10 || laneSize2[1] > 10 || laneSize2[2] > 10 || laneSize2[3] > 10 || laneSize2[4] > 10 || laneSize2[5] > 10)
				&& (laneSize2[0] < 140 || laneSize2[1] < 140 || laneSize2[2] < 140 || laneSize2[3] < 140 || laneSize2[4] < 140 || laneSize2[5] < 140)) 
		{

			if (caught) 
			{
				if (posY < 245) 
				{
					// collected item shrinks out of view through a moving clip window
					clipOffset = clipOffset + 10;
					// With clipOffset 10 the window spans posY-10 to posY+12, so only the sprite's
					// top 12 rows show. At offset 30 the window lies wholly above it.
					g.setClip(posX, posY - clipOffset, 22, 22);
					g.drawImage(gimg[frameCount], posX, posY, 20 );
					// Restores the full 240×400 screen clip so later drawing is not cut off.
					g.setClip(0, 0, 240, 400);
				}
				BitmapFont.drawDigitText(g, scoretext, scoreTextX, scoreTextY, 20, BitmapFont.scoreImage);
				
				// The label rises 10 pixels every second tick.
				if (tickCount % 2 == 0)
				{
					scoreTextY = scoreTextY - 10;

				} 
			}
			else
			{
				// On even levels an item that reaches y 370 is drawn as titlePic sinking with a
				// water splash instead of the animated sprite.
				if (game.gameLevel%2 == 0)
				{
					if (posY < 370) 
					{
						g.drawImage(gimg[frameCount], posX, posY, 20 );
					}
					else
					{
						
						// animFrame cycles 0–5, stepping every fourth tick. The coin-in-water
						// image is drawn only on frames 0–2.
						if (tickCount % 4 == 0)
						{
							animFrame++;
						}
						if(animFrame > 5)
						{
							animFrame = 0;
						}
						
						g.drawImage(titlePic, posX, posY, 20 );
						if (animFrame < 3)
						{
							g.drawImage(CoinDozerCanvas.coinWaterImages[animFrame], posX, 375, 20 );
						}
						
						g.drawImage(CoinDozerCanvas.waterFrames[animFrame], posX - 20, 380, 20 );
					}
				}
				else
				{
					g.drawImage(gimg[frameCount], posX, posY, 20 );
				}
			}
			
			game.coinY = posY;
			
			// Points for a caught item are granted here, not at the collision, so they arrive
			// after the shrink animation has played.
			if (posY > 400) 
			{
				// fell off the screen: respawn above it at a random x
				try
				{
					int laneX = game.randomRange(180, 30);
	
					if (index == 0) 
					{					
						posX = laneX; 
						posY = respawnY1;
					}
					else if (index == 1)
					{ 
						posX = laneX; 
						posY = respawnY2;
					} 
					else if (index == 2)
					{ 
						posX = laneX; 
						posY = respawnY3;
					}
					else if (index == 3)
					{ 
						posX = laneX; 
						posY = respawnY6;
					}
					else if (index == 4) 
					{ 
						posX = laneX; 
						posY = respawnY4;
					}
				}
				catch(Exception exx)
				{
					System.out.println("ExcpetionExcpetionExcpetion"+exx);
				}
				
				 // Points match the label chosen at the top (15, 20, 10, 10). Types 2 and 3 both
				 // count toward stonesCCollected.
				 if (caught) 
			    {
					  if (index == 0) 
				      {				    	  
				    	  game.score= game.score + 15;
				    	  
				      }
					  else if (index == 1) 
				      {
						  game.score= game.score + 20;
					
				      }
					  else if (index == 2) 
				      {				    	  
				    	  game.score= game.score + 10;
						
				      }					  
					  else if (index == 3) 
					  {
						 
						  game.score= game.score + 10;
					  }
					  
					  if (index == 0) 
				      {					  					
						  CoinDozerCanvas.stonesACollected++;								
				      }
					  else if (index == 1) 
				      {						 
						  CoinDozerCanvas.stonesBCollected++;								
				      }
					  else if (index == 2) 
				      {
						  CoinDozerCanvas.stonesCCollected++;
					  }
					  else if (index == 3) 
					  {					 
						  CoinDozerCanvas.stonesCCollected++;								
					  }			
					caught = false;
			    } 
				 // Reset so the next catch starts its clip window back over the sprite.
				 clipOffset = 0;
			}

		}
		
		// The truck box starts 20 pixels left of truckX and is 40×30, and the item is tested as
		// 20×20. This runs on every call while they overlap, so the sound call and the label reset
		// to y 220 repeat on each frame of contact.
		if (collides(g, truckPosX + 30 - 50, truckPosY, 40,
				30, posX, posY, 20, 20)) 
		{
			catchY = game.truckY;

			hitTick = 0;

			if (caught == false) 
			{
				caught = true;
			}
			
			toggleMusic();
			scoreTextX = posX + 10;
			scoreTextY = 220;
		}
	}

	/**
	 * Stops the shared gold-coin player when the third menu label reads SOUND OFF and starts it
	 * otherwise. Any exception from the player is printed and swallowed.
	 */
	public void toggleMusic()
	{
		
		try
		{
			
			if(MenuCanvas.menuLabels[2].equals("SOUND OFF"))
			{

				 game.goldCoinPlayer.stop();
				
			}					
			
			else
			{
				
				game.goldCoinPlayer.start();

			}
			
		}catch(Exception ex)
		{
			System.out.println("ExceptionExceptionException = "+ex);
		}	

	}

	/**
	 * Only levels 0–10 set ss. With COIN_SPEED 10 this gives 20, 40 or 30, and any other level
	 * leaves ss unchanged.
	 */
	public void setSpeed(int levelIndex)
	{
		if (levelIndex == 0) 
		{
			ss = COIN_SPEED + 10;
		}

		if (levelIndex == 1) 
		{
			ss = COIN_SPEED + 30;
		}

		if (levelIndex == 2) 
		{
			ss = COIN_SPEED + 10;
		}

		if (levelIndex == 3) 
		{
			ss = COIN_SPEED + 30;
		}

		if (levelIndex == 4) 
		{
			ss = COIN_SPEED + 10;
		}

		if (levelIndex == 5) 
		{
			ss = COIN_SPEED + 30;
		}

		if (levelIndex == 6) 
		{
			ss = COIN_SPEED + 10;
		}

		if (levelIndex == 7) 
		{
			ss = COIN_SPEED + 30;
		}

		if (levelIndex == 8) 
		{
			ss = COIN_SPEED + 20;
		}

		if (levelIndex == 9) 
		{
			ss = COIN_SPEED + 20;
		}

		if (levelIndex == 10) 
		{
			ss = COIN_SPEED + 10;
		}

	}
	
	/**
	 * Reports a hit when any corner or the centre of the second rectangle lies strictly inside the
	 * first, so shared edges do not count. Example: the first box spans x 80–120 and y 200–230,
	 * and a second box at (90, 205) has its top-left corner inside, so the result is true.
	 */
	public boolean collides(Graphics g,int x,int y,int width,int height,int otherX,int otherY,int otherWidth,int otherHeight)
	{
		boolean collides;
		if(otherX>x && otherX<x+width && otherY>y && otherY<y+height)
		{collides=true;}
		else if(otherX+otherWidth>x && otherX+otherWidth<x+width && otherY>y && otherY<y+height)
		{collides=true;}
		else if(otherX+otherWidth>x && otherX+otherWidth<x+width && otherY+otherHeight>y && otherY+otherHeight<y+height)
		{collides=true;}
		else if(otherX>x && otherX<x+width && otherY+otherHeight>y && otherY+otherHeight<y+height)
		{collides=true;}
		else if(otherX+otherWidth/2>x && otherX+otherWidth/2<x+width && otherY+otherHeight/2>y && otherY+otherHeight/2<y+height)
		{collides=true;}
		else
		{collides=false;}
		return collides;
	}
	

	int cfr = 0;
	int cf = 0;
	int animFrame = 0;
	int dy = 240;
	int cb = 0;
	int cd = 0;
	boolean dx = false;
	String extraText = "";
		
	int cloudX = 0;
	int cloudY = 0;
	static int COIN_SPEED = 10;
	/**
	 * With COIN_SPEED 10 these read 10, 100, 10, 100, and so on. They are computed when each
	 * instance is created, so a later change to COIN_SPEED affects only new items.
	 */
	int[] fallingSpeed = { 10, (COIN_SPEED * 10), (COIN_SPEED * 1), (COIN_SPEED * 10), (COIN_SPEED * 1), (COIN_SPEED * 10), (COIN_SPEED * 1), (COIN_SPEED * 10), (COIN_SPEED * 6), (COIN_SPEED *10), (COIN_SPEED *3), (COIN_SPEED *3) };	
	static int coinSpeedY = 30;
	
	/**
	 * With coinSpeedY 30 the rates rise in pairs: 30, 30, 60, 60, 90, 90, and so on.
	 */
	int[] fallingRate = {(coinSpeedY * 1), (coinSpeedY * 1), (coinSpeedY * 2), (coinSpeedY * 2), (coinSpeedY * 3), (coinSpeedY * 3), (coinSpeedY * 4), (coinSpeedY * 4), (coinSpeedY * 5), (coinSpeedY * 5), (coinSpeedY * 6), (COIN_SPEED *3) };
	int[] laneSize2 = { 20, 30, 50, 70, 90, 110, 130, 150, 180, 200, 220 };
	int[] frameSpeed = { -10, -70, -150, -40, -100, -55 };	
	public static int sp1 = 0;
	
}
