/*
 * Runs the in-game screen of a falling-object catching game on a fixed 240x400 display. The
 * constructor loads every image, builds fixed-size pools of sprite objects, calls resetLevel and
 * prepares two sound players. resetLevel then rebuilds those pools for a level and sets its speed,
 * score target and time. Each paint call is one step of the game loop: it advances frame-count
 * schedules, moves the truck, clouds and sprites, respawns sprite waves, draws the HUD and moves
 * gameState from play (0) through a one-frame decision (1) to a failed (2) or won (3) screen.
 * Touch input moves the truck, leaves for the menu, or repeats or advances the level. Much of the
 * state is static, and the sprite classes receive this canvas so they can read and write its
 * fields.
 */
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * No method here calls repaint, so the game advances only as often as the platform is asked to
 * paint this canvas.
 */
public class CoinDozerCanvas extends Canvas {

    /**
     * Owning MIDlet; used to switch the display and to reach menuCanvas and gameCanvas.
     */
    CoinDozer_240_400_TS midlet;
    /**
     * Filled in by loadSounds, which the constructor calls last; sprites rebuilt in paint and
     * resetLevel after that receive the prepared player.
     */
    Player goldCoinPlayer;
    Player crackPlayer;
    
    /**
     * One diamond sprite; paint starts updating it once frame 150 sets showDiamond.
     */
    DiamondSprite diamondSprite;
    /**
     * Four bomb slots; paint updates between one and four of them depending on the level number.
     */
    StoneSprite[] bombSprites = new StoneSprite[4];
    Stone[] heartSprites = new Stone[4];
    FallingItem[] dropSprites = new FallingItem[4];
    
    /**
     * Ten slots each for coinSprites and stoneSprites. Slot i starts at yPositions[i], so the ten
     * sprites are staggered above the top edge.
     */
    public FallingItem2[] coinSprites = new FallingItem2[10];
    public ScrollingSprite[] stoneSprites = new ScrollingSprite[10];
    public Coin[] snowSprites = new Coin[40];
    
   
    int screenWidth, screenHeight;
    
    int truckHeight = 0;
    int truckWidth = 0;
    int spawnX, spawnY;

    /**
     * Stays 1 until the first ScrollingSprite wave is built in paint; only after that does paint
     * render stoneSprites.
     */
    static int spawnPhase = 1;

    /**
     * Values 2, 3 and 4 select a truck animation in paint; paint sets it back to 0 once truckFrame
     * passes 3, and any other value draws the resting truck.
     */
    static int truckState = 0;
    /**
     * Nine lives per attempt; paint ends play at zero or below, and tapping either result screen
     * restores nine.
     */
    static int lives = 9;
    /**
     * Set by resetLevel from 5 to 13 by level; paint passes speedStep + 1 to the drop sprites.
     */
    static int speedStep = 4;
    static int spareX = 0;
    static int spareY = 0;
    static int spareZ = 0;
    static int spareA = 0;
    static int spareB = 0;
    static int spareC = 0;
    public static int score = 0;
    public static int spareE = 0;
    public static int resetCounter = 0;
    public static int showStone = 0;
    // counts for the score card
    public static int stonesACollected = 0;
    public static int stonesBCollected = 0;
    public static int stonesCCollected = 0;
    public static int bonusCollected = 0;
    public static int bombsHit = 0;
    public static int heartsCollected = 0;
    
    static int spareH = 6;
    static int spareI = 0;
    
    /**
     * Starts off the right edge; the intro in paint slides it left 10 px per frame: 240, 230, ...
     * 70, 60, so the slide stops after 18 frames at x = 60.
     */
    int truckX = 240;
    /**
     * Top of the truck image; paint draws it with anchor 17 (TOP | HCENTER), so truckX is the
     * truck's centre.
     */
    int truckY = 305;
    int waterX = 0;
    int waterY = 370;
    static int spareN = 1;
    static int spareO = 10;
    
    int lifeOffset = 0;
    int truckFrame;
    int cloud1X = -10;
    int cloud1Y = 10;
    int cloud2X = 240;
    int cloud2Y = 10;
    int cloud3X = 190;
    int cloud3Y = 10;
    int frameCounter;
    int coinSpawnX;
    int coinSpawnY = -10;
    int offsetA = -15;
    int offsetB = -20;
    int offsetC = -25;
    
    int diamondX, diamondY, bombX, bombY;
    
    int tmpX, tmpY;
    int spareJ = 0;
    /**
     * stepUnit and spawnGap are read by the delaysA and delaysB initializers below. Field
     * initializers run in declaration order, so those arrays keep the values 30 and 10 even when
     * paint later changes spawnGap.
     */
    int stepUnit = 30;
    int spawnGap = 10;
    int dropX, dropY;
    long startTime = System.currentTimeMillis();
    long durationMs = 60000L;
    static int spareAq = 1;
    static Image[] stoneImagesA = new Image[8];
    static Image[] stoneImagesB = new Image[8];
    static Image[] stoneImagesC = new Image[8];
    static Image[] coinWaterImages = new Image[3];
    static Image[] activeImages = new Image[8];
    static Image[] activeImagesB = new Image[8];
    
    static Image[] bombImages = new Image[3];
    static Image[] waterBallImages = new Image[8];
    static Image[] stoneImages = new Image[5];
    static Image[] truckFramesA = new Image[8];
    static Image[] truckFramesB = new Image[8];
    static Image[] truckFrames = new Image[8];
    static Image[] waterAnimImages = new Image[2];
    static Image[] waterFrames = new Image[6];
    static Image[] fireImages = new Image[2];
    static Image[] dropImages = new Image[4];
    
    static Image backgroundImage;
    static Image truckImage;
    static Image diamondImageA;
    static Image diamondImageB;
    static Image diamondImageC;
    static Image gameOverImage;
    static Image youWonImage;
    static Image youWonText;
    static Image gameOverText;
    static Image lifeImage;
    static Image truckCoinsImage;
    static Image backgroundImage2;
    static Image excellentImage;
    static Image superbImage;
    static Image truckHeartImage;
    static Image starImage1;
    static Image starImage2;
    static Image snowImage;
    static Image starImage;
    static Image boxImage;
    
    Random random = new Random();
    /**
     * Paths for the drop sprites; paint passes yPathB and xPathD, and yPathB starts as 17 zeros.
     */
    static int[] xPathA = new int[]{10, 24, 40, 56, 66, 73, 78, 80, 83, 80, 74, 64, 47, 32, 18, 10};
    static int[] yPathA = new int[]{60, 74, 90, 106, 116, 123, 128, 130, 133, 130, 124, 114, 97, 82, 68, 60};
    static int[] xPathB = new int[]{110, 124, 140, 156, 166, 173, 178, 180, 183, 180, 174, 164, 147, 132, 118, 110};

