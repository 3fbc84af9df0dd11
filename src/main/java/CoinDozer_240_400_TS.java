import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class CoinDozer_240_400_TS extends MIDlet {
	// menu and game related
	Display display;
	MenuCanvas gameCanvas;
	RepaintThread gameLoop;
	CoinDozerCanvas gameState;
	ScoreSubmitForm scorecardForm;
	HighScoreForm menuForm;
	TopScoreForm topScoreForm;
	static int startLevel = 5;
	// Values entered by player in global scorecard form
	String playerNick;
	String playerEmail;
	String playerCountry;

	public CoinDozer_240_400_TS() {
		display = Display.getDisplay(this);
		gameCanvas = new MenuCanvas(this);
		gameLoop = new RepaintThread(this);
		gameState = new CoinDozerCanvas(this);
		gameCanvas.setFullScreenMode(true);
		gameState.setFullScreenMode(true);
	}

	public void startApp() {
		HighScores.loadScores();
		// startApp runs again when the MIDlet resumes from a pause: the repaint loop and the screen shown carry on
		if (!gameLoop.isAlive()) {
			gameLoop.start();
			display.setCurrent(gameCanvas);
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean paramBoolean) {
	}
}
