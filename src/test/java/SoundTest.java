/*
 * Taps the third main menu entry twice and checks that its label flips from SOUND ON to SOUND OFF
 * and back, without opening a subscene.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SoundTest {
    @Test
    public void soundFlipsItsLabel() throws Exception {
        CoinDozer_240_400_TS midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        assertEquals("SOUND ON", MenuCanvas.menuLabels[2]);
        MidletHarness.tap(120, 180);
        assertEquals("SOUND OFF", MenuCanvas.menuLabels[2]);
        MidletHarness.tap(120, 180);
        assertEquals("SOUND ON", MenuCanvas.menuLabels[2]);
        assertEquals(0, MenuCanvas.subScene);
    }
}
