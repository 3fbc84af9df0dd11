/*
 * Opens the main menu's subscene 5 twice: a tap at the lower right closes it, and a tap at the
 * lower left ends the MIDlet.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class ExitTest {
    @Test
    public void exitAsksAndYesEndsTheMidlet() throws Exception {
        CoinDozer_240_400_TS midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        MidletHarness.tap(120, 300);
        assertEquals(5, MenuCanvas.subScene);
        MidletHarness.paint(1);
        MidletHarness.tap(200, 370);
        assertEquals(0, MenuCanvas.subScene);

        MidletHarness.tap(120, 300);
        MidletHarness.paint(1);
        // Checked before the tap, so the change of MIDlet that waitForEnd waits for can only come
        // from that tap.
        assertSame(midlet, MIDletBridge.getCurrentMIDlet());
        MidletHarness.tap(30, 370);
        MidletHarness.waitForEnd();
    }
}
