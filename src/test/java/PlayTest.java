import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PlayTest {
    CoinDozer_240_400_TS midlet;
    int coinsA, coinsB, coinsC, diamonds, bombs;

    // what the score card counts since the last call, in points
    int countedSinceLastLook() {
        int points = 15 * (CoinDozerCanvas.stonesACollected - coinsA) + 20 * (CoinDozerCanvas.stonesBCollected - coinsB)
                + 10 * (CoinDozerCanvas.stonesCCollected - coinsC) + 50 * (CoinDozerCanvas.bonusCollected - diamonds)
                - 15 * (CoinDozerCanvas.bombsHit - bombs);
        look();
        return points;
    }

    void look() {
        coinsA = CoinDozerCanvas.stonesACollected;
        coinsB = CoinDozerCanvas.stonesBCollected;
        coinsC = CoinDozerCanvas.stonesCCollected;
        diamonds = CoinDozerCanvas.bonusCollected;
        bombs = CoinDozerCanvas.bombsHit;
    }

    // keeps the truck under x while painting frames until done says so
    void steer(final IntSupplier x, BooleanSupplier done) {
        final int[] change = new int[2];
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            MidletHarness.act(() -> {
                look();
                int before = CoinDozerCanvas.score;
                MidletHarness.midlet.gameState.pointerDragged(x.getAsInt(), 350);
                MidletHarness.midlet.gameState.paint(MidletHarness.graphics);
                change[0] = CoinDozerCanvas.score - before;
                change[1] = countedSinceLastLook();
            });
        }
        assertTrue(done.getAsBoolean());
        assertEquals("the last frame's score change is what the score card counts", change[0], change[1]);
    }

    @Test
    public void caughtCoinsBombsAndHeartsCountAsTheRulesSay() throws Exception {
        midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        // NEW GAME from the pause menu starts with three lives
        MidletHarness.startLevelOne();
        MidletHarness.tap(120, 30);
        MidletHarness.waitFor(midlet.gameCanvas);
        MidletHarness.tap(120, 140);
        MidletHarness.paint(1);
        MidletHarness.tap(30, 70);
        MidletHarness.waitFor(midlet.gameState);
        assertEquals(3, CoinDozerCanvas.lives);
        look();

        final FallingItem2 coin = midlet.gameState.coinSprites[0];
        int caught = coinsA;
        steer(() -> coin.posX + 10, () -> CoinDozerCanvas.stonesACollected > caught);
        assertTrue(CoinDozerCanvas.score >= 15);

        // the bomb comes at frame 200: caught, it costs 15, and the truck shows its hit frames
        steer(() -> 60, () -> CoinDozerCanvas.showFire == 1);
        final StoneSprite falling = midlet.gameState.fireSprites[0];
        steer(() -> falling.x + 26, () -> falling.mode == 2);
        assertEquals(2, CoinDozerCanvas.truckState);
        steer(() -> falling.x + 26, () -> CoinDozerCanvas.bombsHit == 1);
        assertEquals(3, CoinDozerCanvas.lives);

        // the heart comes at frame 350 and gives a life back
        steer(() -> 60, () -> CoinDozerCanvas.showLife == 1);
        final Stone heart = midlet.gameState.truckSprites[0];
        steer(() -> heart.column + 20, () -> heart.state == 2);
        assertEquals(3, CoinDozerCanvas.truckState);
        steer(() -> heart.column + 20, () -> CoinDozerCanvas.heartsCollected == 1);
        assertEquals(4, CoinDozerCanvas.lives);
    }
}
