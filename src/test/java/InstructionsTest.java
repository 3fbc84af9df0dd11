/*
 * Opens subscene 1 from the main menu and checks scrolling by held taps. Holding the lower area
 * moves scrollY below zero, scrolling stops on release, and holding the upper area for 100 frames
 * brings scrollY back to 0.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InstructionsTest {
    @Test
    public void holdingTheLowerAndUpperAreasScrollsAndBackReturns() throws Exception {
        CoinDozer_240_400_TS midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        MidletHarness.tap(120, 140);
        assertEquals(1, MenuCanvas.subScene);
        MidletHarness.paint(1);
        assertEquals(0, midlet.menuCanvas.scrollY);

        MidletHarness.tap(120, 340);
        MidletHarness.paint(10);
        MidletHarness.release(120, 340);
        int scrolled = midlet.menuCanvas.scrollY;
        assertTrue(scrolled < 0);
        // Five more frames after the release must leave scrollY where it was.
        MidletHarness.paint(5);
        assertEquals(scrolled, midlet.menuCanvas.scrollY);

        MidletHarness.tap(120, 100);
        MidletHarness.paint(100);
        MidletHarness.release(120, 100);
        assertEquals(0, midlet.menuCanvas.scrollY);

        MidletHarness.tap(200, 370);
        assertEquals(0, MenuCanvas.subScene);
    }
}
