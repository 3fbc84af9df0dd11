import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class NewGameTest {
    @Test
    public void startLeadsThroughTheStoryToAnOpenLevel() throws Exception {
        CoinDozer_240_400_TS midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        // START leads to scene 9, the story, and a tap there to scene 6, level selection.
        MidletHarness.tap(120, 100);
        assertEquals(9, MenuCanvas.scene);
        MidletHarness.paint(1);
        MidletHarness.tap(120, 200);
        assertEquals(6, MenuCanvas.scene);
        MidletHarness.paint(1);

        // level 2 is locked on a fresh install
        MidletHarness.tap(90, 70);
        // its left edge, clear of level 1's box
        MidletHarness.tap(72, 72);
        // The pause gives a pending Display.setCurrent time to take effect, so the menu still
        // shown proves neither tap opened a level.
        Thread.sleep(200);
        assertSame(midlet.menuCanvas, midlet.display.getCurrent());

        MidletHarness.tap(30, 70);
        MidletHarness.waitFor(midlet.gameCanvas);
        // Level 1 starts at gameState 0 with a target of 1000 and timeLeft 90.
        assertEquals(1, CoinDozerCanvas.gameLevel);
        assertEquals(1000, CoinDozerCanvas.targetScore);
        assertEquals(90, midlet.gameCanvas.timeLeft);
        assertEquals(0, CoinDozerCanvas.gameState);
        MidletHarness.paint(15);
        assertTrue(midlet.gameCanvas.timeLeft < 90);

        // a pause and a resume, as the emulator makes when its window is iconified and restored: the level carries on
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        access.pauseApp();
        access.startApp();
        // The pause lets any screen change from the resume take effect before the checks.
        Thread.sleep(200);
        assertSame(midlet.gameCanvas, midlet.display.getCurrent());
        assertTrue(midlet.gameLoop.isAlive());
    }
}
