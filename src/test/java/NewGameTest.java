import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class NewGameTest {
    @Test
    public void startLeadsThroughTheStoryToAnOpenLevel() throws Exception {
        CoinDozer_240_400_TS midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        midlet.gameCanvas.pointerPressed(120, 100);
        assertEquals(9, MenuCanvas.scene);
        MidletHarness.paint(1);
        midlet.gameCanvas.pointerPressed(120, 200);
        assertEquals(6, MenuCanvas.scene);
        MidletHarness.paint(1);

        // level 2 is locked on a fresh install
        midlet.gameCanvas.pointerPressed(90, 70);
        Thread.sleep(200);
        assertSame(midlet.gameCanvas, midlet.display.getCurrent());

        midlet.gameCanvas.pointerPressed(30, 70);
        MidletHarness.waitFor(midlet.gameState);
        assertEquals(1, CoinDozerCanvas.gameLevel);
        assertEquals(1000, CoinDozerCanvas.targetScore);
        assertEquals(90, midlet.gameState.timeLeft);
        assertEquals(0, CoinDozerCanvas.gameState);
        MidletHarness.paint(15);
        assertEquals(89, midlet.gameState.timeLeft);
    }
}
