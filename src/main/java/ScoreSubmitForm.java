/*
 * Collects a nick, an optional e-mail and a country for an online score table, then submits the
 * current game score over HTTP. OK checks the two starred fields, copies all three values into the
 * midlet so a form built later starts with them, removes OK and starts a worker thread that runs
 * run. run swaps the inputs for a summary and sends a GET with the values percent-encoded; on HTTP
 * 200 it returns to menu scene 2. Any failure leaves "Connection Failed" on screen with only
 * Cancel, which also returns to scene 2.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class ScoreSubmitForm extends Form implements Runnable, CommandListener {
	CoinDozer_240_400_TS midlet;
	TextField nickField;
	TextField emailField;
	TextField countryField;
	Command okCommand;
	Command cancelCommand;
	Thread worker;
	HttpConnection connection;
	Alert errorAlert;

	ScoreSubmitForm(CoinDozer_240_400_TS midlet) {
		super("Global Scorecard");
		this.midlet = midlet;
		errorAlert = new Alert("Global Scorecard");
		errorAlert.setString("Please enter mandatory fields marked with '*'.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
		nickField = new TextField("* Enter your nick:", midlet.playerNick, 10, TextField.ANY);
		emailField = new TextField("Enter your e-mail address:", midlet.playerEmail, 50, TextField.EMAILADDR);
		countryField = new TextField("* Enter your Country:", midlet.playerCountry, 30, TextField.ANY);
		okCommand = new Command("OK", Command.OK, 1);
		cancelCommand = new Command("Cancel", Command.CANCEL, 2);
		append(nickField);
		append(emailField);
		append(countryField);
		addCommand(okCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == okCommand) {
			// Nick and country are required; the e-mail may be empty.
			if ((!nickField.getString().equals("")) && (!countryField.getString().equals(""))) {
				midlet.playerNick = nickField.getString();
				midlet.playerEmail = emailField.getString();
				midlet.playerCountry = countryField.getString();
				worker = new Thread(this);
				worker.start();
				// Dropping OK stops a second press from starting another upload thread.
				removeCommand(okCommand);
			} else {
				midlet.display.setCurrent(errorAlert, this);
			}
		} else if (command == cancelCommand) {
			// Nulling these fields leaves this instance unusable for another submission.
			okCommand = null;
			cancelCommand = null;
			nickField = null;
			emailField = null;
			countryField = null;
			MenuCanvas.scene = 2;
			MenuCanvas.subScene = 0;
			midlet.menuCanvas.spareCounterH = 0;
			midlet.display.setCurrent(midlet.menuCanvas);
		}
	}

	public void run() {
		StringBuffer url;
		try {
			System.out.println(size());
			// Deletes from the end so each remaining index stays valid.
			while (size() > 0) {
				delete(size() - 1);
			}
			append("\nsubmitting your score...");
			// The text fields still hold their values here, because they are only nulled after a
			// successful upload.
			append("\nNick " + nickField.getString() + "\nScore " + midlet.gameCanvas.score + "\ne-mail Address "
					+ emailField.getString() + "\nCountry " + countryField.getString() + "\n");
			url = new StringBuffer();
			url.append("http://www.scores.example/hof/submitscore.asp?game=CoinDozer")
					.append("&name=" + encode(nickField.getString())).append("&score=" + midlet.gameCanvas.score)
					.append("&series=240").append("&email=" + encode(emailField.getString()))
					.append("&country=" + encode(countryField.getString()));
			connection = (HttpConnection) Connector.open(url.toString());
			System.out.println("Connection accepted " + connection);
			// Reading a header moves the connection out of its setup state, which sends the
			// request.
			connection.getLength();
			// A non-200 status is thrown into the catch below, so it shows the same failure
			// message as a network error.
			if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
				throw new Exception("HTTP " + connection.getResponseCode());
			}
			while (size() > 0) {
				delete(size() - 1);
			}
			removeCommand(okCommand);
			okCommand = null;
			cancelCommand = null;
			nickField = null;
			emailField = null;
			countryField = null;
			midlet.menuCanvas.loadingText = "menu";
			MenuCanvas.scene = 2;
			MenuCanvas.subScene = 0;
			midlet.display.setCurrent(midlet.menuCanvas);
		} catch (Exception e) {
			System.out.println("Exception caught " + e);
			e.printStackTrace();
			for (; size() >= 1; delete(size() - 1)) {
			}
			append("Connection Failed\n");
		} finally {
			// Runs after both success and failure; a close error is ignored so it can't replace
			// the screen already shown.
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (Exception ignored) {
			}
		}
	}

	// Percent-encodes a value for use in the query string
	static String encode(String value) throws Exception {
		// Works on UTF-8 bytes, so a non-ASCII letter becomes several escapes: é gives %C3%A9.
		byte[] bytes = value.getBytes("UTF-8");
		StringBuffer out = new StringBuffer();
		for (int n = 0; n < bytes.length; n++) {
			// Masks the signed byte to 0..255 so bytes above 127 don't produce negative hex.
			int ch = bytes[n] & 0xFF;
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '-'
					|| ch == '_' || ch == '.') {
				out.append((char) ch);
			} else {
				// ORing with 0x100 forces three hex digits, and substring(1) keeps the last two,
				// padded with a zero: a space, 0x20, gives 120, then 20, then %20.
				out.append('%').append(Integer.toHexString(0x100 | ch).substring(1).toUpperCase());
			}
		}
		return out.toString();
	}
}
