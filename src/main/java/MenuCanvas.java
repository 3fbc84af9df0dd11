/*
 * Draws and drives the menu-side screens of a 240×400 touch game on one MIDP Canvas: splash logo,
 * loading bar, intro, main menu and its sub-pages, pause menu, five level-selection pages, story
 * text and the per-level score card. The static scene number picks the screen, and subScene or
 * menuPage picks the page inside it. paint renders from these values, and pointerPressed changes
 * them by testing fixed rectangles that must line up with the coordinates paint and drawMenu draw
 * at. Music comes from two Players built in initMusic, and the third main-menu label doubles as
 * the sound switch read by both music toggles. Levels unlock through HighScores.unlockedLevel, and
 * choosing a level hands the display to the midlet's game canvas.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Main page of MIDP Application.(Graphical Menu)
 */
public class MenuCanvas extends Canvas implements Runnable {

    /**
     * Shared by all instances. initMusic builds it from a MIDI resource, and toggleIntroMusic
     * starts or stops it on every main-menu frame.
     */
    static Player introPlayer;
    /**
     * MP3 player for in-game music. toggleGameMusic starts or stops it on each score-card frame.
     */
    static Player gamePlayer;
    // reference of main midlet
    CoinDozer_240_400_TS midlet;
    /**
     * Set to 240 by the constructor rather than read from the canvas, and the hard-coded
     * coordinates throughout this class assume that width.
     */
    int screenWidth; //screen width
    int screenHeight; //screen height
    /**
     * Goes up once per paint. Its value modulo 15, 4 and 3 blinks prompts and paces the sprite
     * animation.
     */
    int frameCount;
    String loadingText = "loading";
    int spareCounterH = 0;
    int spareCounterI = 0;
    /**
     * Vertical offset added to scrolling text and icons. 0 shows the top, and negative values move
     * content up. The instructions page keeps it between 0 and -250 in steps of 5.
     */
    int scrollY;
    /**
     * 0 means no scrolling, 1 scrolls up and 2 scrolls down while the finger is held.
     * pointerPressed sets it from the arrow zones and pointerReleased clears it, so scrolling
     * lasts only while a press is held.
     */
    int dragState = 0;
    /**
     * Frame index 0 to 7 into the game canvas's eight-frame stone animations. It advances every
     * fourth paint on the instructions page and the score card.
     */
    int animFrame;
    /**
     * Second paint counter, used to hide the scroll arrows on frames where tick % 8 == 0, which
     * makes them blink.
     */
    int tick = 0;
    /**
     * 0 while sound is on and 1 while muted. Taps on the SOUND row flip it together with
     * menuLabels[2].
     */
    static int soundMuted = 0;
    static int resetFlag = 0;
    /**
     * Which level-selection page scene 6 shows, from 0 to 4. The right button steps forward and
     * the left button steps back.
     */
    int menuPage = 0;
    int slideX = 0;
    int slideY = 0;
    int spareValue = 0;
    int spareValue2 = 0;
    // 0 shows "START" in the main menu, otherwise "CONTINUE"
    static int continueMode = 0;
    Image homeIcon;
    Image buttonBackground;
    Image nextIcon;
    Image patchImage;
    /**
     * Set when a game is entered from the menu. While it is true, neither toggle starts its
     * player, although a stop still works. Leaving level page five through the home button with
     * continueMode 0 clears it.
     */
    boolean musicPaused = false;
    /**
     * Index 2 switches between "SOUND ON" and "SOUND OFF" and is itself the sound state: both
     * music toggles compare it with "SOUND OFF". drawMenu rewrites index 0. The array is static,
     * so these changes carry across MenuCanvas instances.
     */
    static String[] menuLabels = {// menu text
        "START",
        "INSTRUCTIONS",
        "SOUND ON",
        "TOP SCORE",
        "GLOBAL SCORE",
        "EXIT"
    };

    /**
     * Drawn by drawMenu in scene 3 at the main menu's row heights. Taps in the y bands 80–120,
     * 120–160, 160–200 and 200–240 therefore map to these four entries in order. drawMenu
     * overwrites entry 0 from continueMode.
     */
    static String[] pauseLabels = {// menu text
        "CONTINUE",
        "NEW GAME",
        "MAIN MENU",
        "QUIT"
    };
    // level numbers shown on each level selection page
    int[][] keepOut = {{1, 2, 3, 4}, {5, 6, 7, 8}, {9, 10, 11, 12}, {13, 14, 15, 16}};
    /**
     * Each page's table is indexed [row][column]. A cell is playable once HighScores.unlockedLevel
     * is at least its number. For example, with unlockedLevel 18, page two shows 17 and 18 and
     * locks 19 to 32.
     */
    int[][] keepOut1 = {{17, 18, 19, 20}, {21, 22, 23, 24}, {25, 26, 27, 28}, {29, 30, 31, 32}};
    int[][] keepOut2 = {{33, 34, 35, 36}, {37, 38, 39, 40}, {41, 42, 43, 44}, {45, 46, 47, 48}};
    int[][] keepOut3 = {{49, 50, 51, 52}, {53, 54, 55, 56}, {57, 58, 59, 60}, {61, 62, 63, 64}};
    /**
     * Only three rows: page five covers levels 65 to 75. The 76 in the last row is neither drawn
     * nor tapped here, because the painter and pointerPressed both skip row 2, column 3.
     */
    int[][] keepOut4 = {{65, 66, 67, 68}, {69, 70, 71, 72}, {73, 74, 75, 76}};
    public String[] creditsText = {"For Coin Dozer", "Mobile", "", "www.nimbusgames.example", "\u00a9 2013 Nimbus Games",
            "All Rights Reserved.", "", "Nimbus Games Presents", "For Coin Dozer", "", "In case of technical",
            "problems, please", "contact Nimbus Games at", "support@nimbusgames.example"};
    public String[] winText = {"Yeah!!!", "It is raining money!", "Collect as much as", "you can because", "opportunity like this", "only knocks once", "in a lifetime!", "So what are you", "waiting for?", "Start your money cape", "now!!!!"};
    /**
     * Fourteen lines drawn 15 px apart on the instructions page. Its length also appears in the
     * icon-row and scroll-limit formulas there, so each added line moves the icon rows down by one
     * pixel.
     */
    public String[] instructionsText = {"Steer your", "Coin Dozer well", "to collect maximum", "coins raining from", "above.", "Beat the set target", "to advance to the", "next level.", "Avoid bumping into", "explosives that ", "descend from above or", "you will lose health.", "Collecting hearts will", "revive your health."};
    /**
     * Shown on the global score page, 16 px apart starting at y 103.
     */
    public String[] scoreCardNotes = {"Retrieval of", "Global Scorecard", "will depend on ", "carrier networks", "and handset", "compatibility ."};
    /**
     * Two-line confirmation used by both exit dialogs: main-menu sub-page 5 and pause sub-page 3.
     */
    public String[] exitPromptText = {"Do you really want", "to exit?"};
    // game scenes are indexed
    static int scene = 10;
    /**
     * Row that drawMenu highlights. -1 highlights none. A tap sets it to the row index before
     * opening that row's page, and coming back from a sub-page restores it so the row stays
     * highlighted.
     */
    static int selection = -1;
    /**
     * Page inside the current scene. In scene 2 it equals the main-menu row index (1 instructions,
     * 3 top score, 4 global score, 5 exit). In scene 3, 0 is the pause list and 1 to 3 trigger
     * that row's action on the next paint.
     */
    static int subScene = 0;
    /**
     * Drawn only by the loading-bar scene. The first intro frame sets it to null so the image can
     * be reclaimed.
     */
    static Image loadingImage;

    //intro image
    static Image introImage;

    /**
     * Blinking prompt image used on the logo, intro, score-card and story screens.
     */
    static Image pressJoystickImage;

    static Image backgroundImage;

    //menu button image A
    static Image menuButtonA;

    //menu button image B
    static Image menuButtonB;

    //menu button image selected
    static Image menuButtonSelA;

    //menu button image B selected
    static Image menuButtonSelB;

    static Image backIcon; //back icon

    static Image scrollUpIcon; //up arrow

    static Image scrollDownIcon;  //down arrow

    /**
     * Cell background for the level grids. A tap counts for a cell only inside the 42 px square
     * starting at that cell's levelGridPos corner.
     */
    static Image levelBox;
    static Image lockIcon;
    /**
     * Single-digit images. Two-digit level numbers are built from two of these, placed roughly 13
     * to 17 px apart.
     */
    static Image digit0;
    static Image digit1;
    static Image digit2;
    static Image digit3;
    static Image digit4;
    static Image digit5;
    static Image digit6;
    static Image digit7;
    static Image digit8;
    static Image digit9;
    static Image levelSelectionImage;
    static Image logoImage;

    Image continueButton;
    Image noButton;
    Image gameBackButton;
    Image yesButton;

    Image hintImage;

    int loadProgress = 0;
    /**
     * Top-left x of each grid column: 57 px apart, starting at 11, the same positions the page
     * painters use. It has five rows so the three-row last page and the four-row pages can share
     * it.
     */
    int[][] levelGridPos = new int[][]{{11, 68, 125, 182}, {11, 68, 125, 182}, {11, 68, 125, 182}, {11, 68, 125, 182}, {11, 68, 125, 182}};
    /**
     * Top-left y of each grid row: 60 px apart, starting at 51. A tap picks cell (r, c) when it
     * lies strictly inside the 42 px square from these corners. For example, a tap at (80, 130)
     * hits column 1, row 1, which is level 6 on page one.
     */
    int[][] levelGridPosY = new int[][]{{51, 51, 51, 51}, {111, 111, 111, 111}, {171, 171, 171, 171}, {231, 231, 231, 231}, {291, 291, 291, 291}};
    int spareOffset = 0;
    int dragY = 0;
    int dragX = 0;
    int pageTwoX = 240;
    /**
     * Horizontal offsets of the level pages. paint zeroes the offset of the current page just
     * before drawing it, so the grid always lines up with levelGridPos, which pointerPressed uses
     * with no offset. pageX and pageDragX are shared by pages three, four and five.
     */
    int pageX = 240;
    int pageOneX = 0;
    int pageTwoDragX = 0;
    int pageDragX = 0;
    /**
     * Per-row tap counters. A row acts at once while its counter is 0, and the counter is set back
     * to 0 when it does, so with these starting at 0 each tap opens its page immediately.
     */
    int startClicks;
    int instructionsClicks;
    int soundClicks;
    int scoreClicks;
    int globalClicks;
    int exitClicks;
    int spareClicks;

