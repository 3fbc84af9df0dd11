/**
 * Loops forever, every 60 ms asking whichever of the midlet's menu or game canvas is currently
 * shown to repaint. Exceptions are printed and the loop continues.
 */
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
				if(midlet.display.getCurrent() == midlet.menuCanvas)
				{
					midlet.menuCanvas.repaint();
				}					
				else if(midlet.display.getCurrent() == midlet.gameCanvas)
				{
					midlet.gameCanvas.repaint();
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