    static int[] xPathC = new int[]{214, 194, 182, 170, 160, 153, 152, 147, 149, 151, 156, 162, 177, 188, 209, 215};
    static int[] yPathC = new int[]{114, 94, 82, 70, 60, 53, 52, 47, 49, 51, 56, 62, 77, 88, 109, 115};
    static int[] yPathD = new int[]{164, 144, 132, 120, 110, 103, 102, 97, 99, 101, 106, 112, 127, 138, 159, 165};
    static int[] xPathD = new int[]{2, 14, 27, 45, 59, 83, 109, 132, 155, 178, 205, 223, 240, 257, 270, 320};
    static int[] yPathB = new int[17];
    /**
     * Eleven x positions, but the draws below take indices 0 to 9 (randomRange(10, 0)), 0 to 8 or
     * 0 to 4.
     */
    int[] xPositions = new int[]{   20, 30, 50, 70, 90, 110, 130, 150, 180, 200, 220};    
    /**
     * Negative y values, so sprites start above the screen and fall in; only indices 0 to 9 are
     * read.
     */
    int[] yPositions = new int[]{
            -100, -200, -300, -400, -450, -500,
            -100, -200, -300, -400, -450, -500,
            -100, -200
        };
    /**
     * delaysA[1] is 10 * 5 = 50 and delaysB[2] is 30 * 2 = 60. paint copies the entry for each
     * stone sprite it renders into tmpX and tmpY.
     */
    int[] delaysA = new int[]{spawnGap * 1, spawnGap * 5, spawnGap * 1, spawnGap * 5, spawnGap * 1, spawnGap * 5,
            spawnGap * 1, spawnGap * 5, spawnGap * 3, spawnGap * 5, spawnGap * 3, spawnGap * 3};
    int[] delaysB = new int[]{stepUnit * 1, stepUnit * 1, stepUnit * 2, stepUnit * 2, stepUnit * 3, stepUnit * 3,
            stepUnit * 4, stepUnit * 4, stepUnit * 5, stepUnit * 5, stepUnit * 6, spawnGap * 3};
    
    Image blueBallImage;
    Image blueBallImage1;
    Image blueBallImage2;
    Image greenBallImage;
    Image greenBallImage1;
    Image greenBallImage2;
    Image pinkBallImage;
    Image pinkBallImage1;
    Image pinkBallImage2;
    Image redBallImage;
    Image redBallImage1;
    Image redBallImage2;
     
    Image cloudImage;
    Image cloudImage2;
    Image pauseButtonImage;
    Image waterImage;
    Image lifeBarImage;
    
    /**
     * One time limit per level, indexed by gameLevel - 1; all 75 are set to 90 in the constructor.
     */
    int[] levelTimes = new int[75];
    
    int snowX = 0;
    int snowY = -20;
    int introPhase = 0;
    // written by the sprites
    int diamondType = 0;
    int worldIndex = 0;
    int stoneState = 0;
    int savedX = 0;
    int coinY = 0;
    int coinOffsetX, coinOffsetY, fireOffsetX, fireOffsetY;
    /**
     * Set to 1 by paint every 150 frames; while it is 1 the diamond is updated each frame.
     */
    static int showDiamond;
    static int showBombs = 0;
    static int showLife = 0;
    boolean levelStarted = false;
    boolean spareFlag1 = false;
    boolean spareFlag2 = false;
    boolean spareFlag3 = false;
    boolean spareFlag4 = false;
    boolean spareFlag5 = false;
    int spareW = 0;
    
    static int spareBX = 0;
    static int spareBY = 0;
    /**
     * 0 = playing, 1 = deciding the result, 2 = target missed screen, 3 = target met screen.
     */
    static int gameState = 0;
    /**
     * Level number from 1 to 75; nextLevel caps it at 75, and the backgrounds, truck frames, bomb
     * count and drop sprites all depend on it.
     */
    public static int gameLevel = 1;
    /**
     * gameLevel * 1000, set in resetLevel.
     */
    public static int targetScore = 0;
    public static int spareCC = 0;
    public static int cloudWidth1;
    public static int cloudWidth2;
    /**
     * Remaining time in units of 15 frames; paint counts it down, and any amount left when the
     * target is reached is added to the score.
     */
    int timeLeft = 0;
    int waterFrame = 0;
   
    int spareCH = 0;
    static int bombCounter = 0;
 
    /**
     * Copies of truckX and truckY - 15 at construction (240 and 290), because initializers run top
     * to bottom after those fields are set.
     */
    int truckStartX = truckX;
    int truckOffsetY = truckY - 15;
    int touchX;
    
