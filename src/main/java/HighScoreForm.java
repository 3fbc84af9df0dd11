import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Fetches the global top scores over HTTP on a worker thread, so the form stays responsive while
 * the request runs.
 */
class HighScoreForm extends Form implements Runnable, CommandListener {
    CoinDozer_240_400_TS midlet;
    Command cancelCommand;
    Command backCommand;
    Thread worker;
    private String[][] scores;
    private String rawData;
    private Alert errorAlert;

    // the HTTP connection to the score server
    HttpConnection connection;

    HighScoreForm( CoinDozer_240_400_TS midlet ) {
        super( "Global Scorecard" );
        this.midlet = midlet;
        cancelCommand = new Command( "Cancel", Command.CANCEL, 2 );
        backCommand = new Command( "Back", Command.BACK, 2 );
        append( "Retrieving top 10 scores ... " );
        addCommand( cancelCommand );
        setCommandListener( this );
        errorAlert = new Alert( "Connection Error" );
        errorAlert.setString( "Couldn't retrieve data from the server." );
        errorAlert.setType( AlertType.ERROR );
        errorAlert.setTimeout( 1000 );  //alert timeout in milliseconds

        worker = new Thread( this );
       
        worker.start();
    }

    public void commandAction( Command c, Displayable s ) {
        if ( c == cancelCommand || c == backCommand ) {
            // Nulling errorAlert tells run() that the user has already left. A later failure then
            // returns without showing the alert over the menu.
            cancelCommand = null;
            errorAlert = null;
            backCommand = null;
            midlet.display.setCurrent( midlet.menuCanvas );
            MenuCanvas.scene = 2;
            MenuCanvas.subScene = 0;
        }
    }

    // Retrieve data from the server in a separate thread
    public void run() {
        try {
            scores = null;  //array object for names and scores
            // Rows hold {name, score}. More than 11 pairs overflows the array, and parseScores
            // catches that.
            scores = new String[11][2];  //2D array to store names and score corresponding to them 
            rawData = "";
            connection = ( HttpConnection ) Connector.open( "http://scores.example/hof/showscore.asp?game=CoinDozer&series=240&top=10" );
            System.out.println( "Connection established " + connection );
            InputStream c = connection.openInputStream();
            System.out.println( "line executed " );
            // getLength returns -1 when the server sends no length. The else branch then reads
            // until end of stream.
            int length = ( int ) connection.getLength();   //read the content length
            int responseCode = connection.getResponseCode(); //read the response code
            // A non-200 status takes the same path as a network failure: alert, cleared form, Back
            // command.
            if ( responseCode != HttpConnection.HTTP_OK )
                throw new IOException( "HTTP " + responseCode );

            if ( length > 0 ) {
                byte[] data = new byte[length]; //data
                new DataInputStream( c ).readFully( data ); // read the whole stream, however many chunks it comes in
                for ( int i = 0; i < data.length; i++ ) //loop thru data
                    rawData += ( char ) data[i];
            } else {
                int ch;
                while ( ( ch = c.read() ) != - 1 )   //read the character from stream
                    rawData += ( char ) ch;
            }
            c.close();

            parseScores();
            removeCommand( cancelCommand ); //remove the cancel command
            addCommand( backCommand );    //add the back command
        } catch ( Exception e ) {
            // This check can only see a Cancel that ran before the failure. Cancel does not
            // interrupt a request already in progress.
            if ( errorAlert == null ) return; // Cancel has already gone back to the menu
            midlet.menuCanvas.scene = 2;
            midlet.display.setCurrent( errorAlert, this );

            while ( this.size() > 0 ) {
                this.delete( size() - 1 );
            }

            e.printStackTrace();
            removeCommand( cancelCommand );
            addCommand( backCommand );
            append( "Press \"Back\" to go back to the Main Menu." );
        } finally {
            // Runs on success and failure alike. Errors while closing are ignored.
            if ( connection != null ) {
                try {
                    connection.close();
                } catch ( Exception f ) {}
            }
        }
    }

    // Parse the scores from the raw input data
    private void parseScores() { //try to format the Scores
        try {
            // Removes the "Retrieving" line before the results are appended.
            delete( 0 );
           
            int row = 0, col = 0;
            scores[row][col] = ""; //at index 0,0 assign empty
            for ( int i = 0; i < rawData.length(); i++ ) {  //loop thru the data
                // A single '~' as the last character makes charAt(i + 1) throw. The outer catch
                // then leaves the form without the heading.
                if (
                ( rawData.charAt( i ) == '~' ) &&
                ( rawData.charAt( i + 1 ) == '~' ) ) {
                    if ( col == 1 ) {
                        row++;
                        col = 0;
                    } else
                        col++;

                    scores[row][col] = "";
                    i++; //skip a character 
                } else //if not aseparator ~~
                    scores[row][col] += rawData.charAt( i );
            }

            try {
                while ( this.size() > 0 ) {
                    this.delete( size() - 1 );
                }
            } catch ( Exception e ) {}

            append( "Top 10 scores\n" );

            // Only rows 0-9 are shown. Numbering follows the row, so a skipped empty or "null"
            // name leaves a gap in the ranks.
            for ( int i = 0; i < 10; i++ )   //loop three every row
                if ( scores[i][0] != null && scores[i][0].length() != 0 && !scores[i][0].equals( "null" ) ) //skip missing or empty entries
                    append( "" +
                    ( i + 1 ) +
                    ". " +
                    scores[i][0] +
                    " - " +
                    scores[i][1] + "\n" );
        } catch ( Exception e ) { System.out.println( "cud not format" ); }
    }
}
