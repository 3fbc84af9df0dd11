import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FallingItem2 
{
	static Image[] gimg = new Image[8];
	int clickYY = 240;
	int posX;
	int posY;

	int fall;
	int ss;
	int hitTick = 0;
	int sc = 0;
	int scoreTextY;
	int frameCount = 0;
	int gloop = 0;
	boolean oot = false;
	int truckPosX = 0;
	
	int trackPosY = 0;
	int clipOffset = 0;
	int x1=-100; 
	int x2=-100; 
	int x3=-100;
	int x4=-100;
	int x5=-100;
	int x6=-100;
	String scoretext = "";
	int py1 = 0;
	int py2 = 0;	
	CoinDozerCanvas etMain;
	public FallingItem2(int x, int y, CoinDozerCanvas etMain, int ii)
	{
		this.etMain = etMain;
		posX = x;
		posY = y;
		
		if (ii == 0) 
		{
	           fall = fallingRate[0]; 
	           ss = fallingSpeed[0];
	    }
		if (ii == 1) 
		{
	           fall = fallingRate[1]; 
	           ss = fallingSpeed[1];
	    }
		if (ii == 2) 
		{
	           fall = fallingRate[2]; 
	           ss = fallingSpeed[2];
	    }
		if (ii == 3) 
		{
	           fall = fallingRate[3]; 
	           ss = fallingSpeed[3];
	    }
		if (ii == 4) 
		{
	           fall = fallingRate[4]; 
	           ss = fallingSpeed[4];
	    }
		if (ii == 5) 
		{
	           fall = fallingRate[5]; 
	           ss = fallingSpeed[5];
	    }
		if (ii == 6) 
		{
	           fall = fallingRate[6]; 
	           ss = fallingSpeed[6];
	    }
		if (ii == 7) 
		{
	           fall = fallingRate[7]; 
	           ss = fallingSpeed[7];
	    }
		if (ii == 8) 
		{
	           fall = fallingRate[8]; 
	           ss = fallingSpeed[8];
	    }
		if (ii == 9) 
		{
	           fall = fallingRate[9]; 
	           ss = fallingSpeed[9];
	    }
		if (ii == 10) 
		{
	           fall = fallingRate[10]; 
	           ss = fallingSpeed[10];
	    }
		
	}
	
	public void drawAndUpdate(Graphics g, int index, int f, int ff, Image[] gimg, Image titlePic)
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
		
		truckPosX = etMain.truckX;
		trackPosY = etMain.truckY;

		gloop++;
		
		if (gloop % ff == 0) 
		{
			frameCount++;
		}

		posY += etMain.speedStep;

		if (frameCount > 7) 
		{
			frameCount = 0;
		}
		if ((laneSize2[0] > 10 || laneSize2[1] > 10 || laneSize2[2] > 10 || laneSize2[3] > 10 || laneSize2[4] > 10 || laneSize2[5] > 10)
				&& (laneSize2[0] < 140 || laneSize2[1] < 140 || laneSize2[2] < 140 || laneSize2[3] < 140 || laneSize2[4] < 140 || laneSize2[5] < 140)) 
		{

			if (oot) 
			{
				if (posY < 245) 
				{
					// collected item shrinks out of view through a moving clip window
					clipOffset = clipOffset + 10;
					g.setClip(posX, posY - clipOffset, 22, 22);
					g.drawImage(gimg[frameCount], posX, posY, 20 );
					g.setClip(0, 0, 240, 400);
				}
				BitmapFont.drawDigitText(g, scoretext, sc, scoreTextY, 20, BitmapFont.scoreImage);
				
				if (gloop % 2 == 0)
				{
					scoreTextY = scoreTextY - 10;

				} 
			}
			else
			{
				if (etMain.gameLevel%2 == 0)
				{
					if (posY < 370) 
					{
						g.drawImage(gimg[frameCount], posX, posY, 20 );
					}
					else
					{
						
						if (gloop % 4 == 0)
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
			
			etMain.coinY = posY;
			
			if (posY > 400) 
			{
				// fell off the screen: respawn above it at a random x
				try
				{
					int g1 = 0;
					int laneX = etMain.randomRange(180, 30);
	
					if (index == 0) 
					{					
						posX = laneX; 
						posY = x1;
					}
					else if (index == 1)
					{ 
						posX = laneX; 
						posY = x2;
					} 
					else if (index == 2)
					{ 
						posX = laneX; 
						posY = x3;
					}
					else if (index == 3)
					{ 
						posX = laneX; 
						posY = x6;
					}
					else if (index == 4) 
					{ 
						posX = laneX; 
						posY = x4;
					}
				}
				catch(Exception exx)
				{
					System.out.println("ExcpetionExcpetionExcpetion"+exx);
				}
				
				 if (oot) 
			    {
					  if (index == 0) 
				      {				    	  
				    	  etMain.score= etMain.score + 15;
				    	  
				      }
					  else if (index == 1) 
				      {
						  etMain.score= etMain.score + 20;
					
				      }
					  else if (index == 2) 
				      {				    	  
				    	  etMain.score= etMain.score + 10;
						
				      }					  
					  else if (index == 3) 
					  {
						 
						  etMain.score= etMain.score + 10;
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
					oot = false;
			    } 
				 clipOffset = 0;
			}

		}
		
		if (isCollid(g, truckPosX + 30 - 50, trackPosY, 40,
				30, posX, posY, 20, 20)) 
		{
			clickYY = etMain.truckY;

			hitTick = 0;

			if (oot == false) 
			{
				oot = true;
			}
			
			toggleMusic();
			sc = posX + 10;
			scoreTextY = 220;
		}
	}

	public void toggleMusic()
	{
		
		try
		{
			
			if(MenuCanvas.menuLabels[2].equals("SOUND OFF"))
			{

				 etMain.goldCoinPlayer.stop();
				
			}					
			
			else
			{
				
				etMain.goldCoinPlayer.start();

			}
			
		}catch(Exception ex)
		{
			System.out.println("ExceptionExceptionException = "+ex);
		}	

	}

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
	
	public boolean isCollid(Graphics g,int arrow_x1,int arrow_y1,int arrow_w1,int arrow_h1,int arrow_x2,int arrow_y2,int arrow_w2,int arrow_h2)
	{
		int xx=0;boolean yy;
		if(arrow_x2>arrow_x1 && arrow_x2<arrow_x1+arrow_w1 && arrow_y2>arrow_y1 && arrow_y2<arrow_y1+arrow_h1)
		{yy=true;}
		else if(arrow_x2+arrow_w2>arrow_x1 && arrow_x2+arrow_w2<arrow_x1+arrow_w1 && arrow_y2>arrow_y1 && arrow_y2<arrow_y1+arrow_h1)
		{yy=true;}
		else if(arrow_x2+arrow_w2>arrow_x1 && arrow_x2+arrow_w2<arrow_x1+arrow_w1 && arrow_y2+arrow_h2>arrow_y1 && arrow_y2+arrow_h2<arrow_y1+arrow_h1)
		{yy=true;}
		else if(arrow_x2>arrow_x1 && arrow_x2<arrow_x1+arrow_w1 && arrow_y2+arrow_h2>arrow_y1 && arrow_y2+arrow_h2<arrow_y1+arrow_h1)
		{yy=true;}
		else if(arrow_x2+arrow_w2/2>arrow_x1 && arrow_x2+arrow_w2/2<arrow_x1+arrow_w1 && arrow_y2+arrow_h2/2>arrow_y1 && arrow_y2+arrow_h2/2<arrow_y1+arrow_h1)
		{yy=true;}
		else
		{yy=false;}
		return yy;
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
	int[] fallingSpeed = { 10, (COIN_SPEED * 10), (COIN_SPEED * 1), (COIN_SPEED * 10), (COIN_SPEED * 1), (COIN_SPEED * 10), (COIN_SPEED * 1), (COIN_SPEED * 10), (COIN_SPEED * 6), (COIN_SPEED *10), (COIN_SPEED *3), (COIN_SPEED *3) };	
	static int coinSpeedY = 30;
	
	int[] fallingRate = {(coinSpeedY * 1), (coinSpeedY * 1), (coinSpeedY * 2), (coinSpeedY * 2), (coinSpeedY * 3), (coinSpeedY * 3), (coinSpeedY * 4), (coinSpeedY * 4), (coinSpeedY * 5), (coinSpeedY * 5), (coinSpeedY * 6), (COIN_SPEED *3) };
	int[] laneSize2 = { 20, 30, 50, 70, 90, 110, 130, 150, 180, 200, 220 };
	int[] frameSpeed = { -10, -70, -150, -40, -100, -55 };	
	public static int sp1 = 0;
	
}