    /**
     * The constructor draws 2 to 6 and the tap handlers draw 1 to 5; paint maps 1 to 6 to a praise
     * message on the won screen.
     */
    public static int messageIndex;
    public static int spareL = 0;
    String  message = "";
    /**
     * Loads BitmapFont and then all canvas images inside one try, so the first missing resource
     * skips every image after it and the resetLevel call; the failure is only printed. The sprite
     * pools are then built again outside the try, so they exist even if loading stopped early, and
     * the sound players are prepared last.
     */
    CoinDozerCanvas(CoinDozer_240_400_TS midlet) {
  
        try {
            // Gives 2 to 6: the remainder is in 0 to 4, plus 2.
            messageIndex = randomRange(5, 2);
        } catch(Exception e) {
            System.out.println("levelupNum" + e);
        }
        
        this.midlet = midlet;
        screenWidth = 240;
        screenHeight = 400;
        
        // Every level gets 90 time units, 90 * 15 = 1350 frames.
        for (int i = 0; i < levelTimes.length; i++) {
            levelTimes[i] = 90;
        }
        
      
        BitmapFont.loadImages();
    
        try {
            truckImage = Image.createImage("/game/truck.png");
            lifeImage = Image.createImage("/game/life.png");
            System.out.println("ffffffffffffffffffffffffffffffffffffffffffffffffff");
            truckCoinsImage = Image.createImage("/game/truck_coins.png");
            truckHeartImage = Image.createImage("/game/truck_heart.png");
            excellentImage = Image.createImage("/game/excellent.png");
            superbImage = Image.createImage("/game/superb.png");
            
            truckFramesA[0] = Image.createImage("/game/truck1.png");
            truckFramesA[1] = Image.createImage("/game/truck2.png");
            truckFramesA[2] = Image.createImage("/game/truck3.png");
            truckFramesA[3] = Image.createImage("/game/truck4.png");
            truckFramesA[4] = Image.createImage("/game/truck5.png");
            truckFramesA[5] = Image.createImage("/game/truck6.png");
            truckFramesA[6] = Image.createImage("/game/truck_heart.png");
            truckFramesA[7] = Image.createImage("/game/truck.png");
            
            truckFramesB[0] = Image.createImage("/game/truck1/truck1.png");
            truckFramesB[1] = Image.createImage("/game/truck1/truck2.png");
            truckFramesB[2] = Image.createImage("/game/truck1/truck3.png");
            truckFramesB[3] = Image.createImage("/game/truck1/truck4.png");
            truckFramesB[4] = Image.createImage("/game/truck1/truck5.png");
            truckFramesB[5] = Image.createImage("/game/truck1/truck6.png");
            truckFramesB[6] = Image.createImage("/game/truck1/truck_heart.png");
            truckFramesB[7] = Image.createImage("/game/truck1/truck.png");
            
            lifeBarImage = Image.createImage("/game/lifebar.png");
            starImage1 = Image.createImage("/intro/star1.png");
            starImage2 = Image.createImage("/intro/star2.png");
            fireImages[0] = Image.createImage("/game/fire1.png");
            fireImages[1]= Image.createImage("/game/fire2.png");
            gameOverText = Image.createImage("/game/txtgameover.png");
            
            // Static and loaded only while null, so later canvases reuse the first loaded copy.
            if (backgroundImage2 == null) {
                backgroundImage2 = Image.createImage("/game/bg1.png");
            }
            
            bombImages[0] = Image.createImage("/game/bomb1.png");
            bombImages[1] = Image.createImage("/game/bomb2.png");
            bombImages[2] = Image.createImage("/game/bomb3.png");
            waterBallImages[0] = Image.createImage("/game/wtr1.png");
            waterBallImages[1] = Image.createImage("/game/wtr2.png");
            waterBallImages[2] = Image.createImage("/game/wtr3.png");
                        
            // Default water ball until paint chooses one per coin sprite.
            waterImage = waterBallImages[0];
            
            coinWaterImages[0] = Image.createImage("/game/coinwater1.png");
            coinWaterImages[1] = Image.createImage("/game/coinwater2.png");
            coinWaterImages[2] = Image.createImage("/game/coinwater3.png");
            dropImages[0] = Image.createImage("/game/img1.png");
            dropImages[1] = Image.createImage("/game/img2.png");
            dropImages[2] = Image.createImage("/game/img3.png");
            dropImages[3] = Image.createImage("/game/img4.png");
            waterAnimImages[0]= Image.createImage("/game/water_anim1.png");
            waterAnimImages[1] = Image.createImage("/game/water_anim2.png");
            waterFrames[0] = Image.createImage("/game/water1.png");
            waterFrames[1] = Image.createImage("/game/water2.png");
            waterFrames[2] = Image.createImage("/game/water3.png");
            waterFrames[3] = Image.createImage("/game/water4.png");
            waterFrames[4] = Image.createImage("/game/water5.png");
            waterFrames[5] = Image.createImage("/game/water6.png");
            // Truck size is measured from the plain truck image.
            truckWidth = truckImage.getWidth();
            truckHeight = truckImage.getHeight();
            backgroundImage = Image.createImage("/game/bg.png");
            gameOverImage = Image.createImage("/game/gameover.png");
            youWonImage = Image.createImage("/game/ywon.png");
            youWonText = Image.createImage("/game/txtyou-won.png");
            blueBallImage = Image.createImage("/game/sblue.png");
            blueBallImage1 = Image.createImage("/game/sblue1.png");
            blueBallImage2 = Image.createImage("/game/sblue2.png");
            greenBallImage = Image.createImage("/game/sgreen.png");
            greenBallImage1 = Image.createImage("/game/sgreen1.png");
            greenBallImage2 = Image.createImage("/game/sgreen2.png");
            pinkBallImage = Image.createImage("/game/spink.png");
            pinkBallImage1 = Image.createImage("/game/spink1.png");
            pinkBallImage2 = Image.createImage("/game/spink2.png");
            redBallImage = Image.createImage("/game/sred.png");
            redBallImage1 = Image.createImage("/game/sred1.png");
            redBallImage2 = Image.createImage("/game/sred2.png");
            boxImage = Image.createImage("/game/box.png");
            pauseButtonImage = Image.createImage("/game/pausebtn.png");
            
            stoneImages[0] = Image.createImage("/game/stone1.png");
            stoneImages[1] = Image.createImage("/game/stone2.png");
            stoneImages[2] = Image.createImage("/game/stone3.png");
            stoneImages[3] = Image.createImage("/game/stone4.png");
            stoneImages[4] = Image.createImage("/game/stone5.png");
            stoneImagesA[0] = Image.createImage("/game/s1.png");
            stoneImagesA[1] = Image.createImage("/game/s2.png");
            stoneImagesA[2] = Image.createImage("/game/s3.png");
            stoneImagesA[3] = Image.createImage("/game/s4.png");
            stoneImagesA[4] = Image.createImage("/game/s5.png");
            
            stoneImagesA[5] = Image.createImage("/game/s6.png");
            stoneImagesA[6] = Image.createImage("/game/s7.png");
            stoneImagesA[7] = Image.createImage("/game/s8.png");
            
            stoneImagesB[0] = Image.createImage("/game/g1.png");
            stoneImagesB[1] = Image.createImage("/game/g2.png");
            stoneImagesB[2] = Image.createImage("/game/g3.png");
            stoneImagesB[3] = Image.createImage("/game/g4.png");
            stoneImagesB[4] = Image.createImage("/game/g5.png");
            stoneImagesB[5] = Image.createImage("/game/g6.png");
            stoneImagesB[6] = Image.createImage("/game/g7.png");
            stoneImagesB[7] = Image.createImage("/game/g8.png");
            
            stoneImagesC[0] = Image.createImage("/game/b1.png");
            stoneImagesC[1] = Image.createImage("/game/b2.png");
            stoneImagesC[2] = Image.createImage("/game/b3.png");
            stoneImagesC[3] = Image.createImage("/game/b4.png");
            stoneImagesC[4] = Image.createImage("/game/b5.png");
            stoneImagesC[5] = Image.createImage("/game/b6.png");
            stoneImagesC[6] = Image.createImage("/game/b7.png");
            stoneImagesC[7] = Image.createImage("/game/b8.png");
            
            cloudImage = Image.createImage("/game/cloud.png");
            cloudImage2 = Image.createImage("/game/cloud1.png");
            snowImage = Image.createImage("/game/snow.png");
            starImage = Image.createImage("/game/star.png");
            
            // Stage 0 sets activeImages to the s* set and activeImagesB to the b* set;
            // activeImagesB is changed again at the end of the constructor.
            setStageImages(0);
            
            diamondImageA = blueBallImage;
            diamondImageB = blueBallImage1;
            diamondImageC = blueBallImage2;
            resetLevel();

        } 
        
        catch (Exception e) {
            System.out.println("Exception while creating coin images");
        }

        // Coin and stone sprite i share one spawn point: x from 20 to 199 and y = yPositions[i],
        // for example -300 for i = 2.
        for (int i = 0; i < 10; i++) {
            coinSpawnX = randomRange(180, 20);
            // The result is discarded; the call only advances the shared generator.
            randomRange(10, 0);
            coinSpawnY = yPositions[i];
            coinSprites[i] = new FallingItem2(coinSpawnX, coinSpawnY, this, i);
            stoneSprites[i] = new ScrollingSprite(coinSpawnX, coinSpawnY, this, i, goldCoinPlayer);
        }

        // Index 0 to 4 for both axes, so the diamond starts at x 20 to 90 and y from -100 to -450.
        int diamondXIndex = randomRange(5, 0);
        diamondX = xPositions[diamondXIndex];
        int diamondYIndex = randomRange(5, 0);
        diamondY = yPositions[diamondYIndex];
        diamondSprite = new DiamondSprite(diamondX, diamondY, this);

        // Bombs take yIndex 0 to 2, so they start at -100, -200 or -300.
        for (int i = 0; i < 4; i++) {
            int xIndex = randomRange(10, 0);
            bombX = xPositions[xIndex];
            int yIndex = randomRange(3, 0);
            bombY = yPositions[yIndex];
            spawnX = xPositions[xIndex];
            spawnY = yPositions[yIndex];
            bombSprites[i] = new StoneSprite(bombX, bombY, this);
            heartSprites[i] = new Stone(spawnX, spawnY, this);
        }

        // Replaces the heart sprites made in the loop above with fresh random positions.
        for (int i = 0; i < 4; i++) {
            int xIndex = randomRange(10, 0);
            int yIndex = randomRange(3, 0);
            spawnX = xPositions[xIndex];
            spawnY = yPositions[yIndex];
            heartSprites[i] = new Stone(spawnX, spawnY, this);
        }

        // The random dropY from -100 to -91 is always overwritten below by yPositions[i], so each
        // of the four drops starts 100 px above the one before it.
        for (int i = 0; i < 4; i++) {
            dropX = randomRange(200, 0);
            dropY = randomRange(10, -100);

            if (i == 0) {
                dropY = yPositions[0];
            }

            if (i == 1) {
                dropY = yPositions[1];
            }

            if (i == 2) {
                dropY = yPositions[2];
            }

            if (i == 3) {
                dropY = yPositions[3];
            }

            dropSprites[i] = new FallingItem(dropX, dropY, this);
        }

        // Forty snow sprites spread across x 0 to 239, starting between y -50 and -41.
        for (int i = 0; i < 40; i++) {
            snowX = randomRange(240, 0);
            snowY = randomRange(10, -50);
            snowSprites[i] = new Coin(snowX, snowY, this, i);
        }

        // Replaces the b* set chosen by setStageImages, so the stone sprites start with the g*
        // images.
        activeImagesB = stoneImagesB;
        loadSounds();
    }

