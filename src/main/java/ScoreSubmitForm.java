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
	CoinDozer_240_400_TS game;
	TextField nickField;
	TextField emailField;
	TextField countryField;
	Command okCommand;
	Command cancelCommand;
	Thread worker;
	HttpConnection connection;
	Alert errorAlert;

	ScoreSubmitForm(CoinDozer_240_400_TS paramCoinDozer_240_400_TS) {
		super("Global Scorecard");
		game = paramCoinDozer_240_400_TS;
		errorAlert = new Alert("Global Scorecard");
		errorAlert.setString("Please enter mandatory fields marked with '*'.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
		nickField = new TextField("* Enter your nick:", game.playerNick, 10, TextField.ANY);
		emailField = new TextField("Enter your e-mail address:", game.playerEmail, 50, TextField.EMAILADDR);
		countryField = new TextField("* Enter your Country:", game.playerCountry, 30, TextField.ANY);
		okCommand = new Command("OK", Command.OK, 1);
		cancelCommand = new Command("Cancel", Command.CANCEL, 2);
		append(nickField);
		append(emailField);
		append(countryField);
		addCommand(okCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
	}

	public void commandAction(Command paramCommand, Displayable paramDisplayable) {
		if (paramCommand == okCommand) {
			if ((!nickField.getString().equals("")) && (!countryField.getString().equals(""))) {
				game.playerNick = nickField.getString();
				game.playerEmail = emailField.getString();
				game.playerCountry = countryField.getString();
				worker = new Thread(this);
				worker.start();
				removeCommand(okCommand);
			} else {
				game.display.setCurrent(errorAlert, this);
			}
		} else if (paramCommand == cancelCommand) {
			okCommand = null;
			cancelCommand = null;
			nickField = null;
			emailField = null;
			countryField = null;
			MenuCanvas.scene = 2;
			MenuCanvas.subScene = 0;
			game.menuCanvas.spareCounterH = 0;
			game.display.setCurrent(game.menuCanvas);
		}
	}

	public void run() {
		StringBuffer localStringBuffer;
		try {
			System.out.println(size());
			while (size() > 0) {
				delete(size() - 1);
			}
			append("\nsubmitting your score...");
			append("\nNick " + nickField.getString() + "\nScore " + game.gameCanvas.score + "\ne-mail Address "
					+ emailField.getString() + "\nCountry " + countryField.getString() + "\n");
			localStringBuffer = new StringBuffer();
			localStringBuffer.append("http://www.scores.example/hof/submitscore.asp?game=CoinDozer")
					.append("&name=" + encode(nickField.getString())).append("&score=" + game.gameCanvas.score)
					.append("&series=240").append("&email=" + encode(emailField.getString()))
					.append("&country=" + encode(countryField.getString()));
			connection = (HttpConnection) Connector.open(localStringBuffer.toString());
			System.out.println("Connection accepted " + connection);
			connection.getLength();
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
			game.menuCanvas.loadingText = "menu";
			MenuCanvas.scene = 2;
			MenuCanvas.subScene = 0;
			game.display.setCurrent(game.menuCanvas);
		} catch (Exception localException) {
			System.out.println("Exception caught " + localException);
			localException.printStackTrace();
			for (; size() >= 1; delete(size() - 1)) {
			}
			append("Connection Failed\n");
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (Exception localException2) {
			}
		}
	}

	// Percent-encodes a value for use in the query string
	static String encode(String value) throws Exception {
		byte[] bytes = value.getBytes("UTF-8");
		StringBuffer out = new StringBuffer();
		for (int n = 0; n < bytes.length; n++) {
			int ch = bytes[n] & 0xFF;
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '-'
					|| ch == '_' || ch == '.') {
				out.append((char) ch);
			} else {
				out.append('%').append(Integer.toHexString(0x100 | ch).substring(1).toUpperCase());
			}
		}
		return out.toString();
	}
}
