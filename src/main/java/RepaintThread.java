class RepaintThread extends Thread
{
	CoinDozer_240_400_TS midlet;
	
	RepaintThread(CoinDozer_240_400_TS midlet)
	{
		this.midlet = midlet;
	}
	
	public void run()
	{
		while(true)
		{			
			try
			{
				if(midlet.display.getCurrent() == midlet.gameCanvas)
				{
					midlet.gameCanvas.repaint();
				}					
				else if(midlet.display.getCurrent() == midlet.gameState)
				{
					midlet.gameState.repaint();
				}				
				Thread.sleep(60);
			}
			catch(Exception e)
			{
				System.out.println("Exception caught "+e);
			}
		}
	}
}