    /**
     * Only stage 0 changes anything; other values leave both image arrays as they are.
     */
    public void setStageImages(int stage) {
        if (stage == 0) {
            activeImages = stoneImagesA;
            activeImagesB = stoneImagesC;
        }
    }

    /**
     * Creates, realizes and prefetches two MP3 players from jar resources. Prefetching up front
     * reduces the delay when a player is later started. Each player has its own try, so a failure
     * in one, including a missing resource, does not stop the other.
     */
    public void loadSounds() {
        InputStream stream = this.getClass().getResourceAsStream("/crack.mp3");

        try {
            this.crackPlayer = Manager.createPlayer(stream, "audio/mp3");
            this.crackPlayer.realize();
            this.crackPlayer.prefetch();
        } catch (MediaException e) {
            System.out.println("MediaException: " + e);
        } catch (Exception e) {
            System.out.println("Exception: " + e);
        }

        stream = this.getClass().getResourceAsStream("/goldcoin.mp3");

        try {
            this.goldCoinPlayer = Manager.createPlayer(stream, "audio/mp3");
            this.goldCoinPlayer.realize();
            this.goldCoinPlayer.prefetch();
        } catch (MediaException e) {
            System.out.println("MediaException: " + e);
        } catch (Exception e) {
            System.out.println("Exception: " + e);
        }
    }

    /**
     * Starts or stops the crack player depending on the text of the third menu label. A missing
     * player ends in the catch and is only printed.
     */
    public void updateSound() {
        try {
            if (MenuCanvas.menuLabels[2].equals("SOUND OFF")) {
                this.crackPlayer.stop();
            } else {
                this.crackPlayer.start();
            }
        } catch (Exception e) {
            System.out.println("ExceptionExceptionException = " + e);
        }

    }

    // True when a corner or the centre of the second box lies inside the first box.
    public boolean checkCollision(Graphics graphics, int x, int y, int width, int height, int otherX, int otherY, int otherWidth, int otherHeight) {
        // Every test is strict, so a point lying exactly on the first box's edge does not count.
        // With the first box at (0,0,10,10) and the second at (5,5,20,20), the second box's
        // top-left (5,5) is inside, so the result is true. With the second box at (10,0,4,4), no
        // tested point has x strictly below 10, so the result is false.
        boolean collides = false;
        if (otherX > x && otherX < x + width && otherY > y && otherY < y + height) {
            collides = true;
        } else if (otherX + otherWidth > x && otherX + otherWidth < x + width && otherY > y && otherY < y + height) {
            collides = true;
        } else if (otherX + otherWidth > x && otherX + otherWidth < x + width && otherY + otherHeight > y && otherY + otherHeight < y + height) {
            collides = true;
        } else if (otherX > x && otherX < x + width && otherY + otherHeight > y && otherY + otherHeight < y + height) {
            collides = true;
        } else if (otherX + otherWidth / 2 > x && otherX + otherWidth / 2 < x + width && otherY + otherHeight / 2 > y && otherY + otherHeight / 2 < y + height) {
            collides = true;
        } else {
            collides = false;
        }

        return collides;
    }

