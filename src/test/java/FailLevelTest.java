import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FailLevelTest {
    CoinDozer_240_400_TS midlet;

    @Test
    public void aScoreThatBeatsTheTableIsEnteredAndOneThatBeatsNothingIsNot() throws Exception {
        midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        MidletHarness.startLevelOne();
        MidletHarness.runOutOfTime();
        MidletHarness.waitFor(midlet.gameCanvas);
        assertEquals(2, MenuCanvas.scene);
        assertEquals(null, midlet.topScoreForm);

        MidletHarness.startLevelOne();
        MidletHarness.catchCoin();
        MidletHarness.runOutOfTime();
        int score = CoinDozerCanvas.score;
        TopScoreForm form = midlet.topScoreForm;
        MidletHarness.waitFor(form);

        form.commandAction(form.okCommand, form);
        MidletHarness.waitFor(form.errorAlert);
        MidletHarness.waitFor(form);
        form.nameField.setString("ANN");
        form.commandAction(form.okCommand, form);
        for (int i = 0; i < 100 && midlet.scorecardForm == null; i++) {
            MidletHarness.paint(1);
            Thread.sleep(20);
        }
        MidletHarness.waitFor(midlet.scorecardForm);
        HighScores.scores[5] = 0;
        HighScores.loadScores();
        assertEquals(score, HighScores.scores[5]);
        assertEquals("ANN", HighScores.names[5]);
    }
}
