/*
 * Reads the global score list through the main menu's scorecard form against three servers. First,
 * the stub score server is filled by direct requests and must list only the series-240 entries,
 * highest first. Second, a socket that closes each connection unanswered must bring the retrieval
 * alert and a prompt to go back. Third, a reply whose body arrives in two parts must still list
 * both entries.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GlobalScoreTest {
    CoinDozer_240_400_TS midlet;

    /**
     * Joins the text of every item; each item is cast to StringItem, so a form holding any other
     * kind of item throws ClassCastException.
     */
    static String texts(Form form) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < form.size(); i++) {
            all.append(((StringItem) form.get(i)).getText());
        }
        return all.toString();
    }

    // GLOBAL SCORE, the notes, Continue: the form the MIDlet creates
    HighScoreForm openScorecard() throws Exception {
        MidletHarness.tap(120, 260);
        assertEquals(4, MenuCanvas.subScene);
        MidletHarness.paint(1);
        MidletHarness.tap(30, 370);
        MidletHarness.waitFor(midlet.highScoreForm);
        return midlet.highScoreForm;
    }

    @Test
    public void submittedEntriesAreListedHighestFirstAndNoServerIsReported() throws Exception {
        int port = MidletHarness.freePort();
        Process server = MidletHarness.startScoreServer(port, new CopyOnWriteArrayList<String>());
        try {
            String submit = "http://127.0.0.1:" + port + "/hof/submitscore.asp?game=CoinDozer&email=&country=UK";
            new URL(submit + "&series=240&name=AL&score=120").openStream().close();
            new URL(submit + "&series=240&name=BO&score=300").openStream().close();
            new URL(submit + "&series=176&name=CY&score=900").openStream().close();

            midlet = MidletHarness.start();
            MidletHarness.toMainMenu();
            HighScoreForm form = openScorecard();
            // Polls up to 250 times at 20 ms, about five seconds, because the list text is filled
            // in after the form is shown.
            for (int i = 0; i < 250 && !texts(form).startsWith("Top 10"); i++) {
                Thread.sleep(20);
            }
            // Only the two series-240 entries appear, with BO's 300 above AL's 120; the series-176
            // entry of 900 is left out.
            assertEquals("Top 10 scores\n1. BO - 300\n2. AL - 120\n", texts(form));
            form.commandAction(form.backCommand, form);
            MidletHarness.waitFor(midlet.menuCanvas);
            assertEquals(2, MenuCanvas.scene);
            assertEquals(0, MenuCanvas.subScene);
        } finally {
            // The server process is stopped even when an assertion above fails.
            server.destroy();
        }

        // a server that drops the request unanswered
        final ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        System.setProperty("http.proxyPort", "" + silent.getLocalPort());
        HighScoreForm form = openScorecard();
        // The accept loop starts after the form is opened, and the backlog of 5 holds the
        // connection until then; the loop ends when close makes accept throw.
        new Thread(() -> {
            try {
                while (true) {
                    silent.accept().close();
                }
            } catch (Exception e) {
            }
        }).start();
        // The alert is waited for first; the form's own text is checked afterwards by the next
        // loop.
        for (int i = 0; i < 250 && !(midlet.display.getCurrent() instanceof Alert); i++) {
            Thread.sleep(20);
        }
        assertEquals("Couldn't retrieve data from the server.", ((Alert) midlet.display.getCurrent()).getString());
        for (int i = 0; i < 250 && !texts(form).startsWith("Press"); i++) {
            Thread.sleep(20);
        }
        assertEquals("Press \"Back\" to go back to the Main Menu.", texts(form));
        silent.close();
        form.commandAction(form.backCommand, form);
        MidletHarness.waitFor(midlet.menuCanvas);

        // a server whose answer, with its length, comes in two parts
        final ServerSocket slow = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        System.setProperty("http.proxyPort", "" + slow.getLocalPort());
        new Thread(() -> {
            try (Socket socket = slow.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                // Reads the request up to the blank line that ends its headers before answering.
                while (!request.readLine().isEmpty()) {
                }
                OutputStream out = socket.getOutputStream();
                // This write carries 9 of the 15 body bytes announced; the 6 bytes of BO~~90
                // written 300 ms later complete it, since 9 + 6 = 15.
                out.write("HTTP/1.0 200 OK\r\nContent-Length: 15\r\n\r\nAL~~120~~".getBytes("UTF-8"));
                out.flush();
                Thread.sleep(300);
                out.write("BO~~90".getBytes("UTF-8"));
                out.flush();
            } catch (Exception e) {
            }
        }).start();
        form = openScorecard();
        for (int i = 0; i < 250 && !texts(form).startsWith("Top 10"); i++) {
            Thread.sleep(20);
        }
        // Both entries being listed shows that the reply is read to its full length across the
        // pause.
        assertEquals("Top 10 scores\n1. AL - 120\n2. BO - 90\n", texts(form));
        slow.close();
    }
}