    /**
     * Called once per frame. It picks the truck frame set and background, then does the work of
     * the current gameState. In play it updates timers and end conditions, animates the truck and
     * scenery, updates each sprite group on its frame schedule and draws the HUD last so it stays
     * on top.
     */
    public void paint(Graphics graphics) {

        // Even levels use the truck frames from /game, odd levels use those from /game/truck1.
        if (gameLevel % 2 == 0) {
            truckFrames = truckFramesA;
        } else {
            truckFrames = truckFramesB;
        }

        // Counts every paint call in every state; all the schedules below key off it, and
        // resetLevel sets it back to 0.
        ++this.frameCounter;
        // Levels divisible by 3 or 4 (3, 4, 6, 8, 9, 12 ...) use bg1; all others use bg.
        if (gameLevel % 3 != 0 && gameLevel % 4 != 0) {
            graphics.drawImage(backgroundImage, 0, 0, 20);
        } else {
            graphics.drawImage(backgroundImage2, 0, 0, 20);
        }

        if (gameState == 0) {
            try {
                // Menu music is stopped on every play frame; a missing player only prints the
                // exception.
                MenuCanvas.gamePlayer.stop();
            } catch (Exception e) {
                System.out.println("ExceptionExceptionException = " + e);
            }

            int i;
            if (this.introPhase == 0) {
                this.truckX -= 10;
                if (this.truckX < 70) {
                    this.introPhase = 1;
                }
            }

            // Even levels only. waterFrame steps every third frame and wraps after 1, so each of
            // the two water images shows for three frames.
            if (gameLevel % 2 == 0) {
                if (this.frameCounter % 3 == 0) {
                    ++this.waterFrame;
                }

                if (this.waterFrame > 1) {
                    this.waterFrame = 0;
                }

                graphics.drawImage(waterAnimImages[this.waterFrame], this.waterX, this.waterY, 20);
            }

            // One time unit per 15 frames; for example, 90 units run out after 1350 frames.
            if (this.frameCounter % 15 == 0) {
                --this.timeLeft;
            }

            if (this.timeLeft <= 0) {
                gameState = 1;
            }

            // Reaching the target adds the remaining time as a bonus: score 3050, target 3000 and
            // 20 units left give 3070. All three end checks only set the state, so the rest of
            // this frame is still drawn.
            if (score >= targetScore) {
                gameState = 1;
                score += this.timeLeft;
            }

            if (lives <= 0) {
                gameState = 1;
            }

            // Even levels draw the snow sprites with the star image instead of the snow image.
            for (i = 0; i < 40; ++i) {
                if (gameLevel % 2 == 0) {
                    this.snowSprites[i].draw(graphics, starImage);
                } else {
                    this.snowSprites[i].draw(graphics, snowImage);
                }
            }

            // State 4 steps truckFrame every second frame, raises truckOffsetY 5 px per frame from
            // 290 to 205 and then restarts it, and draws coins 30 px above the resting truck.
            // State 3 steps every frame and shows the heart truck. State 2 plays
            // truckFrames[truckFrame]. Each ends once truckFrame passes 3 and leaves it at 3.
            if (truckState == 4) {
                if (this.frameCounter % 2 == 0) {
                    ++this.truckFrame;
                }

                if (this.truckFrame > 3) {
                    truckState = 0;
                    this.truckFrame = 3;
                }

                if (this.truckOffsetY > this.truckY - 100) {
                    this.truckOffsetY -= 5;
                } else {
                    this.truckOffsetY = this.truckY - 15;
                }

                graphics.drawImage(truckCoinsImage, this.truckX, this.truckY - 30, 17);
                graphics.drawImage(truckFrames[7], this.truckX, this.truckY, 17);
            } else if (truckState == 3) {
                ++this.truckFrame;
                if (this.truckFrame > 3) {
                    truckState = 0;
                    this.truckFrame = 3;
                }

                graphics.drawImage(truckFrames[6], this.truckX, this.truckY, 17);
            } else if (truckState == 2) {
                if (this.frameCounter % 2 == 0) {
                    ++this.truckFrame;
                }

                if (this.truckFrame > 3) {
                    truckState = 0;
                    this.truckFrame = 3;
                }

                graphics.drawImage(truckFrames[this.truckFrame], this.truckX, this.truckY, 17);
            } else {
                graphics.drawImage(truckFrames[7], this.truckX, this.truckY, 17);
            }

            // Fixed offsets handed to the sprites every frame.
            this.coinOffsetX = 4;
            this.coinOffsetY = 3;
            this.fireOffsetX = 2;
            this.fireOffsetY = 4;
            // Widths are published in static fields on every frame for code outside this method.
            cloudWidth1 = cloudImage.getWidth();
            cloudWidth2 = cloudImage2.getWidth();
            graphics.drawImage(cloudImage, this.cloud1X, this.cloud1Y, 20);
            graphics.drawImage(cloudImage2, this.cloud2X, this.cloud2Y + 5, 20);
            graphics.drawImage(cloudImage, this.cloud3X, this.cloud3Y + 10, 20);
            // Cloud 1 moves 1 px every 2 frames, cloud 2 every 3 and cloud 3 every 4. Each jumps
            // back to its own x when it passes the right edge: 0, -150 and -50.
            if (this.frameCounter % 2 == 0) {
                ++this.cloud1X;
            }

            if (this.frameCounter % 3 == 0) {
                ++this.cloud2X;
            }

            if (this.frameCounter % 4 == 0) {
                ++this.cloud3X;
            }

            if (this.cloud1X > 240) {
                this.cloud1X = 0;
            }

            if (this.cloud2X > this.screenWidth) {
                this.cloud2X = -150;
            }

            if (this.cloud3X > 240) {
                this.cloud3X = -50;
            }

            // Only coin sprites 0 to 3 are updated. i = 0 uses the s* images with water ball 3, i
            // = 1 the g* images with ball 2, and i = 2 and i = 3 the b* images with ball 1.
            // waterImage is therefore left at ball 1 for the stone sprites below. The randomRange
            // results are discarded.
            for (i = 0; i < 4; ++i) {
                randomRange(2, 0);
                if (i != 0 && i != 7) {
                    if (i != 1 && i != 6) {
                        if (i != 2 && i != 5) {
                            if (i == 3) {
                                this.activeImages = stoneImagesC;
                                this.waterImage = waterBallImages[0];
                            } else if (i == 4) {
                                this.activeImages = stoneImagesB;
                                this.waterImage = waterBallImages[1];
                            }
                        } else {
                            this.activeImages = stoneImagesC;
                            this.waterImage = waterBallImages[0];
                        }
                    } else {
                        this.activeImages = stoneImagesB;
                        this.waterImage = waterBallImages[1];
                    }
                } else {
                    this.activeImages = stoneImagesA;
                    this.waterImage = waterBallImages[2];
                }

                randomRange(5, 0);
                this.coinSprites[i].drawAndUpdate(graphics, i, this.coinOffsetX, this.coinOffsetY, this.activeImages, this.waterImage);
            }

            // After the first wave, only stone sprites 2 to 8 are drawn. tmpX and tmpY carry that
            // index's delays; for i = 2 they are 10 and 60.
            if (spawnPhase == 0) {
                for (i = 2; i < 9; ++i) {
                    this.tmpX = this.delaysA[i];
                    this.tmpY = this.delaysB[i];
                    this.stoneSprites[i].render(graphics, i, this.coinOffsetX, this.coinOffsetY, this.activeImagesB, this.waterImage);
                }
            }

            // once, in the first frame of each 30th time unit (a time unit lasts 15 frames)
            if (this.timeLeft % 30 == 0 && this.frameCounter % 15 == 1) {
                // Just after resetLevel, frame 1 with timeLeft 90 builds a wave at once. Later
                // waves come at timeLeft 60, 30 and 0, for example at frame 451 when 60 was
                // reached at frame 450. Stone x here is only 0 to 9. At i = 0, spawnGap becomes 20
                // to 119 while it is below 180, and 10 otherwise.
                for (i = 0; i < 10; ++i) {
                    this.coinSpawnX = randomRange(10, 0);
                    randomRange(10, 0);
                    this.coinSpawnY = this.yPositions[i];
                    if (i == 0) {
                        resetCounter = 0;
                        if (spawnGap < 180) {
                            spawnGap = randomRange(100, 20);
                        } else {
                            spawnGap = 10;
                        }
                    }

                    this.stoneSprites[i] = null;
                    this.stoneSprites[i] = new ScrollingSprite(this.coinSpawnX, this.coinSpawnY, this, i, goldCoinPlayer);
                }

                spawnPhase = 0;
            }

            // Every 200 frames all four bombs are rebuilt at x 20 to 219 and y = yPositions[i],
            // and bomb updates are switched on.
            if (this.frameCounter % 200 == 0) {
                for (i = 0; i < 4; ++i) {
                    this.bombX = randomRange(200, 20);
                    randomRange(3, 0);
                    this.bombY = this.yPositions[i];
                    this.bombSprites[i] = null;
                    this.bombSprites[i] = new StoneSprite(this.bombX, this.bombY, this);
                }

                showBombs = 1;
            }

            // Every 350 frames the hearts and the drop sprites are rebuilt. Drops take x from
            // xPositions[0..8] and y = yPositions[i]. Drawing of the heart and the drops is
            // switched on.
            if (this.frameCounter % 350 == 0) {
                for (i = 0; i < 4; ++i) {
                    this.spawnX = randomRange(200, 20);
                    randomRange(3, 0);
                    this.spawnY = this.yPositions[i];
                    this.heartSprites[i] = null;
                    this.heartSprites[i] = new Stone(this.spawnX, this.spawnY, this);
                    this.dropX = this.xPositions[randomRange(9, 0)];
                    if (i == 0) {
                        this.dropY = this.yPositions[0];
                    }

                    if (i == 1) {
                        this.dropY = this.yPositions[1];
                    }

                    if (i == 2) {
                        this.dropY = this.yPositions[2];
                    }

                    if (i == 3) {
                        this.dropY = this.yPositions[3];
                    }

                    this.dropSprites[i] = null;
                    this.dropSprites[i] = new FallingItem(this.dropX, this.dropY, this);
                }

                showLife = 1;
                showStone = 1;
            }

            // Drops appear only on levels 6 to 20, and the tests run in order. Level 12 (multiple
            // of 4) updates drops 1 to 3. Level 9 updates drops 2 and 3. Level 10 updates drop 3
            // once with index 1. Any other odd level, such as 7, updates drop 3 three times per
            // frame, with indices 1, 2 and 3.
            if (showStone == 1 && gameLevel >= 6 && gameLevel <= 20) {
                for (i = 1; i < 4; ++i) {
                    if (gameLevel % 4 == 0) {
                        if (i == 1) {
                            this.dropSprites[i].update(graphics, i, this.speedStep + 1, yPathB, xPathD, dropImages);
                        }

                        if (i == 2) {
                            this.dropSprites[i].update(graphics, i, this.speedStep + 1, yPathB, xPathD, dropImages);
                        }

                        if (i == 3) {
                            this.dropSprites[i].update(graphics, i, this.speedStep + 1, yPathB, xPathD, dropImages);
                        }
                    } else if (gameLevel % 3 == 0) {
                        if (i == 2) {
                            this.dropSprites[i].update(graphics, i, this.speedStep + 1, yPathB, xPathD, dropImages);
                        }

                        if (i == 3) {
                            this.dropSprites[i].update(graphics, i, this.speedStep + 1, yPathB, xPathD, dropImages);
                        }
                    } else if (gameLevel % 2 == 0) {
                        if (i == 1) {
                            this.dropSprites[3].update(graphics, i, this.speedStep + 1, yPathB, xPathD, dropImages);
                        }
                    } else {
                        this.dropSprites[3].update(graphics, i, this.speedStep + 1, yPathB, xPathD, dropImages);
                    }
                }
            }

            // Only the first heart sprite is drawn.
            if (showLife == 1) {
                this.heartSprites[0].draw(graphics, this.lifeOffset, this.fireOffsetX, this.fireOffsetY, lifeImage);
            }

            // The number of bombs depends on the first divisor that matches: 5 gives 4, 4 gives 3,
            // 3 or 2 gives 2, and anything else gives 1. So level 20 gets 4 and level 12 gets 3.
            if (showBombs == 1) {
                if (gameLevel % 5 == 0) {
                    for (i = 0; i < 4; ++i) {
                        this.bombSprites[i].update(graphics, i, this.fireOffsetX, this.fireOffsetY, stoneImages);
                    }
                } else if (gameLevel % 4 == 0) {
                    for (i = 0; i < 3; ++i) {
                        this.bombSprites[i].update(graphics, i, this.fireOffsetX, this.fireOffsetY, stoneImages);
                    }
                } else if (gameLevel % 3 == 0) {
                    for (i = 0; i < 2; ++i) {
                        this.bombSprites[i].update(graphics, i, this.fireOffsetX, this.fireOffsetY, stoneImages);
                    }
                } else if (gameLevel % 2 == 0) {
                    for (i = 0; i < 2; ++i) {
                        this.bombSprites[i].update(graphics, i, this.fireOffsetX, this.fireOffsetY, stoneImages);
                    }
                } else {
                    for (i = 0; i < 1; ++i) {
                        this.bombSprites[i].update(graphics, i, this.fireOffsetX, this.fireOffsetY, stoneImages);
                    }
                }
            }

            if (this.frameCounter % 150 == 0) {
                showDiamond = 1;
            }

            if (showDiamond == 1) {
                this.diamondSprite.update(graphics, this.lifeOffset, this.fireOffsetX, this.fireOffsetY, diamondImageA, diamondImageB, diamondImageC);
            }

            // The pause button is centred at the top; pointerPressed treats x 91 to 149 and y 1 to
            // 59 as its touch area.
            graphics.drawImage(pauseButtonImage, 120, 0, 17);
            BitmapFont.drawLargeText(graphics, "TARGET :" + targetScore, 5, 10, 0, BitmapFont.blackFontImage);
            BitmapFont.drawLargeText(graphics, "SCORE :" + score, 5, 30, 0, BitmapFont.blackFontImage);
            BitmapFont.drawLargeText(graphics, "TIME :" + this.timeLeft, 170, 10, 0, BitmapFont.blackFontImage);

            // Bars are right-aligned (anchor 24 = TOP | RIGHT) from x = 235 leftwards, one per
            // life. The range check inside the loop means no bars are drawn when lives exceeds 9.
            for (i = 0; i < lives; ++i) {
                if (lives <= 9 && lives > 0) {
                    graphics.drawImage(lifeBarImage, 235 - i * lifeBarImage.getWidth(), 25, 24);
                }
            }

            graphics.drawImage(pauseButtonImage, 120, 0, 17);
            System.out.println("gameLevle = " + gameLevel);

        } else if (gameState == 1) {
            
            // State 1 lasts a single frame: it picks the failed or won screen at once. The second
            // test is the complement of the first, so exactly one is taken.
            this.midlet.menuCanvas.toggleGameMusic();
            if (score < targetScore) {
            
                gameState = 2;
            
            } else if (targetScore <= score) {
            
                gameState = 3;
            }

            if (this.frameCounter % 3 == 0) {
                graphics.drawImage(MenuCanvas.pressJoystickImage, 120, 380, 17);
            }

        } 
        
        else if (gameState == 2) {
        
            this.midlet.menuCanvas.toggleGameMusic();            
            graphics.drawImage(gameOverImage, 0, 0, 20);
            graphics.drawImage(boxImage, 120, 10, 17);
            BitmapFont.drawSmallText(graphics, "SCORE :" + score, 120, 20, 20, BitmapFont2.fontBlack);
            BitmapFont2.drawText(graphics, "AH OH! YOU FAILED TO",120, 60, 20, BitmapFont2.fontRed);
            BitmapFont2.drawText(graphics, " MEET THE TARGET RETRY?", 120, 80, 20, BitmapFont2.fontRed);

            // Drawn on one frame in three, so the prompt blinks.
            if (this.frameCounter % 3 == 0) {
                graphics.drawImage(MenuCanvas.pressJoystickImage, 120, 380, 17);
            }

        }
	
        else if (gameState == 3) {

            this.midlet.menuCanvas.toggleGameMusic();
            graphics.drawImage(youWonImage, 0, 0, 20);	
            graphics.drawImage(boxImage, 120, 10, 17);
            graphics.drawImage(starImage2, 20, 25, 17);
            graphics.drawImage(starImage1, 50, 20, 17);
            graphics.drawImage(starImage1, 190, 20, 17);
            graphics.drawImage(starImage2, 220, 25, 17);


	
            // Levels below 75 show a praise message; level 75, the cap, shows the final
            // congratulation.
            if (this.gameLevel < 75) {

                // A messageIndex outside 1 to 6 leaves the previous message, or "" before any is
                // set.
                if (messageIndex == 1) {

                    message = "GOOD JOB!!!";

                } else if (messageIndex == 2) {

                    message = "WELL DONE";

                } else if (messageIndex == 3) {

                    message = "SUPERB!!";

                } else if (messageIndex == 4) {

                    message = "AWESOME!!";

                } else if (messageIndex == 5) {

                    message = "SPLENDID!!";

                } else if (messageIndex == 6) {

                    message = "THAT'S IT!!";

                }

                BitmapFont.drawSmallText(graphics, "LEVEL UP", 120, 20, 20, BitmapFont2.fontBlack);
                BitmapFont2.drawText(graphics, "" + message, 120, 50, 20, BitmapFont2.fontGreen);
                BitmapFont.drawSmallText(graphics, "SCORE :" + score, 120, 80, 20, BitmapFont2.fontBlack);


            } else {
            
                BitmapFont.drawSmallText(graphics, "SCORE :" + score, 120, 20, 20, BitmapFont2.fontBlack);
                BitmapFont2.drawText(graphics, "HOORAY!! ", 120, 50, 20, BitmapFont2.fontGreen);
                BitmapFont2.drawText(graphics, "YOU HAVE DONE IT!!", 120, 70, 20, BitmapFont2.fontGreen);
                BitmapFont2.drawText(graphics, " ENJOY YOUR RICHES!!", 120, 90, 20, BitmapFont2.fontGreen);
            
            }

            if (this.frameCounter % 3 == 0) {
                graphics.drawImage(MenuCanvas.pressJoystickImage, 120, 380, 17);
            }
        }

    }