    /**
     * Loads the menu images, both bitmap fonts and the music players, so it must run before the
     * first paint. Static images load only while still null, so a later instance reuses them. The
     * level-grid box, lock and digit images reload on every construction. All image loads share
     * one try block, so a failure skips every load after it and leaves those fields null.
     */
    MenuCanvas(CoinDozer_240_400_TS midlet) {
        resetFlag = 0;
        this.midlet = midlet;
        // The screen size is fixed here instead of taken from the canvas.
        screenWidth = 240;
        screenHeight = 400;
        try {
            if (logoImage == null) logoImage = Image.createImage("/intro/logoS.png");
            if (backIcon == null) backIcon = Image.createImage("/intro/back.png");
            if (homeIcon == null) homeIcon = Image.createImage("/intro/menu.png");
            if (buttonBackground == null) buttonBackground = Image.createImage("/intro/button.png");
            if (nextIcon == null) nextIcon = Image.createImage("/intro/next.png");
            if (hintImage == null) hintImage = Image.createImage("/intro/p1.png");
            if (patchImage == null) patchImage = Image.createImage("/intro/patch.png");
            if (continueButton == null) continueButton = Image.createImage("/game/continue.png");
            if (noButton == null) noButton = Image.createImage("/game/no.png");
            if (gameBackButton == null) gameBackButton = Image.createImage("/game/back.png");
            if (yesButton == null) yesButton = Image.createImage("/game/yes.png");

            if (loadingImage == null)
                loadingImage = Image.createImage("/intro/loading1.png");
            if (backgroundImage == null)
                backgroundImage = Image.createImage("/intro/bg.png");
            if (menuButtonA == null)
                menuButtonA = Image.createImage("/intro/first.png");
            if (menuButtonB == null)
                menuButtonB = Image.createImage("/intro/second.png");

            if (menuButtonSelA == null)
                menuButtonSelA = Image.createImage("/intro/first1.png");
            if (menuButtonSelB == null)
                menuButtonSelB = Image.createImage("/intro/second1.png");

            if (backIcon == null)
                backIcon = Image.createImage("/intro/back.png");
            if (scrollUpIcon == null)
                scrollUpIcon = Image.createImage("/intro/up.png");
            if (scrollDownIcon == null)
                scrollDownIcon = Image.createImage("/intro/down.png");
            // These load unconditionally, unlike the null-guarded images above, so each new
            // instance replaces the shared static copies.
            levelSelectionImage = Image.createImage("/intro/level_selection.png");
            levelBox = Image.createImage("/intro/levelbox.png");
            digit0 = Image.createImage("/intro/0.png");
            digit1 = Image.createImage("/intro/1.png");
            digit2 = Image.createImage("/intro/2.png");
            digit3 = Image.createImage("/intro/3.png");
            digit4 = Image.createImage("/intro/4.png");
            digit5 = Image.createImage("/intro/5.png");
            digit6 = Image.createImage("/intro/6.png");
            digit7 = Image.createImage("/intro/7.png");
            digit8 = Image.createImage("/intro/8.png");
            digit9 = Image.createImage("/intro/9.png");
            lockIcon = Image.createImage("/intro/lock.png");

            if (pressJoystickImage == null)
                pressJoystickImage = Image.createImage("/intro/pressjoystick.png");
        } catch (Exception e) {
        }
        // The font images load outside the try block, so they still load when an image above
        // fails.
        BitmapFont.loadImages();
        BitmapFont2.loadImages();
        // Resets the shared sound label to on for each new instance, so both toggles treat sound
        // as enabled.
        menuLabels[2] = "SOUND ON";
        // Reassigns introPlayer and gamePlayer on every construction.
        initMusic();
    }

    /**
     * Creates both players from bundled resources and takes each through realize and prefetch, so
     * later start calls in the toggles need no further loading. The intro player is built first.
     * If it fails, the game player is not created, because the rest of the try block is skipped.
     * Errors are only printed, and the players keep their previous values; the toggles catch any
     * Exception when used.
     */
    public void initMusic() {
        // getResourceAsStream returns null when the resource is missing. The resulting failure in
        // createPlayer is caught and printed below.
        InputStream is = this.getClass().getResourceAsStream("/intro.mid");
        try {
            introPlayer = Manager.createPlayer(is, "audio/midi");
            introPlayer.realize();
            introPlayer.prefetch();

            // Passes the resource stream straight in, with the MIME type given explicitly rather
            // than guessed from the stream.
            gamePlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/ingame.mp3"), "audio/mp3");
            gamePlayer.realize();
            gamePlayer.prefetch();
        } catch (MediaException me) {
            System.out.println("MediaException: " + me);
        } catch (Exception e) {
            System.out.println("Exception: " + e);
        }
    }

    /**
     * Only logs a line. Nothing here loads images or changes screen state, whichever thread runs
     * it.
     */
    public void run() {
        try {
            System.out.println("images loaded");
        } catch (Exception e) {
            System.out.println("Exception caught " + e);
        }
    }

