/*
 * Follows start up from scene 10 through scene 1 to the main menu in scene 2, with one paint and
 * one tap each. It then checks that the menu keeps counting frames and lists START first.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest {
    @Test
    public void logoAndIntroLeadToTheMainMenu() throws Exception {
        CoinDozer_240_400_TS midlet = MidletHarness.start();
        assertEquals(10, MenuCanvas.scene);
        MidletHarness.paint(1);
        MidletHarness.tap(120, 200);
        assertEquals(1, MenuCanvas.scene);
        MidletHarness.paint(1);
        MidletHarness.tap(120, 200);
        assertEquals(2, MenuCanvas.scene);
        assertEquals(0, MenuCanvas.subScene);
        int frames = midlet.menuCanvas.frameCount;
        MidletHarness.paint(1);
        assertTrue(midlet.menuCanvas.frameCount > frames);
        assertEquals("START", MenuCanvas.menuLabels[0]);
    }
}