    // one generator for all calls: new ones made in the same millisecond would repeat each other
    static Random generator = new Random();

    /**
     * Returns offset to offset + bound - 1. nextInt() % bound lies between -(bound - 1) and bound
     * - 1, and abs folds it to 0 to bound - 1. For example, randomRange(5, 1) gives 1 to 5. A
     * bound of 0 throws ArithmeticException.
     */
    public static int randomRange(int bound, int offset) {
        return Math.abs(generator.nextInt() % bound) + offset;
    }

    /**
     * Prepares the current gameLevel: it rebuilds every sprite pool at new random spots, resets
     * the frame schedules and the play state, then sets the speed, target, score and time.
     * gameLevel must be 1 to 75 for the levelTimes lookup.
     */
    public void resetLevel() {
        // Restarting at 0 makes the next paint frame 1, which together with timeLeft 90 builds the
        // first stone wave immediately.
        this.frameCounter = 0;

        for(int i = 0; i < 10; ++i) {
            this.coinSpawnX = randomRange(180, 20);
            randomRange(10, 0);
            this.coinSpawnY = this.yPositions[i];
            resetCounter = 0;
            this.coinSprites[i] = null;
            this.stoneSprites[i] = null;
            this.coinSprites[i] = new FallingItem2(this.coinSpawnX, this.coinSpawnY, this, i);
            this.stoneSprites[i] = new ScrollingSprite(this.coinSpawnX, this.coinSpawnY, this, i, this.goldCoinPlayer);
        }

        for(int i = 0; i < 40; ++i) {
            this.snowX = randomRange(240, 0);
            this.snowY = randomRange(10, -50);
            this.snowSprites[i] = null;
            this.snowSprites[i] = new Coin(this.snowX, this.snowY, this, i);
        }

        for(int i = 0; i < 4; ++i) {
            int xIndex = randomRange(10, 0);
            this.bombX = this.xPositions[xIndex];
            int yIndex = randomRange(3, 0);
            this.bombY = this.yPositions[yIndex];
            this.spawnX = this.xPositions[xIndex];
            this.spawnY = this.yPositions[yIndex];
            this.bombSprites[i] = null;
            this.bombSprites[i] = new StoneSprite(this.bombX, this.bombY, this);
        }

        for(int i = 0; i < 4; ++i) {
            int xIndex = randomRange(10, 0);
            int yIndex = randomRange(3, 0);
            this.spawnX = this.xPositions[xIndex];
            this.spawnY = this.yPositions[yIndex];
            this.heartSprites[i] = null;
            this.heartSprites[i] = new Stone(this.spawnX, this.spawnY, this);
            this.dropX = this.xPositions[randomRange(9, 0)];
            if (i == 0) {
                this.dropY = this.yPositions[0];
            }

            if (i == 1) {
                this.dropY = this.yPositions[1];
            }

            if (i == 2) {
                this.dropY = this.yPositions[2];
            }

            if (i == 3) {
                this.dropY = this.yPositions[3];
            }

            this.dropSprites[i] = null;
            this.dropSprites[i] = new FallingItem(this.dropX, this.dropY, this);
        }

        this.diamondSprite = null;
        int diamondXIndex = randomRange(5, 0);
        this.diamondX = this.xPositions[diamondXIndex];
        int diamondYIndex = randomRange(5, 0);
        this.diamondY = this.yPositions[diamondYIndex];
        this.diamondSprite = new DiamondSprite(this.diamondX, this.diamondY, this);
        gameState = 0;
        this.coinSpawnY = -10;
        this.offsetA = -15;
        this.offsetB = -20;
        this.offsetC = -25;
        // Levels 1 to 9 use 5, 10 to 14 use 6, 15 to 19 use 7, 20 to 24 use 8, 25 to 29 use 9, 30
        // to 34 use 10, 35 to 37 use 11, 38 to 41 use 12, and 42 and up use 13.
        if (gameLevel >= 50) {
            this.speedStep = 13;
        } else if (gameLevel >= 45) {
            this.speedStep = 13;
        } else if (gameLevel >= 42) {
            this.speedStep = 13;
        } else if (gameLevel >= 38) {
            this.speedStep = 12;
        } else if (gameLevel >= 35) {
            this.speedStep = 11;
        } else if (gameLevel >= 30) {
            this.speedStep = 10;
        } else if (gameLevel >= 25) {
            this.speedStep = 9;
        } else if (gameLevel >= 20) {
            this.speedStep = 8;
        } else if (gameLevel >= 15) {
            this.speedStep = 7;
        } else if (gameLevel >= 10) {
            this.speedStep = 6;
        } else if (gameLevel >= 5) {
            this.speedStep = 5;
        } else if (gameLevel < 5) {
            this.speedStep = 5;
        }
        
        // score is static, so this is the same field read everywhere. The time added here is what
        // remained of the previous play, because timeLeft is replaced only at the end of this
        // method.
        this.midlet.gameCanvas.score += this.timeLeft;
        // For example, level 4 needs 4000.
        this.targetScore = gameLevel * 1000;
        
        // Except when the menu is in scene 7, which nextLevel sets, the score is set to target -
        // 1000, for example 3000 on level 4, replacing the addition above. Each level started that
        // way needs 1000 more points.
        if (MenuCanvas.scene != 7) {
        
            this.midlet.gameCanvas.score = this.targetScore - 1000;
        }

        // Reads the limit for this level; index gameLevel - 1 fails outside 1 to 75.
        this.timeLeft = this.levelTimes[gameLevel - 1];
    }

