import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FailLevelTest {
    CoinDozer_240_400_TS midlet;

    // lets level 1 run out of time with the truck off the screen, then taps the failed screen
    void runOutOfTime() throws Exception {
        midlet.gameState.pointerDragged(-90, 350);
        for (int i = 0; i < 2000 && CoinDozerCanvas.gameState == 0; i++) {
            MidletHarness.paint(1);
        }
        MidletHarness.paint(1);
        assertEquals("failed screen", 2, CoinDozerCanvas.gameState);
        midlet.gameState.pointerPressed(120, 200);
    }

    @Test
    public void aScoreThatBeatsTheTableIsEnteredAndOneThatBeatsNothingIsNot() throws Exception {
        midlet = MidletHarness.start();
        MidletHarness.startLevelOne();
        runOutOfTime();
        MidletHarness.waitFor(midlet.gameCanvas);
        assertEquals(2, MenuCanvas.scene);
        assertEquals(null, midlet.topScoreForm);

        MidletHarness.startLevelOne();
        MidletHarness.catchCoin();
        runOutOfTime();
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
