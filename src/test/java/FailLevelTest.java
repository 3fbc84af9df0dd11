/*
 * Plays level one to a failed end with one coin caught, then checks the top score form. OK without
 * a name is refused with an alert, and a given name is saved with the score in slot 5. After the
 * table is filled with higher scores, a second failed level skips the form and returns to the main
 * menu.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class FailLevelTest {
    @Test
    public void aScoreThatBeatsTheTableIsEnteredAndOneThatBeatsNothingIsNot() throws Exception {
        CoinDozer_240_400_TS midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        MidletHarness.startLevelOne();
        MidletHarness.catchCoin();
        MidletHarness.runOutOfTime();
        int score = CoinDozerCanvas.score;
        TopScoreForm form = midlet.topScoreForm;
        MidletHarness.waitFor(form);

        // No name has been set yet, so OK brings the error alert and then the form again.
        form.commandAction(form.okCommand, form);
        MidletHarness.waitFor(form.errorAlert);
        MidletHarness.waitFor(form);
        form.nameField.setString("ANN");
        form.commandAction(form.okCommand, form);
        MidletHarness.waitForSubmitForm();
        // Zeroed so the check below can only pass if loadScores reads the stored score back.
        HighScores.scores[5] = 0;
        HighScores.loadScores();
        assertEquals(score, HighScores.scores[5]);
        assertEquals("ANN", HighScores.names[5]);

        // against a table of high scores the next failed level goes to the main menu
        midlet.scoreSubmitForm.commandAction(midlet.scoreSubmitForm.cancelCommand, midlet.scoreSubmitForm);
        MidletHarness.waitFor(midlet.menuCanvas);
        HighScores.saveScores(new String[] {"A", "B", "C", "D", "E", ""}, new int[] {90000, 90000, 90000, 90000, 90000, 0});
        HighScores.loadScores();
        MidletHarness.startLevelOne();
        MidletHarness.runOutOfTime();
        MidletHarness.waitFor(midlet.menuCanvas);
        assertEquals(2, MenuCanvas.scene);
        assertSame(form, midlet.topScoreForm);
    }
}