    /**
     * Raises the level up to 75, makes sure the saved score for the level now reached is non-zero,
     * then returns to the menu in scene 7 so the score is carried into the next resetLevel.
     */
    public void nextLevel() {
        if (gameLevel < 75) {
            ++gameLevel;
        }

        HighScores.loadScores(HighScores.recordName, HighScores.levelScores);
        // Index gameLevel - 1 is the level just entered; a stored 0 becomes 1000 and is written
        // back immediately.
        if (HighScores.levelScores[gameLevel - 1] == 0) {
            HighScores.levelScores[gameLevel - 1] = 1000;
            HighScores.saveScores(HighScores.recordName, HighScores.levelScores);
        }

        for(int i = 0; i < HighScores.levelScores.length; ++i) {
	
            this.midlet.gameCanvas.score = this.score;

        }

        MenuCanvas.scene = 7;
        this.midlet.menuCanvas.musicPaused = false;
        this.midlet.display.setCurrent(this.midlet.menuCanvas);
    }

    /**
     * Adds every saved per-level score to score, sends the menu a loading text and shows it, then
     * checkTarget decides whether a high-score form replaces the menu. The sum must be taken
     * before checkTarget, which compares it.
     */
    public void levelFailed() {

        for(int i = 0; i < HighScores.levelScores.length; ++i) {

            this.midlet.gameCanvas.score += HighScores.levelScores[i];
        }

        this.midlet.menuCanvas.loadingText = "LevelFailed";
        this.midlet.menuCanvas.musicPaused = false;
        this.midlet.display.setCurrent(this.midlet.menuCanvas);
        this.checkTarget();
    }

