import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class CoinDozer_240_400_TS extends MIDlet {
	// menu and game related
	Display display;
	MenuCanvas menuCanvas;
	RepaintThread gameLoop;
	CoinDozerCanvas gameCanvas;
	ScoreSubmitForm scoreSubmitForm;
	HighScoreForm highScoreForm;
	TopScoreForm topScoreForm;
	static int startLevel = 5;
	// Values entered by player in global scorecard form
	String playerNick;
	String playerEmail;
	String playerCountry;

	public CoinDozer_240_400_TS() {
		display = Display.getDisplay(this);
		menuCanvas = new MenuCanvas(this);
		gameLoop = new RepaintThread(this);
		gameCanvas = new CoinDozerCanvas(this);
		menuCanvas.setFullScreenMode(true);
		gameCanvas.setFullScreenMode(true);
	}

	public void startApp() {
		// Runs on every call, the first start and each resume alike, so scores are loaded again
		// before the loop check.
		HighScores.loadScores();
		// startApp runs again when the MIDlet resumes from a pause: the repaint loop and the screen shown carry on
		if (!gameLoop.isAlive()) {
			gameLoop.start();
			display.setCurrent(menuCanvas);
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}
}
