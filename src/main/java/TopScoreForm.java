/*
 * Asks for a player name after a top score. OK with a non-empty name writes the current score and
 * the name into index 5 of the two HighScores arrays, saves them and shows menu scene 8. Cancel
 * shows scene 8 without saving, and Privacy asks the platform to open the policy page, ignoring
 * any failure.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class TopScoreForm extends Form implements CommandListener {
	CoinDozer_240_400_TS midlet;
	TextField nameField;
	Command okCommand;
	Command cancelCommand;
	Command privacyCommand;
	Alert errorAlert;

	TopScoreForm(CoinDozer_240_400_TS midlet) {
		super("Top Score");
		this.midlet = midlet;
		errorAlert = new Alert("Top Score");
		errorAlert.setString("Please enter your name.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
		// Names are capped at eight characters.
		nameField = new TextField("Enter your name", "", 8, TextField.ANY);
		okCommand = new Command("OK", Command.OK, 1);
		cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		// Privacy shares the OK command type, so commandAction tells the commands apart by
		// reference.
		privacyCommand = new Command("Privacy", Command.OK, 3);
		append(nameField);
		addCommand(okCommand);
		addCommand(cancelCommand);
		addCommand(privacyCommand);
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == okCommand) {
			if (nameField.getString().equals("")) {
				midlet.display.setCurrent(errorAlert, this);
			} else {
				HighScores.scores[5] = midlet.gameCanvas.score;
				HighScores.names[5] = nameField.getString();
				HighScores.saveScores(HighScores.names, HighScores.scores);
				// Nulling these references leaves this form unusable after it closes.
				nameField = null;
				okCommand = null;
				midlet.display.setCurrent(midlet.menuCanvas);
				MenuCanvas.scene = 8;
				MenuCanvas.subScene = 0;
			}
		} else if (command == cancelCommand) {
			okCommand = null;
			cancelCommand = null;
			nameField = null;
			midlet.display.setCurrent(midlet.menuCanvas);
			MenuCanvas.scene = 8;
			MenuCanvas.subScene = 0;
		} else if (command == privacyCommand) {
			// platformRequest can throw, for example when no handler exists; the form then simply
			// stays on screen.
			try {
				midlet.platformRequest("http://games.example/games/Privacy_Policy.txt");
			} catch (Exception e) {
			}
		}
	}
}