    /**
     * Draws the screen chosen by scene, and for several screens also advances state. The loading
     * bar, scroll offsets and animation frames move one step per call, and a few scenes change
     * scene or the current Displayable while drawing. How fast these move therefore depends on how
     * often the canvas is repainted.
     */
    public void paint(Graphics g) {
        // Both counters go up before the switch, so every scene sees the new frame number.
        frameCount++;
        int defaultX = screenWidth / 2 - 10;
        int defaultTop = 95;
        int defaultGap = 15;
        tick++;
        switch (scene) {

            case 0: //loading bar
                try {
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 0, 240, 400);
                    // Anchor 20 is Graphics.TOP | Graphics.LEFT, used throughout this class for
                    // plain top-left placement.
                    g.drawImage(loadingImage, 50, 160, 20);
                    g.setColor(255, 255, 255);
                    g.fillRect(70, 270, 100, 6);
                    g.setColor(0, 255, 0);
                    // The green bar grows 1 px per frame over the 100 px white track. It is drawn
                    // at widths 0 to 90, and on the frame after it reaches 90 the scene switches
                    // to the intro, leaving the last 10 px white.
                    g.fillRect(70, 270, 1 * loadProgress, 6);
                    if (loadProgress < 90) loadProgress++;
                    else scene = 1;
                } catch (Exception e) {
                    System.out.println("intro scene = " + scene + " Error = " + e);
                }
                break;

            case 1: //intro screen
                // Released as soon as the intro shows, since only the loading scene draws it.
                loadingImage = null;
                try {
                    // Loaded on the first intro frame. A failure is swallowed, so the image stays
                    // null.
                    if (introImage == null)
                        introImage = Image.createImage("/intro/intro.png");
                } catch (Exception e) {
                }
                g.setColor(212, 12, 0);
                g.fillRect(0, 0, 240, 400);
                g.drawImage(introImage, 0, 0, 20);
                // The prompt is skipped on one frame in fifteen, which gives a short blink.
                if (frameCount % 15 != 0)
                    g.drawImage(pressJoystickImage, 120, 380, Graphics.TOP | Graphics.HCENTER);
                break;

            case 2: //main menu
                // The intro image is released once the main menu is reached. pointerPressed also
                // clears it on the same transition.
                introImage = null;
                g.setColor(0x000000);
                g.fillRect(0, 0, 240, 400);
                g.drawImage(backgroundImage, 0, 0, 20);
                switch (subScene) {
                    case 0:
                        // Called on every frame of every main-menu page, so the intro music
                        // follows the sound label and musicPaused without a separate event.
                        toggleIntroMusic();
                        // Returning to the main list resets the scroll offset, so the next
                        // scrolling page opens at its top.
                        scrollY = 0;
                        // With y 85, drawMenu puts row i's button centre at 100 + 41·i (100, 141,
                        // 182, …), inside the 40 px tap bands from y 80 that pointerPressed tests.
                        drawMenu(g, menuLabels, 120, 85, selection);
                        break;

                    case 1: { //instruction page
                        toggleIntroMusic();
                        int textX = screenWidth / 2 - 10;
                        int textTop = 105;
                        int lineGap = 15;
                        // The stone animation steps every fourth frame and wraps from 7 back to 0.
                        if (frameCount % 4 == 0) animFrame++;
                        if (animFrame > 7) animFrame = 0;
                        for (int i = 0; i < instructionsText.length; i++) {
                            // A line is drawn only when its top lies between textTop - 10 and
                            // screenHeight - 50, which is 95 to 350 here. Scrolled lines disappear
                            // instead of covering the title or the bottom buttons.
                            if (textTop + i * lineGap + scrollY < screenHeight - 50 && textTop + i * lineGap + scrollY > textTop - 10)
                                BitmapFont.drawLargeText(g, instructionsText[i], textX, textTop + i * lineGap + scrollY + 5, 20, BitmapFont.whiteFontImage);
                        }
                        g.setClip(0, 0, screenWidth, screenHeight);
                        // The first setClip resets the clip. The second limits the icons to y
                        // 115–375, so scrolled icons are cut off at the edges of the text area.
                        g.setClip(0, textTop + 10, screenWidth, 260);
                        // Icon rows sit at 140 + textTop + (instructionsText.length + k·lineGap +
                        // 40) + scrollY + 5 for k = 2, 4, …, 12. With 14 lines the first row is at
                        // 334 + scrollY, and each following row is 30 px lower.
                        g.drawImage(midlet.gameCanvas.stoneImagesB[animFrame], 80, 140 + textTop + (instructionsText.length + 2 * lineGap + 40) + scrollY + 5, 20);
                        g.drawImage(midlet.gameCanvas.stoneImagesA[animFrame], 80, 140 + textTop + (instructionsText.length + 4 * lineGap + 40) + scrollY + 5, 20);
                        g.drawImage(midlet.gameCanvas.stoneImagesC[animFrame], 80, 140 + textTop + (instructionsText.length + 6 * lineGap + 40) + scrollY + 5, 20);
                        g.drawImage(midlet.gameCanvas.diamondImageA, 80, 140 + textTop + (instructionsText.length + 8 * lineGap + 40) + scrollY + 5, 20);
                        g.drawImage(midlet.gameCanvas.lifeImage, 80, 140 + textTop + (instructionsText.length + 10 * lineGap + 40) + scrollY + 5, 20);
                        g.drawImage(midlet.gameCanvas.bombImages[0], 80, 140 + textTop + (instructionsText.length + 12 * lineGap + 40) + scrollY + 5, 20);

                        g.setClip(0, 0, screenWidth, screenHeight);
                        // The point labels use a 250 px clip (y 115–365) and sit 5 px below their
                        // icons, so each value lines up beside its icon.
                        g.setClip(0, textTop + 10, screenWidth, 250);
                        // Values in icon order: 20, 15, 10, 50 for the diamond, 15 for the life
                        // and -15 for the bomb. They match the multipliers on the score card in
                        // scene 7.
                        BitmapFont.drawLargeText(g, "-      20", 150, 145 + textTop + (instructionsText.length + 2 * lineGap + 40) + scrollY + 5, 20, BitmapFont.whiteFontImage);
                        BitmapFont.drawLargeText(g, "-      15", 150, 145 + textTop + (instructionsText.length + 4 * lineGap + 40) + scrollY + 5, 20, BitmapFont.whiteFontImage);
                        BitmapFont.drawLargeText(g, "-      10", 150, 145 + textTop + (instructionsText.length + 6 * lineGap + 40) + scrollY + 5, 20, BitmapFont.whiteFontImage);
                        BitmapFont.drawLargeText(g, "-      50", 150, 145 + textTop + (instructionsText.length + 8 * lineGap + 40) + scrollY + 5, 20, BitmapFont.whiteFontImage);
                        BitmapFont.drawLargeText(g, "-      15", 150, 145 + textTop + (instructionsText.length + 10 * lineGap + 40) + scrollY + 5, 20, BitmapFont.whiteFontImage);
                        BitmapFont.drawLargeText(g, "-     -15", 150, 145 + textTop + (instructionsText.length + 12 * lineGap + 40) + scrollY + 5, 20, BitmapFont.whiteFontImage);
                        g.setClip(0, 0, screenWidth, screenHeight);
                        // The same hint image is bottom-anchored at y 110 and at y 400, framing
                        // the text area above and below.
                        g.drawImage(hintImage, 140, 400, Graphics.BOTTOM | Graphics.HCENTER);
                        g.drawImage(hintImage, 140, 110, Graphics.BOTTOM | Graphics.HCENTER);

                        // The title reuses the menu label, so it stays in step with the menu text.
                        BitmapFont.drawSmallText(g, menuLabels[1], 120, 70, 20, BitmapFont.boldWhiteImage);

                        System.out.println("instruction =140" + textTop + (instructionsText.length + 2 * lineGap + 40) + scrollY + 5);
                        System.out.println("press =" + dragState);
                        // Scroll gate. With textTop 105 and 14 lines, the left side is 659 +
                        // scrollY and the right side is 395, so it holds while scrollY > -264.
                        // Upward scrolling stops at 0. Downward scrolling moves 5 px per frame and
                        // stops once scrollY reaches -250.
                        if (textTop + 240 + textTop + (instructionsText.length + 10 * lineGap + 40) + scrollY + 5 > 400 - textTop + 100) {
                            if (dragState == 1) { //up
                                if (scrollY < 0) scrollY += 5;
                            } else if (dragState == 2 && scrollY > -250
                                    && textTop + 240 + textTop + (instructionsText.length + 10 * lineGap + 40) + scrollY + 5 > 400 - textTop + 100) {
                                scrollY -= 5;
                            }
                        }
                        if (textTop + 240 + textTop + (instructionsText.length + 10 * lineGap + 40) + scrollY + 5 > 400 - textTop + 100) { //instruction area scroll arrows
                            // The up arrow shows whenever the page is scrolled at all, hidden on
                            // every eighth tick to blink.
                            if (scrollY < 0 && tick % 8 != 0)
                                g.drawImage(scrollUpIcon, 120, textTop - 10, Graphics.HCENTER | Graphics.TOP);
                            // The down arrow needs 569 + scrollY > 395 in addition to scrollY >
                            // -250. In steps of 5 it therefore shows from 0 down to scrollY =
                            // -170.
                            if (scrollY > -250 && textTop + 150 + textTop + (instructionsText.length + 10 * lineGap + 40) + scrollY + 5 > 400 - textTop + 100
                                    && tick % 8 != 0)
                                g.drawImage(scrollDownIcon, 120, 380, Graphics.HCENTER | Graphics.BOTTOM);
                        }

                        // Back button at the bottom right. pointerPressed treats the square
                        // 180–240 × 340–400 as back on every main-menu sub-page.
                        g.drawImage(gameBackButton, 240, 400, Graphics.RIGHT | Graphics.BOTTOM);
                        g.setClip(0, 0, screenWidth, screenHeight);
                        break;
                    }

                    case 3: { //displays top score
                        toggleIntroMusic();
                        int textX = screenWidth / 2;
                        int textTop = 125;
                        int lineGap = 18;

                        BitmapFont.drawSmallText(g, menuLabels[3], screenWidth / 2, 85, 20, BitmapFont.boldWhiteImage);

                        // Sorts the shared score arrays on every frame before drawing. Scores and
                        // names are read at the same index, so both arrays must keep the same
                        // length and order.
                        HighScores.sortScores(HighScores.scores, HighScores.names);
                        // Draws names.length - 1 rows 18 px apart from y 125, with the score at x
                        // 80 and the name at x 160.
                        for (int i = 0; i < HighScores.names.length - 1; i++) {
                            BitmapFont.drawLargeText(g, "" + HighScores.scores[i], 80, i * lineGap + textTop, 20, BitmapFont.whiteFontImage);
                            BitmapFont.drawLargeText(g, "" + HighScores.names[i], 160, i * lineGap + textTop, 20, BitmapFont.whiteFontImage);
                            g.setClip(0, 0, screenWidth, screenHeight);
                        }
                        g.drawImage(gameBackButton, 240, 400, Graphics.RIGHT | Graphics.BOTTOM);
                        g.setClip(0, 0, screenWidth, screenHeight);
                        break;
                    }
                    case 4: { //global score notes
                        toggleIntroMusic();
                        int textX = screenWidth / 2;
                        int textTop = 103;
                        int lineGap = 16;
                        // Title taken from the menu label, so it stays in step with the GLOBAL
                        // SCORE row.
                        BitmapFont.drawSmallText(g, menuLabels[4], screenWidth / 2, 70, 20, BitmapFont.boldWhiteImage);
                        for (int i = 0; i < scoreCardNotes.length; i++) {
                            BitmapFont.drawLargeText(g, scoreCardNotes[i], textX, textTop + i * lineGap + scrollY + 5, 20, BitmapFont.whiteFontImage);
                        }
                        // The bottom-left button here opens the global score form; see sub-page 4
                        // in pointerPressed.
                        g.drawImage(continueButton, 0, 400, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawImage(gameBackButton, 240, 400, Graphics.RIGHT | Graphics.BOTTOM);
                        g.setClip(0, 0, screenWidth, screenHeight);
                        break;
                    }

                    case 5: { //exit dialog
                        toggleIntroMusic();
                        g.setClip(0, 0, screenWidth, screenHeight);

                        int textX = screenWidth / 2 - 10;
                        int textTop = 190;
                        int lineGap = 15;

                        BitmapFont.drawSmallText(g, menuLabels[5], 120, 70, 20, BitmapFont.boldWhiteImage);

                        for (int i = 0; i < exitPromptText.length; i++) {
                            // Same visibility window as the instructions page, here 180 to 350 for
                            // textTop 190. The two lines are drawn at y 195 and 210.
                            if (textTop + i * lineGap + scrollY < screenHeight - 50 && textTop + i * lineGap + scrollY > textTop - 10)
                                BitmapFont.drawLargeText(g, exitPromptText[i], textX, textTop + i * lineGap + scrollY + 5, 20, BitmapFont.whiteFontImage);
                        }

                        // The Yes button is right-anchored at x 60, so it covers the left 60 px
                        // that pointerPressed treats as yes. No sits in the bottom-right back
                        // square.
                        g.drawImage(yesButton, 60, 400, Graphics.BOTTOM | Graphics.RIGHT);

                        g.drawImage(noButton, 240, 400, Graphics.RIGHT | Graphics.BOTTOM);
                        break;
                    }

                    default:
                        break;
                }
                break;
            case 3: //pause menu
                g.setColor(0x000000);
                g.fillRect(0, 0, 240, 400);
                g.drawImage(backgroundImage, 0, 0, 20);
                // The pause list is drawn before the sub-page switch, so sub-page 3 has to redraw
                // the background to hide it.
                drawMenu(g, pauseLabels, 120, 25, selection);
                switch (subScene) {
                    case 0:
                        break;

                    // Reaching this sub-page resets the level and gives the display back to the
                    // game canvas from inside paint.
                    case 1:
                        midlet.gameCanvas.resetLevel();
                        showGameScreen();
                        break;
                    case 2:
                        // Jumps to the main menu during paint, so the menu itself appears on the
                        // next frame.
                        scene = 2;
                        selection = 0;
                        subScene = 0;
                        break;

                    case 3: { //exit dialog
                        // Covers the pause buttons already drawn above before the quit dialog is
                        // drawn.
                        g.drawImage(backgroundImage, 0, 0, 20);
                        g.setClip(0, 0, screenWidth, screenHeight);

                        int textX = screenWidth / 2 - 10;
                        int textTop = 190;
                        int lineGap = 15;

                        BitmapFont.drawSmallText(g, menuLabels[5], 120, 70, 20, BitmapFont.boldWhiteImage);
                        for (int i = 0; i < exitPromptText.length; i++) {
                            if (textTop + i * lineGap + scrollY < screenHeight - 50 && textTop + i * lineGap + scrollY > textTop - 10)
                                BitmapFont.drawLargeText(g, exitPromptText[i], textX, textTop + i * lineGap + scrollY + 5, 20, BitmapFont.whiteFontImage);
                        }

                        g.drawImage(yesButton, 60, 400, Graphics.BOTTOM | Graphics.RIGHT);

                        g.drawImage(noButton, 240, 400, Graphics.RIGHT | Graphics.BOTTOM);
                        g.setClip(0, 0, screenWidth, screenHeight);

                        break;
                    }
                    default:
                        break;
                }
                break;
            case 6: //level selection pages
                // Level pages use the game canvas background rather than the menu one.
                g.drawImage(midlet.gameCanvas.backgroundImage, 0, 0, 20);
                switch (menuPage) {
                    case 0:
                        // Zeroing the page's offset before drawing keeps it aligned with the
                        // unshifted rectangles that pointerPressed tests.
                        pageOneX = 0;
                        dragX = 0;
                        paintLevelPageOne(g);
                        break;
                    case 1: //2nd page
                        pageTwoX = 0;
                        pageTwoDragX = 0;
                        paintLevelPageTwo(g);
                        break;
                    case 2: //3rd page
                        pageDragX = 0;
                        pageX = 0;
                        paintLevelPageThree(g);
                        break;
                    case 3: //4th page
                        pageDragX = 0;
                        pageX = 0;
                        paintLevelPageFour(g);
                        break;
                    case 4: //5th page
                        pageDragX = 0;
                        pageX = 0;
                        paintLevelPageFive(g);
                        break;
                    default:
                        break;
                }
                break;

            case 7: { //score card
                // The score card runs the game player, not the intro one, and checks it on every
                // frame like the menu pages do.
                toggleGameMusic();
                g.drawImage(backgroundImage, 0, 0, 20);
                BitmapFont.drawSmallText(g, "SCORE CARD", this.screenWidth / 2, 70, 20, BitmapFont.boldWhiteImage);
                if (frameCount % 4 == 0) animFrame++;
                if (animFrame > 7) animFrame = 0;
                // Same eight-frame stone animation as the instructions page, with the icons in the
                // same order as their point values below.
                g.drawImage(midlet.gameCanvas.stoneImagesB[animFrame], 60, 100, 20);
                g.drawImage(midlet.gameCanvas.stoneImagesA[animFrame], 60, 130, 20);
                g.drawImage(midlet.gameCanvas.stoneImagesC[animFrame], 60, 160, 20);
                g.drawImage(midlet.gameCanvas.diamondImageA, 50, 190, 20);
                g.drawImage(midlet.gameCanvas.bombImages[0], 50, 220, 20);
                g.drawImage(midlet.gameCanvas.lifeImage, 50, 260, 20);

                BitmapFont.drawLargeText(g, "SCORE", 50, 360, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "*  20", 100, 109, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "*  15", 100, 138, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "*  10", 100, 167, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "*  50", 100, 196, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "* -15", 100, 230, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "*  15", 100, 264, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "" + midlet.gameCanvas.stonesBCollected * 20, 150, 109, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "" + midlet.gameCanvas.stonesACollected * 15, 150, 138, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "" + midlet.gameCanvas.stonesCCollected * 10, 150, 167, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "" + midlet.gameCanvas.bonusCollected * 50, 150, 196, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "" + midlet.gameCanvas.bombsHit * 15, 150, 230, 0, BitmapFont.whiteFontImage);
                BitmapFont.drawLargeText(g, "" + midlet.gameCanvas.heartsCollected * 15, 150, 264, 0, BitmapFont.whiteFontImage);
                g.setColor(255, 255, 255);
                g.fillRect(0, 350, 240, 3);
                // Total = B stones×20 + A stones×15 + C stones×10 + bonus×50 - bombs×15. For
                // example, 3, 2 and 1 stones, one bonus and two bomb hits give 60 + 30 + 10 + 50 -
                // 30 = 120. These counters are static in CoinDozerCanvas; pointerPressed clears
                // them by class name.
                int totalScore = midlet.gameCanvas.stonesBCollected * 20 +
                        midlet.gameCanvas.stonesACollected * 15 +
                        midlet.gameCanvas.stonesCCollected * 10 +
                        midlet.gameCanvas.bonusCollected * 50 - midlet.gameCanvas.bombsHit * 15;
                BitmapFont.drawLargeText(g, "" + totalScore, 150, 360, 0, BitmapFont.whiteFontImage);
                // Drawn only when frameCount % 3 == 0, so the prompt flickers, visible one frame
                // in three.
                if (frameCount % 3 == 0)
                    g.drawImage(pressJoystickImage, 120, 380, Graphics.TOP | Graphics.HCENTER);

                break;
            }
            case 8:   // score card entry form
                // Each paint in this scene builds a new form and makes it current. Once the form
                // is shown, this canvas is hidden and stops being painted until it is made current
                // again.
                midlet.scoreSubmitForm = new ScoreSubmitForm(midlet);
                midlet.display.setCurrent(midlet.scoreSubmitForm);
                break;
            case 9: {
                // Story screen shown between START and level selection. Any tap on it moves on to
                // scene 6.
                CoinDozerCanvas canvas = midlet.gameCanvas;

                g.drawImage(canvas.backgroundImage, 0, 0, 20);

                g.setClip(0, 0, screenWidth, screenHeight);
                int textX = screenWidth / 2 - 10;
                int textTop = 65;
                int lineGap = 15;
                // Anchor 17 is Graphics.TOP | Graphics.HCENTER, centring the patch image behind
                // the text column.
                g.drawImage(patchImage, screenWidth / 2, 50, 17);
                for (int i = 0; i < winText.length; i++) {
                    if (textTop + i * lineGap + scrollY < screenHeight - 50 && textTop + i * lineGap + scrollY > textTop - 10)
                        BitmapFont.drawLargeText(g, winText[i], textX, textTop + i * lineGap + scrollY + 5, 20, BitmapFont.blackFontImage);
                }

                g.setClip(0, 0, screenWidth, screenHeight);

                // With the eleven winText lines, 65 + 165 = 230 stays below 335, so this gate
                // stays closed and the text does not scroll. It opens from 19 lines upward.
                if (textTop + winText.length * lineGap > 400 - textTop) {
                    if (dragState == 1) { //up
                        if (scrollY < 0) scrollY += 5;
                    } else if (dragState == 2 && textTop + winText.length * lineGap + scrollY > 400 - textTop) { //drag down
                        scrollY -= 5;
                    }
                }
                // The arrow gate needs the text to reach past 405, which takes 23 or more lines.
                if (textTop + winText.length * lineGap > 400 - textTop + 70) { //scroll arrows
                    if (scrollY < 0 && tick % 8 != 0)
                        g.drawImage(scrollUpIcon, 120, textTop - 10, Graphics.HCENTER | Graphics.TOP);
                    if (textTop + winText.length * lineGap + scrollY > 400 - textTop + 70 && tick % 8 != 0)
                        g.drawImage(scrollDownIcon, 120, 380, Graphics.HCENTER | Graphics.BOTTOM);
                }
                g.setClip(0, 0, screenWidth, screenHeight);
                if (frameCount % 3 == 0)
                    g.drawImage(pressJoystickImage, 120, 380, Graphics.TOP | Graphics.HCENTER);
                break;
            }
            case 10:
                // Starting screen, since scene begins at 10. The first tap goes straight to the
                // intro, not to the loading bar.
                g.drawImage(logoImage, 0, 0, 20);
                if (frameCount % 15 != 0)
                    g.drawImage(pressJoystickImage, 120, 380, Graphics.TOP | Graphics.HCENTER);
                break;

            default:
                break;
        }
    }

