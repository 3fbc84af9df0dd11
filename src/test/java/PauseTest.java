/*
 * Starts level one, then opens the pause menu with a tap near the top of the game canvas four
 * times and follows each entry. CONTINUE resumes the running level, MAIN MENU relabels START as
 * CONTINUE, NEW GAME leads to level selection, and QUIT asks before ending the MIDlet.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PauseTest {
    @Test
    public void pauseMenuResumesGoesToTheMenuAndStartsANewGame() throws Exception {
        CoinDozer_240_400_TS midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        MidletHarness.startLevelOne();
        MidletHarness.paint(20);
        int frames = midlet.gameCanvas.frameCounter;

        // pause, CONTINUE
        MidletHarness.tap(120, 30);
        MidletHarness.waitFor(midlet.menuCanvas);
        assertEquals(3, MenuCanvas.scene);
        MidletHarness.paint(1);
        MidletHarness.tap(120, 100);
        MidletHarness.waitFor(midlet.gameCanvas);
        assertEquals(0, CoinDozerCanvas.gameState);
        MidletHarness.paint(1);
        // A higher frame counter after one paint shows the paused level draws frames again once
        // resumed.
        assertTrue(midlet.gameCanvas.frameCounter > frames);

        // pause, MAIN MENU: START reads CONTINUE and resumes
        MidletHarness.tap(120, 30);
        MidletHarness.waitFor(midlet.menuCanvas);
        MidletHarness.tap(120, 180);
        MidletHarness.paint(2);
        assertEquals(2, MenuCanvas.scene);
        assertEquals("CONTINUE", MenuCanvas.menuLabels[0]);
        MidletHarness.tap(120, 100);
        MidletHarness.waitFor(midlet.gameCanvas);
        // State 0 after START shows the paused level carries on rather than a new one starting.
        assertEquals(0, CoinDozerCanvas.gameState);

        // pause, NEW GAME: level selection
        MidletHarness.tap(120, 30);
        MidletHarness.waitFor(midlet.menuCanvas);
        MidletHarness.tap(120, 140);
        assertEquals(6, MenuCanvas.scene);
        MidletHarness.paint(1);
        MidletHarness.tap(30, 70);
        MidletHarness.waitFor(midlet.gameCanvas);
        // A full 90 seconds shows the level started afresh rather than resuming the paused one.
        assertEquals(90, midlet.gameCanvas.timeLeft);

        // pause, QUIT asks, Yes ends the MIDlet
        MidletHarness.tap(120, 30);
        MidletHarness.waitFor(midlet.menuCanvas);
        MidletHarness.tap(120, 220);
        assertEquals(3, MenuCanvas.subScene);
        MidletHarness.paint(1);
        MidletHarness.tap(30, 370);
        MidletHarness.waitForEnd();
    }
}
