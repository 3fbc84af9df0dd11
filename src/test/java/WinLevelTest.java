/*
 * Drives the midlet through the harness from launch to a won first level, then checks in turn the
 * level-up state, the score card that follows a tap, the fresh start of level two after a second
 * tap, and that the unlocked level is read back from the saved scores.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WinLevelTest {
    @Test
    public void reachingTheTargetUnlocksSavesAndPlaysTheNextLevel() throws Exception {
        CoinDozer_240_400_TS midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        MidletHarness.startLevelOne();
        // The score is set directly so that the one coin caught next is what carries the game to
        // its target.
        MidletHarness.act(() -> CoinDozerCanvas.score = 990);
        MidletHarness.catchCoin();
        MidletHarness.paint(2);
        assertEquals("LEVEL UP", 3, CoinDozerCanvas.gameState);

        MidletHarness.tap(120, 200);
        MidletHarness.waitFor(midlet.menuCanvas);
        assertEquals("score card", 7, MenuCanvas.scene);
        assertTrue("the caught coin is on the card",
                CoinDozerCanvas.stonesACollected + CoinDozerCanvas.stonesBCollected + CoinDozerCanvas.stonesCCollected > 0);
        MidletHarness.paint(1);

        MidletHarness.tap(120, 200);
        MidletHarness.waitFor(midlet.gameCanvas);
        assertEquals(2, CoinDozerCanvas.gameLevel);
        assertEquals(2000, CoinDozerCanvas.targetScore);
        assertEquals(0, CoinDozerCanvas.gameState);
        assertEquals(0, CoinDozerCanvas.stonesACollected + CoinDozerCanvas.stonesBCollected + CoinDozerCanvas.stonesCCollected);
        // Resetting the field first means the assertion passes only if loadScores brings the
        // unlock back from what was saved, not from memory left by the game.
        HighScores.unlockedLevel = 1;
        HighScores.loadScores();
        assertEquals(2, HighScores.unlockedLevel);
    }
}
