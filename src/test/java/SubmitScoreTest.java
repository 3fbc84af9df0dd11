/*
 * Checks the score submit form over three networks: one the emulator refuses, a proxy port with
 * nothing listening, and the stub score server. Against the server it plays a level to a new top
 * score and skips the name. An empty nickname and then an empty country must each be refused with
 * an alert and nothing sent, before a full entry is stored and the menu returns.
 */
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SubmitScoreTest {
    // fills in the mandatory fields and sends; what the form shows when the worker is done
    static String send(ScoreSubmitForm form) throws Exception {
        form.nickField.setString("AL");
        form.countryField.setString("UK");
        form.commandAction(form.okCommand, form);
        // join(5000) waits up to five seconds for the sending thread before the form's text is
        // read.
        form.worker.join(5000);
        return GlobalScoreTest.texts(form);
    }

    @Test
    public void theFormRefusesMissingFieldsAndSendsTheEntry() throws Exception {
        CoinDozer_240_400_TS midlet = MidletHarness.start();
        List<String> printed = new CopyOnWriteArrayList<String>();
        int port = MidletHarness.freePort();

        // a phone whose network is refused: the connection fails
        org.microemu.cldc.http.Connection.setAllowNetworkConnection(false);
        ScoreSubmitForm failing = new ScoreSubmitForm(midlet);
        assertEquals("Connection Failed\n", send(failing));
        // Network access is turned back on at once, so the later sends can connect.
        org.microemu.cldc.http.Connection.setAllowNetworkConnection(true);
        failing.commandAction(failing.cancelCommand, failing);
        MidletHarness.waitFor(midlet.menuCanvas);
        assertEquals(2, MenuCanvas.scene);

        // no score server where the proxy points: the score is not sent
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
        // This fails as well, because nothing listens on the port from freePort until the server
        // starts there.
        assertEquals("Connection Failed\n", send(new ScoreSubmitForm(midlet)));

        Process server = MidletHarness.startScoreServer(port, printed);
        try {
            // a new top score, its name skipped, leads to the submit form
            MidletHarness.startLevelOne();
            MidletHarness.catchCoin();
            MidletHarness.runOutOfTime();
            int score = CoinDozerCanvas.score;
            MidletHarness.waitFor(midlet.topScoreForm);
            midlet.topScoreForm.commandAction(midlet.topScoreForm.cancelCommand, midlet.topScoreForm);
            ScoreSubmitForm form = MidletHarness.waitForSubmitForm();

            form.nickField.setString("");
            form.countryField.setString("New Zealand");
            form.commandAction(form.okCommand, form);
            MidletHarness.waitFor(form.errorAlert);
            MidletHarness.waitFor(form);
            form.nickField.setString("Zoë");
            form.emailField.setString("zoe@example.org");
            form.countryField.setString("");
            form.commandAction(form.okCommand, form);
            MidletHarness.waitFor(form.errorAlert);
            MidletHarness.waitFor(form);
            // Only the server's start up line has been printed, so neither refused attempt reached
            // it.
            assertEquals(1, printed.size());

            form.countryField.setString("New Zealand");
            form.commandAction(form.okCommand, form);
            MidletHarness.waitFor(midlet.menuCanvas);
            assertEquals(2, MenuCanvas.scene);
            assertEquals(0, MenuCanvas.subScene);
            // The stored entry is the server's second printed line, after its start up line, and
            // it keeps the non-ASCII nickname and the space in the country as sent.
            assertEquals("stored game=CoinDozer series=240 name=Zoë score=" + score
                    + " email=zoe@example.org country=New Zealand", printed.get(1));
        } finally {
            server.destroy();
        }
    }
}
