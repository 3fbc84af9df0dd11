/*
 * Saves a six-entry table out of order, reloads it into a fresh array and opens subscene 3. After
 * one paint the names and scores must run highest first, from FO's 900 down to CY's 0.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TopScoreTest {
    @Test
    public void topScoreListsTheSavedTableHighestFirst() throws Exception {
        CoinDozer_240_400_TS midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        HighScores.saveScores(new String[] {"AL", "BO", "CY", "DI", "ED", "FO"}, new int[] {30, 500, 0, 120, 75, 900});
        // A fresh array, so the values checked can only come from loadScores.
        HighScores.scores = new int[6];
        HighScores.loadScores();
        MidletHarness.tap(120, 220);
        assertEquals(3, MenuCanvas.subScene);
        MidletHarness.paint(1);
        assertEquals("[FO, BO, DI, ED, AL, CY]", java.util.Arrays.toString(HighScores.names));
        assertEquals("[900, 500, 120, 75, 30, 0]", java.util.Arrays.toString(HighScores.scores));
        MidletHarness.tap(200, 370);
        assertEquals(0, MenuCanvas.subScene);
    }
}