    /**
     * Sorts the table, then opens TopScoreForm if score beats any of the first five entries;
     * otherwise it returns to menu scene 2. HighScores.scores must hold at least five entries.
     */
    public void checkTarget() {
        HighScores.sortScores(HighScores.scores, HighScores.names);
        if (score > HighScores.scores[0] || score > HighScores.scores[1] || score > HighScores.scores[2] || score > HighScores.scores[3] || score > HighScores.scores[4]) {
            this.midlet.topScoreForm = new TopScoreForm(this.midlet);
            this.midlet.menuCanvas.musicPaused = false;
            this.midlet.display.setCurrent(this.midlet.topScoreForm);
        } else {
            MenuCanvas.scene = 2;
            this.midlet.menuCanvas.musicPaused = false;
            this.midlet.display.setCurrent(this.midlet.menuCanvas);
        }

    }

    public void pointerReleased(int x, int y) {
    }

    public void keyPressed(int keyCode) {
    }

    /**
     * While playing, a tap on the pause button area opens the menu in scene 3. On the failed or
     * won screen, a tap anywhere strictly inside the screen bounds repeats or advances the level.
     */
    public void pointerPressed(int x, int y) {
        this.touchX = x;

        if (gameState == 0) {

            if (x > 90 && x < 150 && y > 0 && y < 60) {

                MenuCanvas.continueMode = 1;
                this.gameState = 1;
                MenuCanvas.scene = 3;
                MenuCanvas.subScene = 0;
                this.midlet.menuCanvas.musicPaused = false;
                this.midlet.display.setCurrent(this.midlet.menuCanvas);

            }
        } else if (gameState == 1) {

        } else if (gameState == 2) {

            // gameState is set back to 0 before levelFailed switches the display, and the truck is
            // placed off the right edge so the intro slide runs again.
            if (x > 0 && x < 240 && y > 0 && y < 400) {

                gameState = 0;
                lives = 9;
                this.bombCounter = 0;
                this.introPhase = 0;
                this.levelFailed();

                MenuCanvas.continueMode = 0;
                this.truckX = 240;
                this.messageIndex = randomRange(5, 1);
            }

        } else if (gameState == 3) {

            // nextLevel runs first, raising gameLevel and showing the menu. The existing coin and
            // stone sprites are then adjusted in place through setSpeed and placeAtStage rather
            // than rebuilt.
            if (x > 0 && x < 240 && y > 0 && y < 400) {

                this.messageIndex = randomRange(5,1);
                this.nextLevel();
                lives = 9;
                this.bombCounter = 0;
                this.introPhase = 0;
                this.truckX = 240;

                for(int i = 0; i < 10; ++i) {
                    resetCounter = 0;
                    this.coinSprites[i].setSpeed(i);
                    this.stoneSprites[i].placeAtStage(i);
                }

                this.coinSpawnY = -10;
                this.offsetA = -15;
                this.offsetB = -20;
                this.offsetC = -25;
            }
        }

    }

    /**
     * Only while playing and only for touches in the bottom band (y 301 to 399) does the truck
     * centre follow the finger's x, with x limited to -99 to 239.
     */
    protected void pointerDragged(int x, int y) {
        if (gameState == 0 && x > -100 && x < 240 && y > 300 && y < 400) {
            this.truckX = x;
        }

    }
}
