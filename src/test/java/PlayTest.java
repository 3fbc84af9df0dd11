import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PlayTest {
    CoinDozer_240_400_TS midlet;
    CoinDozerCanvas game;
    int coinsA, coinsB, coinsC, diamonds, bombs;

    // what the score card counts since the last call, in points
    int countedSinceLastLook() {
        // Points per item: coin A 15, coin B 20, coin C 10, diamond 50, bomb minus 15; one A coin
        // and one bomb since the last look give 15 - 15 = 0.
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

    // keeps the truck under x, frame by frame in one event task, until done; the truck's state in that frame
    int steer(final IntSupplier x, final BooleanSupplier done) {
        // seen holds, for the last frame, the score change, the counted points and the truck
        // state.
        final int[] seen = new int[3];
        MidletHarness.act(() -> {
            for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
                // Looking before each frame makes the count cover only that frame's catches.
                look();
                int before = CoinDozerCanvas.score;
                game.pointerDragged(x.getAsInt(), 350);
                game.paint(MidletHarness.graphics);
                seen[0] = CoinDozerCanvas.score - before;
                seen[1] = countedSinceLastLook();
                seen[2] = CoinDozerCanvas.truckState;
            }
        });
        // Fails if done did not turn true within 1000 frames.
        assertTrue(done.getAsBoolean());
        assertEquals("the last frame's score change is what the score card counts", seen[0], seen[1]);
        return seen[2];
    }

    // waits off the screen for the next bomb, then catches it
    void catchBomb(int bombs, int lives) {
        // A new object in slot 0 marks the next bomb.
        final StoneSprite old = game.bombSprites[0];
        steer(() -> -90, () -> game.bombSprites[0] != old);
        final StoneSprite bomb = game.bombSprites[0];
        // The truck stays off the screen until the bomb is below y 200, then moves under it; truck
        // state 2 in the frame that the bomb's mode turns 2 is a hit.
        assertEquals("hit frames", 2, steer(() -> bomb.y > 200 ? bomb.x + 10 : -90, () -> bomb.mode == 2));
        // the frame that counts it takes its 15 off the score, as steer checks
        steer(() -> -90, () -> CoinDozerCanvas.bombsHit == bombs);
        assertEquals(lives, CoinDozerCanvas.lives);
    }

    @Test
    public void caughtCoinsBombsAndHeartsCountAsTheRulesSay() throws Exception {
        midlet = MidletHarness.start();
        MidletHarness.toMainMenu();
        MidletHarness.startLevelOne();
        game = midlet.gameCanvas;
        // a caught stone's bonus text starts over the truck
        steer(() -> game.stoneSprites[2].posX + 10, () -> game.stoneSprites[2].showBonus);
        assertEquals(220, game.stoneSprites[2].textY);
        // NEW GAME from the pause menu starts with three lives
        MidletHarness.tap(120, 30);
        MidletHarness.waitFor(midlet.menuCanvas);
        MidletHarness.tap(120, 140);
        MidletHarness.paint(1);
        MidletHarness.tap(30, 70);
        MidletHarness.waitFor(midlet.gameCanvas);
        assertEquals(3, CoinDozerCanvas.lives);

        final FallingItem2 coin = game.coinSprites[0];
        final int caught = CoinDozerCanvas.stonesACollected;
        steer(() -> coin.posX + 10, () -> CoinDozerCanvas.stonesACollected > caught);
        assertTrue(CoinDozerCanvas.score >= 15);

        // a bomb every 200 frames costs 15; a heart at frame 350 gives a life back
        catchBomb(1, 3);
        final Stone old = game.heartSprites[0];
        steer(() -> -90, () -> game.heartSprites[0] != old);
        final Stone heart = game.heartSprites[0];
        // Truck state 3 in the frame that the heart's state turns 2 is a heart catch.
        assertEquals("heart frame", 3, steer(() -> heart.y > 200 ? heart.column + 10 : -90, () -> heart.state == 2));
        steer(() -> -90, () -> CoinDozerCanvas.heartsCollected == 1);
        // The heart takes lives from 3 to 4.
        assertEquals(4, CoinDozerCanvas.lives);

        // every third bomb, counted from the heart on, costs a life
        catchBomb(2, 4);
        // The first two bombs after the heart leave 4 lives; only the third takes one.
        catchBomb(3, 4);
        catchBomb(4, 3);
    }
}
