/*
 * Checks game rules by direct calls rather than by taps. These cover the stable descending sort of
 * the high score table, saving and reloading level scores and unlocked progress, centring in the
 * four bitmap text drawers, and the truck's collision test. One MIDlet is started for the whole
 * class because the collision check calls a method on its game canvas.
 */
import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest {
    static CoinDozer_240_400_TS midlet;

    @BeforeClass
    public static void start() throws Exception {
        midlet = MidletHarness.start();
    }

    @Test
    public void sortPutsTheHighestFirstAndKeepsTiesInTheirOrder() {
        // The new entry's 40 comes after three other 40s, so it must end up after B and C but
        // ahead of 10 and 0.
        int[] scores = {50, 40, 40, 10, 0, 40};
        String[] names = {"A", "B", "C", "D", "E", "NEW"};
        HighScores.sortScores(scores, names);
        assertArrayEquals(new int[] {50, 40, 40, 40, 10, 0}, scores);
        assertEquals("[A, B, C, NEW, D, E]", Arrays.toString(names));
    }

    @Test
    public void levelScoresAndProgressSurviveASaveAndAReload() {
        // Only the first and last of the 75 entries are set, so both ends of the array are checked
        // after the round trip.
        int[] saved = new int[75];
        saved[0] = 1000;
        saved[74] = 7;
        HighScores.saveScores(HighScores.recordName, saved);
        int[] loaded = new int[75];
        HighScores.loadScores(HighScores.recordName, loaded);
        assertArrayEquals(saved, loaded);

        HighScores.unlockedLevel = 12;
        HighScores.saveProgress();
        // Reset to 1, so reading 12 back can only come from the saved progress.
        HighScores.unlockedLevel = 1;
        HighScores.loadScores();
        assertEquals(12, HighScores.unlockedLevel);
    }

    // the middle of the columns that the drawing painted on a blank image
    static double middleOfText(Image image) {
        // Keeps the leftmost and rightmost columns in any row that differ from opaque white, the
        // colour a new mutable image starts with.
        int[] row = new int[240];
        int left = 240, right = -1;
        for (int y = 0; y < image.getHeight(); y++) {
            image.getRGB(row, 0, 240, 0, y, 240, 1);
            for (int x = 0; x < 240; x++) {
                if (row[x] != 0xFFFFFFFF) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        // Painted columns running from 110 to 130 give 120.0; an untouched image gives (240 + -1)
        // / 2 = 119.5.
        return (left + right) / 2.0;
    }

    @Test
    public void centredTextIsCentredWithTheWidthsItIsDrawnWith() {
        Image[] images = new Image[4];
        for (int i = 0; i < 4; i++) {
            images[i] = Image.createImage(240, 40);
        }
        BitmapFont.drawDigitText(images[0].getGraphics(), "+15", 120, 10, 20, BitmapFont.scoreImage);
        BitmapFont.drawSmallText(images[1].getGraphics(), "SCORE 1000", 120, 10, 20, BitmapFont2.fontBlack);
        BitmapFont.drawLargeText(images[2].getGraphics(), "TARGET :1000", 120, 10, 20, BitmapFont.blackFontImage);
        BitmapFont2.drawText(images[3].getGraphics(), "LEVEL 75", 120, 10, 20, BitmapFont2.fontRed);
        assertEquals("bonus label", 120, middleOfText(images[0]), 1);
        assertEquals("small text", 120, middleOfText(images[1]), 1);
        assertEquals("large text", 120, middleOfText(images[2]), 1);
        assertEquals("bold text", 120, middleOfText(images[3]), 1);
    }

    @Test
    public void collisionNeedsACornerOrTheCentreStrictlyInside() {
        CoinDozerCanvas game = midlet.gameCanvas;
        // the truck's box at 100,300, 40 by 30
        assertTrue("top left corner", game.checkCollision(null, 100, 300, 40, 30, 110, 310, 20, 20));
        // This box spans 85..105 by 285..305, so its bottom right corner 105,305 is inside.
        assertTrue("bottom right corner", game.checkCollision(null, 100, 300, 40, 30, 85, 285, 20, 20));
        // All four corners, from 90,290 to 150,340, are outside, but the centre 120,315 is inside.
        assertTrue("centre only", game.checkCollision(null, 100, 300, 40, 30, 90, 290, 60, 50));
        assertFalse("apart", game.checkCollision(null, 100, 300, 40, 30, 200, 100, 20, 20));
        // The left corners sit at x 140, exactly on the truck's right edge of 100 + 40, which does
        // not count.
        assertFalse("on the right edge", game.checkCollision(null, 100, 300, 40, 30, 140, 310, 20, 20));
        // Every corner is outside, and the centre 120,200 lies above the truck, so no collision is
        // reported.
        assertFalse("covering it whole", game.checkCollision(null, 100, 300, 40, 30, 0, 0, 240, 400));
    }
}