    /**
     * Drags are ignored. Scrolling comes from holding a press on an arrow zone, through dragState.
     */
    protected void pointerDragged(int x, int y) {
    }

    /**
     * Follows the sound label: it stops the game player when the label reads SOUND OFF, and
     * otherwise starts it unless musicPaused is set. It runs on every score-card frame; starting a
     * Player that is already started returns at once, so the repeats are harmless. Any exception,
     * including from a player that was never created, is caught and printed.
     */
    public void toggleGameMusic() {
        try {
            if (menuLabels[2].equals("SOUND OFF")) {
                gamePlayer.stop();
            } else {
                if (!musicPaused)
                    gamePlayer.start();
            }
        } catch (Exception ex) {
            System.out.println("ExceptionExceptionException = " + ex);
        }
    }

    /**
     * Draws page one, levels 1 to 16, as a 4×4 grid shifted by pageOneX - dragX and by -dragY. An
     * unlocked cell shows its number as digit images, and a locked cell shows the lock icon 9 px
     * right and 4 px down from the box corner. Bottom buttons: home on the left, next on the
     * right.
     */
    public void paintLevelPageOne(Graphics g) {

        BitmapFont.drawSmallText(g, "LEVEL SELECTION", screenWidth / 2, 12, 20, BitmapFont2.fontBlack);

        for (int j = 0; j < 4; j++) {
            for (int i2 = 0; i2 < 4; i2++) {

                // Cell (j, i2) sits at x = 11 + 57·i2 and y = 51 + 60·j. For example, level 7 (row
                // 1, column 2) is at (125, 111).
                g.drawImage(levelBox, pageOneX + 11 + i2 * 57 - dragX, 51 + j * 60 - dragY, 20);
                if (j == 0 && i2 == 0) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit1, pageOneX + 29 - dragX, 64 - dragY, 20);
                } else if (j == 0 && i2 == 1) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit2, pageOneX + pageOneX + 84 - dragX, 64 - dragY, 20);
                } else if (j == 0 && i2 == 2) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit3, pageOneX + 141 - dragX, 64 - dragY, 20);
                } else if (j == 0 && i2 == 3) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit4, pageOneX + 200 - dragX, 64 - dragY, 20);
                }

                if (j == 1 && i2 == 0) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit5, pageOneX + 29 - dragX, 125 - dragY, 20);
                } else if (j == 1 && i2 == 1) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit6, pageOneX + 84 - dragX, 125 - dragY, 20);
                } else if (j == 1 && i2 == 2) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit7, pageOneX + 141 - dragX, 125 - dragY, 20);
                } else if (j == 1 && i2 == 3) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit8, pageOneX + 200 - dragX, 125 - dragY, 20);
                } else if (j == 2 && i2 == 0) {
                    // Levels 1 to 9 use one digit image. From level 10 on, two images sit side by
                    // side; for example, 10 is digit1 at 78 and digit0 at 92.
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit9, pageOneX + 26 - dragX, 185 - dragY, 20);
                } else if (j == 2 && i2 == 1) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit1, pageOneX + 78 - dragX, 185 - dragY, 20);
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit0, pageOneX + 92 - dragX, 185 - dragY, 20);
                } else if (j == 2 && i2 == 2) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit1, pageOneX + 137 - dragX, 185 - dragY, 20);
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit1, pageOneX + 152 - dragX, 185 - dragY, 20);
                } else if (j == 2 && i2 == 3) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit1, pageOneX + 194 - dragX, 185 - dragY, 20);
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit2, pageOneX + 205 - dragX, 185 - dragY, 20);
                } else if (j == 3 && i2 == 0) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit1, pageOneX + 22 - dragX, 244 - dragY, 20);
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit3, pageOneX + 35 - dragX, 244 - dragY, 20);
                } else if (j == 3 && i2 == 1) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit1, pageOneX + 78 - dragX, 244 - dragY, 20);
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit4, pageOneX + 92 - dragX, 244 - dragY, 20);
                } else if (j == 3 && i2 == 2) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit1, pageOneX + 137 - dragX, 244 - dragY, 20);
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit5, pageOneX + 152 - dragX, 244 - dragY, 20);
                } else if (j == 3 && i2 == 3) {
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit1, pageOneX + 194 - dragX, 244 - dragY, 20);
                    if (HighScores.unlockedLevel >= keepOut[j][i2]) g.drawImage(digit6, pageOneX + 205 - dragX, 244 - dragY, 20);
                }

                // The test is the opposite of the digit tests, so each cell shows either its
                // number or the lock.
                if (HighScores.unlockedLevel < keepOut[j][i2]) g.drawImage(lockIcon, pageOneX + 20 + i2 * 57 - dragX, 55 + j * 60 - dragY, 20);

            }
        }
        // The button backgrounds are anchored to the bottom corners, under the 60 px squares that
        // pointerPressed tests for the page buttons.
        g.drawImage(buttonBackground, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(homeIcon, 14, screenHeight - 22, 20);
        g.drawImage(buttonBackground, screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
        g.drawImage(nextIcon, 193, screenHeight - 22, 20);
    }

    /**
     * Draws page two, levels 17 to 32, with the page-one layout shifted by pageTwoX -
     * pageTwoDragX. The boxes are drawn in a first pass and again in the second pass just before
     * each cell's digits or lock. The left button shows the back icon because a tap there returns
     * to page one.
     */
    public void paintLevelPageTwo(Graphics g) {

        BitmapFont.drawSmallText(g, "LEVEL SELECTION", screenWidth / 2, 12, 20, BitmapFont2.fontBlack);

        for (int j2 = 0; j2 < 4; j2++) {
            for (int i3 = 0; i3 < 4; i3++) {
                g.drawImage(levelBox, pageTwoX + 11 + i3 * 57 - pageTwoDragX, 51 + j2 * 60, 20);
            }
        }
        for (int j2 = 0; j2 < 4; j2++) {
            for (int i3 = 0; i3 < 4; i3++) {

                g.drawImage(levelBox, pageTwoX + 11 + i3 * 57 - pageTwoDragX, 51 + j2 * 60, 20);

                if (j2 == 0 && i3 == 0) {
                    // The small -2 to -5 nudges centre two-digit numbers inside their boxes.
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit1, pageTwoX + 22 - 2 - pageTwoDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit7, pageTwoX + 38 - pageTwoDragX, 64, 20);
                } else if (j2 == 0 && i3 == 1) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit1, pageTwoX + 78 - 2 - pageTwoDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit8, pageTwoX + 92 - pageTwoDragX, 64, 20);
                } else if (j2 == 0 && i3 == 2) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit1, pageTwoX + 137 - 5 - pageTwoDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit9, pageTwoX + 152 - 2 - pageTwoDragX, 64, 20);
                } else if (j2 == 0 && i3 == 3) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 194 - 4 - pageTwoDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit0, pageTwoX + 207 - pageTwoDragX, 64, 20);
                }

                if (j2 == 1 && i3 == 0) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 22 - 4 - pageTwoDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit1, pageTwoX + 35 - pageTwoDragX, 125, 20);
                } else if (j2 == 1 && i3 == 1) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 78 - 2 - pageTwoDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 93 - pageTwoDragX, 125, 20);
                } else if (j2 == 1 && i3 == 2) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 137 - 2 - pageTwoDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit3, pageTwoX + 152 - pageTwoDragX, 125, 20);
                } else if (j2 == 1 && i3 == 3) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 194 - 4 - pageTwoDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit4, pageTwoX + 205 - pageTwoDragX, 125, 20);
                } else if (j2 == 2 && i3 == 0) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 22 - 4 - pageTwoDragX, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit5, pageTwoX + 35 - pageTwoDragX, 185, 20);
                } else if (j2 == 2 && i3 == 1) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 78 - 3 - pageTwoDragX, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit6, pageTwoX + 92 - pageTwoDragX, 185, 20);
                } else if (j2 == 2 && i3 == 2) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 137 - 3 - pageTwoDragX, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit7, pageTwoX + 152 - pageTwoDragX, 185, 20);
                } else if (j2 == 2 && i3 == 3) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 194 - 4 - pageTwoDragX, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit8, pageTwoX + 205 - pageTwoDragX, 185, 20);
                } else if (j2 == 3 && i3 == 0) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 22 - 3 - pageTwoDragX, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit9, pageTwoX + 35 - pageTwoDragX, 244, 20);
                } else if (j2 == 3 && i3 == 1) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit3, pageTwoX + 78 - 3 - pageTwoDragX, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit0, pageTwoX + 92 - pageTwoDragX, 244, 20);
                } else if (j2 == 3 && i3 == 2) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit3, pageTwoX + 137 - 4 - pageTwoDragX, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit1, pageTwoX + 152 - 2 - pageTwoDragX, 244, 20);
                } else if (j2 == 3 && i3 == 3) {
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit3, pageTwoX + 194 - 4 - pageTwoDragX, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut1[j2][i3]) g.drawImage(digit2, pageTwoX + 205 - pageTwoDragX, 244, 20);
                }

                if (HighScores.unlockedLevel < keepOut1[j2][i3]) g.drawImage(lockIcon, pageTwoX + 20 + i3 * 57 - pageTwoDragX, 55 + j2 * 60, 20);
            }

        }
        g.drawImage(buttonBackground, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(backIcon, 14, screenHeight - 22, 20);
        g.drawImage(buttonBackground, screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
        g.drawImage(nextIcon, 193, screenHeight - 22, 20);
    }

    /**
     * Draws page three, levels 33 to 48, with the shared pageX and pageDragX offsets. The layout
     * and the digit-or-lock rule are the same as on the earlier pages, with back and next buttons
     * at the bottom.
     */
    public void paintLevelPageThree(Graphics g) {
        BitmapFont.drawSmallText(g, "LEVEL SELECTION", screenWidth / 2, 12, 20, BitmapFont2.fontBlack);

        for (int j3 = 0; j3 < 4; j3++) {
            for (int i4 = 0; i4 < 4; i4++) {
                g.drawImage(levelBox, pageX + 11 + i4 * 57 - pageDragX, 51 + j3 * 60, 20);
            }
        }
        for (int j3 = 0; j3 < 4; j3++) {
            for (int i4 = 0; i4 < 4; i4++) {

                g.drawImage(levelBox, pageX + 11 + i4 * 57 - pageDragX, 51 + j3 * 60, 20);

                if (j3 == 0 && i4 == 0) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit3, pageX + 22 - 2 - pageDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit3, pageX + 38 - pageDragX, 64, 20);
                } else if (j3 == 0 && i4 == 1) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit3, pageX + 78 - 2 - pageDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit4, pageX + 92 - pageDragX, 64, 20);
                } else if (j3 == 0 && i4 == 2) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit3, pageX + 137 - 5 - pageDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit5, pageX + 152 - 2 - pageDragX, 64, 20);
                } else if (j3 == 0 && i4 == 3) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit3, pageX + 194 - 4 - pageDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit6, pageX + 207 - pageDragX, 64, 20);
                }

                if (j3 == 1 && i4 == 0) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit3, pageX + 22 - 4 - pageDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit7, pageX + 35 - pageDragX, 125, 20);
                } else if (j3 == 1 && i4 == 1) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit3, pageX + 78 - 2 - pageDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit8, pageX + 93 - pageDragX, 125, 20);
                } else if (j3 == 1 && i4 == 2) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit3, pageX + 137 - 2 - pageDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit9, pageX + 152 - pageDragX, 125, 20);
                } else if (j3 == 1 && i4 == 3) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit4, pageX + 194 - 4 - pageDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit0, pageX + 205 - pageDragX, 125, 20);
                }

                if (j3 == 2 && i4 == 0) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit4, 18, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit1, 35, 185, 20);
                } else if (j3 == 2 && i4 == 1) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit4, 75, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit2, 92, 185, 20);
                } else if (j3 == 2 && i4 == 2) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit4, 134, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit3, 152, 185, 20);
                } else if (j3 == 2 && i4 == 3) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit4, 190, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit4, 205, 185, 20);
                }

                if (j3 == 3 && i4 == 0) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit4, 19, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit5, 35, 244, 20);
                } else if (j3 == 3 && i4 == 1) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit4, 75, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit6, 92, 244, 20);
                } else if (j3 == 3 && i4 == 2) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit4, 133, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit7, 150, 244, 20);
                } else if (j3 == 3 && i4 == 3) {
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit4, 190, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut2[j3][i4]) g.drawImage(digit8, 205, 244, 20);
                }

                // Locked cells get the lock icon at the same offset as on the other pages.
                if (HighScores.unlockedLevel < keepOut2[j3][i4]) g.drawImage(lockIcon, pageX + 20 + i4 * 57 - pageDragX, 55 + j3 * 60, 20);
            }

        }
        g.drawImage(buttonBackground, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(backIcon, 14, screenHeight - 22, 20);
        g.drawImage(buttonBackground, screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
        g.drawImage(nextIcon, 193, screenHeight - 22, 20);
    }

    /**
     * Draws the last page, levels 65 to 75, in three rows and leaves out row 2, column 3. The
     * right button shows the home icon because a tap there returns to the main menu instead of
     * advancing.
     */
    public void paintLevelPageFive(Graphics g) {
        BitmapFont.drawSmallText(g, "LEVEL SELECTION", screenWidth / 2, 12, 20, BitmapFont2.fontBlack);

        for (int q1 = 0; q1 < 3; q1++) {
            for (int r1 = 0; r1 < 4; r1++) {
                // Skipping row 2, column 3 leaves 11 boxes, ending at level 75, the level that
                // pointerPressed treats as the last.
                if (q1 != 2 || r1 != 3) {
                    g.drawImage(levelBox, pageX + 11 + r1 * 57 - pageDragX, 51 + q1 * 60, 20);
                }
            }
        }
        for (int q2 = 0; q2 < 3; q2++) {
            for (int r2 = 0; r2 < 4; r2++) {
                if (q2 != 2 || r2 != 3) {

                    g.drawImage(levelBox, pageX + 11 + r2 * 57 - pageDragX, 51 + q2 * 60, 20);

                    if (q2 == 0 && r2 == 0) {
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit6, pageX + 22 - 2 - pageDragX, 64, 20);
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit5, pageX + 38 - pageDragX, 64, 20);
                    } else if (q2 == 0 && r2 == 1) {
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit6, pageX + 78 - 2 - pageDragX, 64, 20);
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit6, pageX + 92 - pageDragX, 64, 20);
                    } else if (q2 == 0 && r2 == 2) {
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit6, pageX + 137 - 5 - pageDragX, 64, 20);
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit7, pageX + 152 - 2 - pageDragX, 64, 20);
                    } else if (q2 == 0 && r2 == 3) {
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit6, pageX + 194 - 4 - pageDragX, 64, 20);
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit8, pageX + 207 - pageDragX, 64, 20);
                    }

                    if (q2 == 1 && r2 == 0) {
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit6, pageX + 22 - 4 - pageDragX, 125, 20);
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit9, pageX + 35 - pageDragX, 125, 20);
                    } else if (q2 == 1 && r2 == 1) {
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit7, pageX + 78 - 2 - pageDragX, 125, 20);
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit0, pageX + 93 - pageDragX, 125, 20);
                    } else if (q2 == 1 && r2 == 2) {
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit7, pageX + 137 - 2 - pageDragX, 125, 20);
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit1, pageX + 152 - pageDragX, 125, 20);
                    } else if (q2 == 1 && r2 == 3) {
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit7, pageX + 194 - 4 - pageDragX, 125, 20);
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit2, pageX + 205 - pageDragX, 125, 20);
                    }

                    if (q2 == 2 && r2 == 0) {
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit7, 18, 185, 20);
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit3, 35, 185, 20);
                    } else if (q2 == 2 && r2 == 1) {
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit7, 75, 185, 20);
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit4, 92, 185, 20);
                    } else if (q2 == 2 && r2 == 2) {
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit7, 134, 185, 20);
                        if (HighScores.unlockedLevel >= keepOut4[q2][r2]) g.drawImage(digit5, 152, 185, 20);
                    }

                    if (HighScores.unlockedLevel < keepOut4[q2][r2]) g.drawImage(lockIcon, pageX + 20 + r2 * 57 - pageDragX, 55 + q2 * 60, 20);

                }
            }
        }
        g.drawImage(buttonBackground, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(backIcon, 14, screenHeight - 22, 20);
        g.drawImage(buttonBackground, screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
        // The home icon replaces next here; pointerPressed's page-five branch handles the right
        // square as home.
        g.drawImage(homeIcon, 193, screenHeight - 22, 20);
    }

    /**
     * Draws page four, levels 49 to 64, with the shared pageX and pageDragX offsets. It uses the
     * same grid, digit-or-lock rule and back and next buttons as pages two and three.
     */
    public void paintLevelPageFour(Graphics g) {
        BitmapFont.drawSmallText(g, "LEVEL SELECTION", screenWidth / 2, 12, 20, BitmapFont2.fontBlack);

        for (int j4 = 0; j4 < 4; j4++) {
            for (int i5 = 0; i5 < 4; i5++) {
                g.drawImage(levelBox, pageX + 11 + i5 * 57 - pageDragX, 51 + j4 * 60, 20);
            }
        }
        for (int j4 = 0; j4 < 4; j4++) {
            for (int i5 = 0; i5 < 4; i5++) {

                g.drawImage(levelBox, pageX + 11 + i5 * 57 - pageDragX, 51 + j4 * 60, 20);

                if (j4 == 0 && i5 == 0) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit4, pageX + 22 - 2 - pageDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit9, pageX + 38 - pageDragX, 64, 20);
                } else if (j4 == 0 && i5 == 1) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit5, pageX + 78 - 2 - pageDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit0, pageX + 92 - pageDragX, 64, 20);
                } else if (j4 == 0 && i5 == 2) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit5, pageX + 137 - 5 - pageDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit1, pageX + 152 - 2 - pageDragX, 64, 20);
                } else if (j4 == 0 && i5 == 3) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit5, pageX + 194 - 4 - pageDragX, 64, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit2, pageX + 207 - pageDragX, 64, 20);
                }

                if (j4 == 1 && i5 == 0) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit5, pageX + 22 - 4 - pageDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit3, pageX + 35 - pageDragX, 125, 20);
                } else if (j4 == 1 && i5 == 1) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit5, pageX + 78 - 2 - pageDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit4, pageX + 93 - pageDragX, 125, 20);
                } else if (j4 == 1 && i5 == 2) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit5, pageX + 137 - 2 - pageDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit5, pageX + 152 - pageDragX, 125, 20);
                } else if (j4 == 1 && i5 == 3) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit5, pageX + 194 - 4 - pageDragX, 125, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit6, pageX + 205 - pageDragX, 125, 20);
                }

                if (j4 == 2 && i5 == 0) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit5, 18, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit7, 35, 185, 20);
                } else if (j4 == 2 && i5 == 1) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit5, 75, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit8, 92, 185, 20);
                } else if (j4 == 2 && i5 == 2) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit5, 134, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit9, 152, 185, 20);
                } else if (j4 == 2 && i5 == 3) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit6, 190, 185, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit0, 205, 185, 20);
                }

                if (j4 == 3 && i5 == 0) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit6, 19, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit1, 35, 244, 20);
                } else if (j4 == 3 && i5 == 1) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit6, 75, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit2, 92, 244, 20);
                } else if (j4 == 3 && i5 == 2) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit6, 133, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit3, 150, 244, 20);
                } else if (j4 == 3 && i5 == 3) {
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit6, 190, 244, 20);
                    if (HighScores.unlockedLevel >= keepOut3[j4][i5]) g.drawImage(digit4, 205, 244, 20);
                }

                if (HighScores.unlockedLevel < keepOut3[j4][i5]) g.drawImage(lockIcon, pageX + 20 + i5 * 57 - pageDragX, 55 + j4 * 60, 20);
            }

        }
        g.drawImage(buttonBackground, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(backIcon, 14, screenHeight - 22, 20);
        g.drawImage(buttonBackground, screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
        g.drawImage(nextIcon, 193, screenHeight - 22, 20);
    }

    /**
     * Draws one button per label, alternating two button images by row parity and using the
     * selected images on the row equal to selection. Before drawing, it writes START or CONTINUE
     * into labels[0] of the caller's array. The two branches give the same heights: main y 85
     * gives centres 100 + 41·i, and pause y 25 gives 70 + 25 + 5 + 41·i, also 100 + 41·i; text
     * tops are 90 + 41·i in both.
     */
    void drawMenu(Graphics g, String[] labels, int x, int y, int selection) {
        if (continueMode == 0) labels[0] = "START";
        else labels[0] = "CONTINUE";
        // The current scene, not the array passed in, decides which set of offsets applies.
        if (scene == 2) { //main menu page
            for (int i = 0; i < labels.length; i++) {
                if (i == selection) {
                    //draw selected menu option
                    if (i % 2 == 0) g.drawImage(menuButtonSelA, 120, 0 + y + i * 42 + 15 - i, Graphics.HCENTER | Graphics.VCENTER);
                    else g.drawImage(menuButtonSelB, 120, 0 + y + i * 42 + 15 - i, Graphics.HCENTER | Graphics.VCENTER);

                    BitmapFont.drawSmallText(g, labels[i], 120, 20 + y + i * 42 - i - 15, 20, BitmapFont.boldWhiteImage);
                } else {
                    if (i % 2 == 0) g.drawImage(menuButtonA, 120, 0 + y + i * 42 + 15 - i, Graphics.HCENTER | Graphics.VCENTER);
                    else g.drawImage(menuButtonB, 120, 0 + y + i * 42 + 15 - i, Graphics.HCENTER | Graphics.VCENTER);
                    BitmapFont.drawSmallText(g, labels[i], 120, 20 + y + i * 42 - i - 15, 20, BitmapFont.boldWhiteImage);
                }
            }
        }
        //in-game pause page
        else {
            for (int i = 0; i < labels.length; i++) {
                if (i == selection) {
                    //draw selected menu option
                    if (i % 2 == 0) g.drawImage(menuButtonSelA, 120, 70 + y + i * 42 + 5 - i, Graphics.HCENTER | Graphics.VCENTER);
                    else g.drawImage(menuButtonSelB, 120, 70 + y + i * 42 + 5 - i, Graphics.HCENTER | Graphics.VCENTER);
                    BitmapFont.drawSmallText(g, labels[i], 120, 75 + y + i * 42 - i - 10, 20, BitmapFont.boldWhiteImage);
                } else {
                    if (i % 2 == 0) g.drawImage(menuButtonA, 120, 70 + y + i * 42 + 5 - i, Graphics.HCENTER | Graphics.VCENTER);
                    else g.drawImage(menuButtonB, 120, 70 + y + i * 42 + 5 - i, Graphics.HCENTER | Graphics.VCENTER);
                    BitmapFont.drawSmallText(g, labels[i], 120, 75 + y + i * 42 - i - 10, 20, BitmapFont.boldWhiteImage);
                }
            }
        }
    }

    /**
     * draws game screen to the display
     */
    public void showGameScreen() {
        // Only switches the Displayable. scene stays as it is, so that value decides what this
        // canvas shows when it is made current again.
        midlet.display.setCurrent(midlet.gameCanvas);
    }

    /**
     * Key input is ignored; all navigation is by touch.
     */
    public void keyPressed(int keyCode) {
    }

    /**
     * Same logic as toggleGameMusic, applied to the intro player. It is called on every main-menu
     * frame, so the music follows the sound label and musicPaused; repeated starts of a playing
     * Player return at once.
     */
    public void toggleIntroMusic() {
        try {
            if (menuLabels[2].equals("SOUND OFF")) {
                introPlayer.stop();
            } else {
                if (!musicPaused)
                    introPlayer.start();
            }
        } catch (Exception ex) {
            System.out.println("ExceptionExceptionException = " + ex);
        }
    }

    /**
     * Routes a tap by scene, then by subScene or menuPage, testing fixed rectangles in 240×400
     * screen coordinates. Most branches only change scene, subScene, selection or menuPage and
     * leave the drawing to paint. Choosing a level, continuing a game and opening the score form
     * switch the display directly.
     */
    public void pointerPressed(int x, int y) {
        // From the splash logo any tap goes to the intro. The loading-bar scene is not on this
        // path.
        if (scene == 10) {
            scene = 1;
        } else if (scene == 1) {  //intro scene
            // The bounds cover the whole screen, so any tap on the intro opens the main menu.
            if (x >= 0 && x <= 240 && y >= 0 && y <= 400) {
                scene = 2;
                introImage = null;
            }
        } else if (scene == 2) { //main menu
            if (subScene == 0) {
                // Main-menu rows are 40 px bands from y 80, with x from 35 to 205: START 80–120,
                // INSTRUCTIONS 120–160, SOUND 160–200, TOP SCORE 200–240, GLOBAL SCORE 240–280,
                // EXIT 280–320. A tap on a shared edge, such as y = 120, matches the upper row
                // because that row is tested first.
                if (x >= 35 && x <= 205 && y >= 80 && y <= 120) { //start
                    if (startClicks == 0) {
                        selection = 0;
                        subScene = selection;
                        if (subScene == 0) {
                            // With continueMode 0, a new game goes to the story screen (scene 9)
                            // and then to level selection. Otherwise the game canvas is shown
                            // again directly.
                            if (continueMode == 0) {
                                System.out.println("countinue00000000000000000000000000000 ");
                                try {
                                    // musicPaused is set before stopping, so neither toggle
                                    // restarts music while the game runs.
                                    musicPaused = true;
                                    introPlayer.stop();
                                } catch (Exception ex) {
                                    System.out.println("ExceptionExceptionException = " + ex);
                                }
                                CoinDozerCanvas.gameState = 0;
                                scene = 9;
                                subScene = 0;
                            } else {
                                try {
                                    System.out.println("countinue1111111111111111111111111111 ");
                                    musicPaused = true;
                                    introPlayer.stop();
                                } catch (Exception ex) {
                                    System.out.println("ExceptionExceptionException = " + ex);
                                }
                                // scene stays 2 and subScene 0 here, so the main menu is what the
                                // menu canvas shows when it returns.
                                showGameScreen();
                                CoinDozerCanvas.gameState = 0;
                                subScene = 0;
                            }
                        }
                        startClicks = 0;
                    } else {
                        selection = 0;
                        startClicks++;
                        subScene = selection;
                    }

                } else if (x >= 35 && x <= 205 && y >= 120 && y <= 160) { //instructions
                    if (instructionsClicks == 0) {
                        selection = 1;
                        subScene = selection;
                        instructionsClicks = 0;
                    } else {
                        selection = 1;
                        instructionsClicks++;
                    }

                } else if (x >= 35 && x <= 205 && y >= 160 && y <= 200) { //toggling sound
                    // Sound toggles in place. The page stays on the main list while the label that
                    // paint shows, and that the toggles read, flips and the intro player starts or
                    // stops at once. For example, the first tap with soundMuted 0 shows SOUND OFF,
                    // stops the intro and sets soundMuted to 1.
                    soundClicks = 0;
                    System.out.println("SOUNDSOUNDSOUNDSOUND" + menuLabels[2]);
                    selection = 2;
                    soundClicks = 0;
                    if (soundMuted == 0) {
                        menuLabels[2] = "SOUND OFF";
                        try {
                            introPlayer.stop();
                        } catch (Exception ex) {
                            System.out.println("ExceptionExceptionException = " + ex);
                        }
                        soundMuted = 1;
                    } else {
                        menuLabels[2] = "SOUND ON";
                        try {
                            introPlayer.start();
                        } catch (Exception ex) {
                            System.out.println("ExceptionExceptionException = " + ex);
                        }
                        soundMuted = 0;
                    }
                } else if (x >= 35 && x <= 205 && y >= 200 && y <= 240) {
                    if (scoreClicks == 0) {
                        selection = 3;
                        subScene = selection;
                        scoreClicks = 0;
                    } else {
                        selection = 3;
                        scoreClicks++;
                    }
                } else if (x >= 35 && x <= 205 && y >= 240 && y <= 280) {
                    if (globalClicks == 0) {
                        selection = 4;
                        subScene = selection;
                        globalClicks = 0;
                    } else {
                        selection = 4;
                        globalClicks++;
                    }
                } else if (x >= 35 && x <= 205 && y >= 280 && y <= 320) {
                    if (exitClicks == 0) {
                        selection = 5;
                        subScene = selection;
                        exitClicks = 0;
                    } else {
                        selection = 5;
                        exitClicks++;
                    }
                } else if (x >= 35 && x <= 205 && y >= 320 && y <= 360) {
                    // A tap in the 320–360 band opens sub-page 6, which draws only the background
                    // but accepts the back and exit taps.
                    if (spareClicks == 0) {
                        selection = 6;
                        subScene = selection;
                        spareClicks = 0;
                    } else {
                        selection = 6;
                        spareClicks++;
                    }
                }
            } else if (subScene == 1) { //instructions page
                // The bottom-right 60 px square is back on every main-menu sub-page. Setting
                // selection keeps the row just left highlighted.
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    System.out.println("ssssssssssssssssssssssssssssssssss" + subScene);
                    subScene = 0;
                    selection = 1;
                } else if (x >= 69 && x <= 169 && y >= 60 && y <= 140) {
                    dragState = 1;
                } else if (x >= 69 && x <= 169 && y >= 300 && y <= 380) {
                    dragState = 2;
                }
            } else if (subScene == 2) { //sound page
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    System.out.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhh" + subScene);
                    subScene = 0;
                    selection = 2;
                }
            } else if (subScene == 3) { //top score page
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    System.out.println("rrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrr" + subScene);
                    subScene = 0;
                    selection = 3;
                }
            } else if (subScene == 4) { //global score page
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    subScene = 0;
                    selection = 4;
                } else if (x >= 0 && x <= 60 && y >= 340 && y <= 400) { //go to global score form
                    // A new form is built on each tap and given the display.
                    midlet.highScoreForm = new HighScoreForm(midlet);
                    midlet.display.setCurrent(midlet.highScoreForm);
                }
            } else if (subScene == 5) { //exit page
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    subScene = 0;
                    selection = 5;
                } else if (x >= 0 && x <= 60 && y >= 340 && y <= 400) { //yes button
                    // Bottom-left is the Yes button drawn by the exit dialog, and it ends the
                    // application.
                    exitGame();
                } else if (x >= 80 && x <= 240 && y >= 88 && y <= 143) {
                    dragState = 1;
                } else if (x >= 90 && x <= 155 && y >= 260 && y <= 315) {
                    dragState = 2;
                }
            } else if (subScene == 6) { //spare page
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    subScene = 0;
                    selection = 6;
                } else if (x >= 0 && x <= 60 && y >= 340 && y <= 400) {
                    exitGame();
                }
            }
        } else if (scene == 3) { //pause menu
            if (subScene == 0) { //select the required option in pause menu depending on location in the list

                // Continue sets scene 2 before showing the game, so the menu canvas next opens on
                // the main menu.
                if (x >= 35 && x <= 205 && y >= 80 && y <= 120) { //continue
                    if (startClicks == 0) {
                        selection = 0;
                        subScene = selection;
                        startClicks = 0;
                        if (subScene == 0) {
                            subScene = 0;
                            scene = 2;
                            CoinDozerCanvas.gameState = 0;
                            showGameScreen();
                        }
                    } else {
                        startClicks++;
                        selection = 0;
                        subScene = selection;
                        try {
                            musicPaused = true;
                            introPlayer.stop();
                        } catch (Exception ex) {
                        }
                    }
                } else if (x >= 35 && x <= 205 && y >= 120 && y <= 160) { //new game
                    // New game resets the game canvas: intro phase 0, truck at x 240, three lives,
                    // bomb counter 0. It then calls resetLevel, sets up each sprite, and opens
                    // level selection (scene 6). The loop indexes 0 to 9, so coinSprites and
                    // stoneSprites need at least ten entries.
                    if (instructionsClicks == 0) {
                        scene = 3;
                        selection = 1;
                        subScene = selection;
                        midlet.gameCanvas.introPhase = 0;
                        midlet.gameCanvas.truckX = 240;
                        midlet.gameCanvas.lives = 3;
                        midlet.gameCanvas.bombCounter = 0;
                        instructionsClicks = 0;
                        midlet.gameCanvas.resetLevel();
                        for (int i6 = 0; i6 < 10; i6++) {
                            midlet.gameCanvas.coinSprites[i6].setSpeed(i6);
                            midlet.gameCanvas.stoneSprites[i6].placeAtStage(i6);
                        }
                        scene = 6;
                    } else {
                        selection = 1;
                        instructionsClicks++;
                    }

                } else if (x >= 35 && x <= 205 && y >= 160 && y <= 200) {
                    // The third row (MAIN MENU) sets sub-page 2, which paint then turns into a
                    // jump to the main menu.
                    if (soundClicks == 0) {
                        scene = 3;
                        selection = 2;
                        subScene = selection;
                        soundClicks = 0;
                    } else {
                        selection = 2;
                        soundClicks++;
                    }
                } else if (x >= 35 && x <= 205 && y >= 200 && y <= 240) {
                    // The fourth row (QUIT) sets sub-page 3, which paint draws as the quit
                    // confirmation.
                    if (scoreClicks == 0) {
                        selection = 3;
                        scene = 3;
                        subScene = selection;
                        scoreClicks = 0;
                    } else {
                        selection = 3;
                        scoreClicks++;
                    }
                }
            } else if (subScene == 0) {
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    subScene = 0;
                    selection = 1;
                } else if (x >= 80 && x <= 240 && y >= 88 && y <= 143) {
                    dragState = 1;
                } else if (x >= 90 && x <= 155 && y >= 260 && y <= 315) {
                    dragState = 2;
                }
            } else if (subScene == 1) {
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    subScene = 0;
                    selection = 2;
                    System.out.println("5555555");
                }
            } else if (subScene == 2) {
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    subScene = 0;
                    selection = 3;
                    System.out.println("66666666");
                }
            } else if (subScene == 3) { //quit dialog
                // In the quit dialog, bottom-right returns to the pause list and bottom-left exits
                // the application.
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    subScene = 0;
                    selection = 4;
                    System.out.println("777777");
                } else if (x >= 0 && x <= 60 && y >= 340 && y <= 400) {
                    exitGame();
                    System.out.println("88888");
                }
            }
        } else if (scene == 6) { //level selection pages
            // Page buttons: the right square moves forward and the left square moves back. On page
            // one the left square returns to the main menu.
            if (menuPage == 0) {
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    slideX = 0;
                    slideY = 0;
                    menuPage = 1;
                } else if (x >= 0 && x <= 60 && y >= 340 && y <= 400) {
                    scene = 2;
                    subScene = 0;
                    selection = 0;
                    menuPage = 0;
                } else if (x >= 10 && x <= 230 && y >= 55 && y <= 275) {
                    // The 42 px squares sit on a 57 px and 60 px pitch and do not overlap, so at
                    // most one cell matches and taps in the gaps select nothing. Locked cells fail
                    // the unlockedLevel test and are ignored.
                    for (int j4 = 0; j4 < 4; j4++) {
                        for (int i5 = 0; i5 < 4; i5++) {
                            if (x > levelGridPos[j4][i5] && x < levelGridPos[j4][i5] + 42 && y > levelGridPosY[j4][i5] && y < levelGridPosY[j4][i5] + 42
                                    && HighScores.unlockedLevel >= keepOut[j4][i5]) {
                                // Picking a level sets it, resets the game canvas and shows it.
                                // scene stays 6, so the level pages reappear if this canvas is
                                // shown again.
                                midlet.gameCanvas.gameLevel = keepOut[j4][i5];
                                midlet.gameCanvas.resetLevel();
                                midlet.display.setCurrent(midlet.gameCanvas);
                                System.out.println("LEVEL===  " + keepOut[j4][i5]);
                            }
                        }
                    }
                }
            } else if (menuPage == 1) {
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    menuPage = 2;
                    slideX = 0;
                    slideY = 0;
                } else if (x >= 0 && x <= 60 && y >= 340 && y <= 400) {
                    slideX = 0;
                    slideY = 0;
                    scene = 6;
                    menuPage = 0;
                } else if (x >= 10 && x <= 230 && y >= 55 && y <= 275) {
                    for (int j4 = 0; j4 < 4; j4++) {
                        for (int i5 = 0; i5 < 4; i5++) {
                            if (x > levelGridPos[j4][i5] && x < levelGridPos[j4][i5] + 42 && y > levelGridPosY[j4][i5] && y < levelGridPosY[j4][i5] + 42
                                    && HighScores.unlockedLevel >= keepOut1[j4][i5]) {
                                midlet.gameCanvas.gameLevel = keepOut1[j4][i5];
                                midlet.gameCanvas.resetLevel();
                                midlet.display.setCurrent(midlet.gameCanvas);
                            }
                        }
                    }
                }
            } else if (menuPage == 2) {
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    slideX = 0;
                    slideY = 0;
                    menuPage = 3;
                } else if (x >= 0 && x <= 60 && y >= 340 && y <= 400) {
                    slideX = 0;
                    slideY = 0;
                    menuPage = 1;
                } else if (x >= 10 && x <= 230 && y >= 55 && y <= 275) {
                    for (int j4 = 0; j4 < 4; j4++) {
                        for (int i5 = 0; i5 < 4; i5++) {
                            if (x > levelGridPos[j4][i5] && x < levelGridPos[j4][i5] + 42 && y > levelGridPosY[j4][i5] && y < levelGridPosY[j4][i5] + 42
                                    && HighScores.unlockedLevel >= keepOut2[j4][i5]) {
                                midlet.gameCanvas.gameLevel = keepOut2[j4][i5];
                                midlet.gameCanvas.resetLevel();
                                midlet.display.setCurrent(midlet.gameCanvas);
                            }
                        }
                    }
                }
            } else if (menuPage == 3) {
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    slideX = 0;
                    slideY = 0;
                    menuPage = 4;
                } else if (x >= 0 && x <= 60 && y >= 340 && y <= 400) {
                    slideX = 0;
                    slideY = 0;
                    menuPage = 2;
                } else if (x >= 10 && x <= 230 && y >= 55 && y <= 275) {
                    for (int j4 = 0; j4 < 4; j4++) {
                        for (int i5 = 0; i5 < 4; i5++) {
                            if (x > levelGridPos[j4][i5] && x < levelGridPos[j4][i5] + 42 && y > levelGridPosY[j4][i5] && y < levelGridPosY[j4][i5] + 42
                                    && HighScores.unlockedLevel >= keepOut3[j4][i5]) {
                                midlet.gameCanvas.gameLevel = keepOut3[j4][i5];
                                midlet.gameCanvas.resetLevel();
                                midlet.display.setCurrent(midlet.gameCanvas);
                            }
                        }
                    }
                }
            } else if (menuPage == 4) {
                // The right square on page five is home. It returns to the main menu and, when no
                // game is in progress (continueMode 0), clears musicPaused and restarts the intro
                // music.
                if (x >= 180 && x <= 240 && y >= 340 && y <= 400) {
                    if (continueMode == 0) {
                        try {
                            musicPaused = false;
                            introPlayer.start();
                        } catch (Exception e) {
                        }
                        System.out.println("ninaninaninaninanina" + continueMode);
                    } else {
                        System.out.println("olsenolsenolsen+olsencountinueolsen" + continueMode);
                    }
                    subScene = 0;
                    scene = 2;
                    menuPage = 0;
                } else if (x >= 0 && x <= 60 && y >= 340 && y <= 400) {
                    slideX = 0;
                    slideY = 0;
                    menuPage = 3;
                } else if (x >= 10 && x <= 230 && y >= 55 && y <= 225) {
                    for (int j4 = 0; j4 < 3; j4++) {
                        for (int i5 = 0; i5 < 4; i5++) {
                            if (x > levelGridPos[j4][i5] && x < levelGridPos[j4][i5] + 42 && y > levelGridPosY[j4][i5] && y < levelGridPosY[j4][i5] + 42
                                    && (j4 != 2 || i5 != 3) && HighScores.unlockedLevel >= keepOut4[j4][i5]) {
                                midlet.gameCanvas.gameLevel = keepOut4[j4][i5];
                                midlet.gameCanvas.resetLevel();
                                midlet.display.setCurrent(midlet.gameCanvas);
                            }
                        }
                    }
                }
            }
        } else if (scene == 7) {
            // A tap on the score card first raises saved progress to the finished level and stores
            // it. Level 75, the last one on page five, returns to the main menu with continueMode
            // 0 and calls levelFailed. Any other level resets the level, clears the collection
            // counters and goes back to the game canvas.
            if (CoinDozerCanvas.gameLevel == 75) {
                // Raises unlockedLevel to the finished level but never lowers it. For example, 3
                // becomes 5 after level 5, and stays 3 after replaying level 2.
                if (HighScores.unlockedLevel <= CoinDozerCanvas.gameLevel) {
                    HighScores.unlockedLevel = CoinDozerCanvas.gameLevel;
                }
                HighScores.saveProgress();
                menuPage = 0;
                continueMode = 0;
                scene = 2;
                midlet.display.setCurrent(midlet.menuCanvas);
                midlet.gameCanvas.levelFailed();
            } else {
                if (HighScores.unlockedLevel <= CoinDozerCanvas.gameLevel) {
                    HighScores.unlockedLevel = CoinDozerCanvas.gameLevel;
                }
                HighScores.saveProgress();
                midlet.gameCanvas.resetLevel();
                // The counters are cleared after resetLevel, so the next score card starts from
                // zero.
                CoinDozerCanvas.stonesBCollected = 0;
                CoinDozerCanvas.stonesACollected = 0;
                CoinDozerCanvas.stonesCCollected = 0;
                CoinDozerCanvas.bonusCollected = 0;
                CoinDozerCanvas.bombsHit = 0;
                midlet.display.setCurrent(midlet.gameCanvas);
            }
        } else if (scene == 9) {
            // A tap on the story screen opens level selection on whatever page menuPage already
            // holds.
            CoinDozerCanvas.gameState = 0;
            scene = 6;
            subScene = 0;
        }
    }

    /**
     * Ends any hold-to-scroll started in pointerPressed on any page.
     */
    public void pointerReleased(int x, int y) {
        dragState = 0;
    }

    public void keyReleased(int keyCode) {
    }

    /**
     * Calls destroyApp itself before notifyDestroyed, because the application manager does not
     * call destroyApp after notifyDestroyed. Without this call the midlet's cleanup would not run.
     */
    void exitGame() {
        midlet.destroyApp(false);
        midlet.notifyDestroyed();
    }
}
