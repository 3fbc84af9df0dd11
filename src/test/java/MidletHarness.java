import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Starts the real MIDlet headless in MicroEmulator and drives it as a user would.
 */
class MidletHarness {
    static CoinDozer_240_400_TS midlet;
    static Graphics graphics;

    static CoinDozer_240_400_TS start() throws Exception {
        // Each start launches the emulator again with a 240 by 400 screen, the size of the image
        // that paint draws on.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
                "--resizableDevice", "240", "400", "CoinDozer_240_400_TS"});
        midlet = (CoinDozer_240_400_TS) MIDletBridge.getCurrentMIDlet();
        // An off-screen image gives the paint calls a Graphics the size of the screen.
        graphics = Image.createImage(240, 400).getGraphics();
        waitFor(midlet.menuCanvas);
        return midlet;
    }

    // runs an action on the event thread, as the emulator runs a user's taps and its own paints
    static void act(final Runnable action) {
        // The latch and the error slot carry the outcome back from the event thread; a failure
        // there is thrown again here so the test fails.
        final CountDownLatch done = new CountDownLatch(1);
        final Throwable[] error = new Throwable[1];
        midlet.display.callSerially(() -> {
            try {
                action.run();
            } catch (Throwable e) {
                error[0] = e;
            } finally {
                done.countDown();
            }
        });
        try {
            // A task that never finishes fails the test after 20 seconds instead of hanging it.
            assertTrue("event thread stuck", done.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (error[0] != null) {
            throw new RuntimeException(error[0]);
        }
    }

    // a tap on the canvas that is shown
    static void tap(final int x, final int y) {
        act(() -> {
            Displayable shown = midlet.display.getCurrent();
            if (shown == midlet.menuCanvas) {
                midlet.menuCanvas.pointerPressed(x, y);
            } else {
                // Taps reach only the two canvases; any other shown displayable, such as a form or
                // an alert, fails the test.
                assertSame(midlet.gameCanvas, shown);
                midlet.gameCanvas.pointerPressed(x, y);
            }
        });
    }

    static void release(final int x, final int y) {
        // A release always goes to the menu canvas, whatever is shown.
        act(() -> midlet.menuCanvas.pointerReleased(x, y));
    }

    // drags the truck to x and paints frames, one task on the event thread, until done
    static void steer(final IntSupplier x, final BooleanSupplier done, final int frames) {
        act(() -> {
            // Running all frames in one task keeps other event tasks from running between them;
            // frames bounds the loop when done never turns true, and done is not asserted here.
            for (int i = 0; i < frames && !done.getAsBoolean(); i++) {
                midlet.gameCanvas.pointerDragged(x.getAsInt(), 350);
                midlet.gameCanvas.paint(graphics);
            }
        });
    }

    // the logo and the intro, each tapped away, lead to the main menu
    static void toMainMenu() throws Exception {
        paint(1);
        tap(120, 200);
        paint(1);
        tap(120, 200);
        paint(1);
    }

    // from the main menu: START, the story, then level 1 on the first level selection page
    static void startLevelOne() throws Exception {
        tap(120, 100);
        paint(1);
        tap(120, 200);
        paint(1);
        // 30,70 is level 1's box on the first level selection page.
        tap(30, 70);
        waitFor(midlet.gameCanvas);
    }

    // drags the truck under coin 0 and paints until the coin it caught is counted
    static void catchCoin() {
        final int caught = CoinDozerCanvas.stonesACollected;
        // Coin 0's posX plus 10 keeps the truck under it, for at most 400 frames.
        steer(() -> midlet.gameCanvas.coinSprites[0].posX + 10, () -> CoinDozerCanvas.stonesACollected != caught, 400);
    }

    // lets the level run out of time with the truck off the screen, then taps the failed screen
    static void runOutOfTime() {
        // x -90 keeps the truck off the screen; 2000 frames bound the wait for gameState to leave
        // 0.
        steer(() -> -90, () -> CoinDozerCanvas.gameState != 0, 2000);
        // One more paint shows the failed screen, gameState 2, before its tap.
        paint(1);
        assertEquals("failed screen", 2, CoinDozerCanvas.gameState);
        tap(120, 200);
    }

    // a loopback port that nothing listens on
    static int freePort() throws Exception {
        // Port 0 lets the system pick a free port, which is released on return for the stub server
        // to bind.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    // starts stubs/ScoreServer.java as a user does, gathers what it prints, and points the http proxy at it
    static Process startScoreServer(int port, final List<String> printed) throws Exception {
        // The stub runs as a single source file on the test's own java; stderr is merged, so its
        // errors are gathered as printed lines too.
        final Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/ScoreServer.java", "" + port).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
        new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    printed.add(line);
                }
            } catch (Exception e) {
            }
        }).start();
        // Waits up to 15 seconds, 300 polls of 50 ms, for the first printed line, taken as the
        // server being ready; it does not fail if none comes.
        for (int i = 0; i < 300 && printed.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // With the proxy set, the MIDlet's http requests go to the stub whatever host their URL
        // names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
        return server;
    }

    // paints the displayable that is shown n times, as the repaint loop does
    static void paint(final int n) {
        act(() -> {
            for (int i = 0; i < n; i++) {
                // The shown displayable is read again on each pass, so a paint that switches
                // screens stops further paints of that canvas; forms are not painted.
                Displayable shown = midlet.display.getCurrent();
                if (shown == midlet.menuCanvas) {
                    midlet.menuCanvas.paint(graphics);
                } else if (shown == midlet.gameCanvas) {
                    midlet.gameCanvas.paint(graphics);
                }
            }
        });
    }

    // the menu canvas in scene 8 creates the score submit form and shows it
    static ScoreSubmitForm waitForSubmitForm() throws Exception {
        // Each pass paints because the form is created during paint; up to 100 passes of 20 ms.
        for (int i = 0; i < 100 && midlet.scoreSubmitForm == null; i++) {
            paint(1);
            Thread.sleep(20);
        }
        waitFor(midlet.scoreSubmitForm);
        return midlet.scoreSubmitForm;
    }

    // notifyDestroyed is carried out a moment later: the emulator's launcher takes the MIDlet's place
    static void waitForEnd() throws Exception {
        // Waits up to two seconds, 100 polls of 20 ms.
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(20);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    // Display.setCurrent is carried out a moment later
    static void waitFor(Displayable expected) throws Exception {
        // Waits up to four seconds, 200 polls of 20 ms, then fails if another displayable is
        // shown.
        for (int i = 0; i < 200 && midlet.display.getCurrent() != expected; i++) {
            Thread.sleep(20);
        }
        assertSame(expected, midlet.display.getCurrent());
    }
}
