/*
 * Moves and draws one falling stone sprite, one call to render per frame. The constructor places
 * it above the screen using the canvas's current world and per-world coordinate tables. render
 * then drops it by the canvas's speed step, animates it, draws it and tests it against the truck's
 * box. A hit sets showBonus, which switches drawing to a shrinking clip and a rising bonus text;
 * the score and collection counts are added later, when posY passes 400. Most shared state lives
 * on the CoinDozerCanvas (world index, truck position, score, counters, image sets), and the slot
 * 2 sprite also advances the world and re-places itself.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public class ScrollingSprite 
{
/**
 * The canvas whose fields render reads (truck position, speedStep, worldIndex, gameLevel, image
 * sets) and writes (score, counters, worldIndex, truckState, spawnPhase).
 */
CoinDozerCanvas game;
Image[] frames= new Image[8];
int originX,originY,tickCount=0;
int timer =0;
int bottomY = 240;
int hitboxX=0;
int hitboxY=0;
int animTick = 0; 

int counter=0;
int markerL = -100;
int markerM = -100;
int markerN = -100;

int markerO = -100;
int markerP = -100;
int markerQ = -100;

Player player;
boolean muted = false;
boolean hit =false;
String bonusText = "";
int scoreValue = 0;
int pad =0;
/**
 * Top-left screen coordinates; a negative posY starts the stone above the visible area, and render
 * moves it down from there.
 */
int posX;
int posY;

int countA =0;
int countB =0;

static int blockHeight =30;
static int blockWidth = 20;

static int baseY =30;
static int baseX =100;
static int spacing =10;
static int limitY =200;

/**
 * World 0 x values: blockWidth 20 gives 20 and 100 alternating, then 60, 100, 60, 60. Only indices
 * 2 to 8 are read for x.
 */
int[] xOffsets   = {blockWidth*1,
                 blockWidth*5,
                 blockWidth*1,
                 blockWidth*5,
                 blockWidth*1, 
                 blockWidth*5,
                 blockWidth*1,
                 blockWidth*5, 
                 blockWidth*3,  
                 blockWidth*5,  
                 blockWidth*3,
                 blockWidth*3};  


/**
 * Start heights for worlds 0 to 2, blockHeight*row-200: -170, -170, -140, -140, -110, -110, -80,
 * -80, -50, -50, -20, then -140 for the last entry. All are negative, so the stone enters from
 * above.
 */
int[] yOffsets  = {blockHeight*1-200,
                blockHeight*1-200,
                blockHeight*2-200,
                blockHeight*2-200,
                blockHeight*3-200, 
                blockHeight*3-200,
                blockHeight*4-200,
                blockHeight*4-200, 
                blockHeight*5-200, 
                blockHeight*5-200, 
                blockHeight*6-200,
                blockWidth*3-200};
                

int[] sizes = {20,   30,   50,  70 , 90, 110 , 130, 150, 180, 200,220};
int[] bonusOffsets = {-10, -70, -150,-40, -100, -55};


/**
 * World 1 x values from baseY 30: 30 and 80 alternate, then 55, 150, 90, 90.
 */
int[] xPositions   = {baseY *1,
                   baseY+50,
                   baseY*1,
                   baseY+50,
                   baseY*1, 
                   baseY+50,
                   baseY *1,
                   baseY + 50, 
                   baseY + 25,  
                   baseY * 5,  
                   baseY * 3,
                   baseY * 3};  


/**
 * World 2 x values from baseX 100: 100 and 150 alternate, then 125, 500, 300, 300.
 */
int[] yPositions = {baseX * 1,
                    baseX + 50,
                    baseX * 1,
                    baseX + 50,
                    baseX * 1,
                    baseX + 50,
                    baseX * 1,
                    baseX + 50,
                    baseX + 25,
                    baseX * 5,
                    baseX * 3,
                    baseX * 3};


/**
 * World 3 x values: 10, 10, 10, then rising by 20 per index (30, 50, ... 190).
 */
int[] xSpeeds = {spacing * 1,
                 spacing * 1,
                 spacing * 1,
                 spacing * 3,
                 spacing * 5,
                 spacing * 7,
                 spacing * 9,
                 spacing * 11,
                 spacing * 13,
                 spacing * 15,
                 spacing * 17,
                 spacing * 19};


/**
 * Start heights for worlds 3 and 4, spacing*k-200: -190 three times, then climbing by 20 per index
 * (-170, -150, ... -10).
 */
int[] yLimits = {spacing-200, 
                 spacing-200, 
                 spacing-200, 
                 spacing*3-200, 
                 spacing*5-200,  
                 spacing*7-200,  
                 spacing*9-200,  
                 spacing*11-200,
                 spacing*13-200, 
                 spacing*15-200, 
                 spacing*17-200, 
                 spacing*19-200};
                               
/**
 * World 4 x values: 200 three times, then falling by 20 per index (180, 160, ... 20).
 */
int[] ySpeeds  = {limitY,
                  limitY,
                  limitY,
                  limitY-20,
                  limitY-40,
                  limitY-60,
                  limitY-80,
                  limitY-100,
                  limitY-120,
                  limitY-140,
                  limitY-160,
                  limitY-180}; 

int clickCount =0;
/**
 * Animation frame 0 to 7. render advances it every frameDelay ticks and wraps after 7, so any
 * frames1 passed in needs at least 8 images.
 */
int imageIndex=0;


/**
 * Bonus text position, set on a hit to posX+10 and 220; textY then rises 10 pixels every second
 * tick.
 */
int textX ;
int textY =240;
int tick =0;
/**
 * Grows by 10 per frame while the bonus shows, lifting the clip box so the stone disappears. It is
 * reset to 0 when posY passes 400.
 */
int dropOffset = 0;
/**
 * Index 0 to 5 into the water animation drawn in the bottom band on even levels.
 */
int wobbleFrame =0;
/**
 * True from a truck hit until posY passes 400. It selects the bonus drawing path, and only an exit
 * with it set adds score.
 */
boolean showBonus = false;

String label ="";

/**
 * Static, so shared by every sprite: the posY the slot 2 sprite had when it last crossed 400,
 * saved before it is placed back at the top.
 */
public static int savedPosY=0;




/**
 * Starts the stone from stage and game.worldIndex. Stages 0 and 1 set only posY, so posX stays 0.
 * Stages 2 to 8 set both from that world's tables. Example: world 3, stage 4 gives posY =
 * yLimits[4] = -150 and posX = xSpeeds[4] = 50. A stage outside 0 to 8, or a world outside 0 to 4,
 * leaves both at 0, which puts the stone on screen at the top-left.
 */
public ScrollingSprite (int originX, int originY,CoinDozerCanvas game,int stage, Player player)
{
    this.player= player;
    hit =false;
    this.game =game;
    this.originX =originX;
    this.originY =originY;
    
    System.out.println("g1.tempPoint ="+game.worldIndex);

    if (game.worldIndex ==0)
    {
        if (stage==0){
        posY = yOffsets[0]; 
        }
        if (stage==1){
        posY = yOffsets[1]; 
        }
        if (stage ==2){
        posY = yOffsets[2]; posX = xOffsets[2];
        }
        
        if (stage ==3){
        posY = yOffsets[3]; posX = xOffsets[3];
        }
       
        if (stage ==4){
        posY = yOffsets[4]; posX = xOffsets[4];
         }
        if (stage ==5){
        posY = yOffsets[5]; posX = xOffsets[5];
        }
        if (stage ==6){
        posY = yOffsets[6]; posX = xOffsets[6];
        }
        if (stage ==7){
        posY = yOffsets[7]; posX = xOffsets[7];
        }
          if (stage ==8){
       
        posY = yOffsets[8]; posX = xOffsets[8];
        }
          
    }   
    else if (game.worldIndex ==1)
    {         
         if (stage==0){
         posY = yOffsets[0]; 
        }
        if (stage==1){
        posY = yOffsets[1]; 
        }
         
         if (stage ==2){
         posY = yOffsets[2]; posX = xPositions[2];
        }
         if (stage ==3){
      
         posY = yOffsets[3]; posX = xPositions[3];
        }
         if (stage ==4){
     
         posY = yOffsets[4]; posX = xPositions[4];
         }
        if (stage ==5){
      
         posY = yOffsets[5]; posX = xPositions[5];
        }
         if (stage ==6){
        
        posY = yOffsets[6]; posX = xPositions[6];
        }
         if (stage ==7){
        
        posY = yOffsets[7]; posX = xPositions[7];
        }
        if (stage ==8){
        
        posY = yOffsets[8]; posX = xPositions[8];
        }
         
    }
    
    else if (game.worldIndex ==2)
    {         
        if (stage==0){
         posY = yOffsets[0]; 
        }
        if (stage==1){
        posY = yOffsets[1]; 
        }
        if (stage ==2){
         // World 2 reads x from yPositions, so stage 2 starts at (100, -140).
         posY = yOffsets[2]; posX = yPositions[2];
        }
        if (stage ==3){
         posY = yOffsets[3]; posX = yPositions[3];
        }
        if (stage ==4){
         posY = yOffsets[4]; posX = yPositions[4];
         }
        if (stage ==5){
         posY = yOffsets[5]; posX = yPositions[5];
        }
        if (stage ==6){
        posY = yOffsets[6]; posX = yPositions[6];
        }
         if (stage ==7){
        posY = yOffsets[7]; posX = yPositions[7];
        }  
        if (stage ==8){
        posY = yOffsets[8]; posX = yPositions[8];
        } 
    } 
    
    else if (game.worldIndex ==3)
    {         
        if (stage==0){
         posY = yOffsets[0]; 
        }
        if (stage==1){
        posY = yOffsets[1]; 
        }
        if (stage ==2){
         // Worlds 3 and 4 take their heights from yLimits instead, so stage 2 starts at -190
         // rather than -140.
         posY = yLimits[2]; posX = xSpeeds[2];
        }
         if (stage ==3){
      
         posY = yLimits[3]; posX = xSpeeds[3];
        }
         if (stage ==4){
     
         posY = yLimits[4]; posX = xSpeeds[4];
         }
        if (stage ==5){
      
         posY = yLimits[5]; posX = xSpeeds[5];
        }
         if (stage ==6){
        
        posY = yLimits[6]; posX = xSpeeds[6];
        }
         if (stage ==7){
        
        posY = yLimits[7]; posX = xSpeeds[7];
        }
        if (stage ==8){
        
        posY = yLimits[8]; posX = xSpeeds[8];
        }
         
    }
    
    
        else if (game.worldIndex ==4)
    {         
        if (stage==0){
         posY = yOffsets[0]; 
        }
        if (stage==1){
        posY = yOffsets[1]; 
        }
      
         if (stage ==2){
         // World 4 uses world 3's heights but takes x from ySpeeds, so stage 3 starts at (180,
         // -170).
         posY = yLimits[2]; posX = ySpeeds[2];
        }
         if (stage ==3){
      
         posY = yLimits[3]; posX = ySpeeds[3];
        }
         if (stage ==4){
     
         posY = yLimits[4]; posX = ySpeeds[4];
         }
        if (stage ==5){
      
         posY = yLimits[5]; posX = ySpeeds[5];
        }
         if (stage ==6){
        
        posY = yLimits[6]; posX = ySpeeds[6];
        }
         if (stage ==7){
        
        posY = yLimits[7]; posX = ySpeeds[7];
        }
        if (stage ==8){
        
        posY = yLimits[8]; posX = ySpeeds[8];
        }
         
    }
    
}


       
    /**
     * Advances one frame. position is the sprite's slot: slot 2 rotates the world, slot 5
     * publishes its text x, and slot 7 can pay the extra 30. frames1 is the animation, and which
     * canvas stone set it is decides the bonus. idleImage is drawn in the bottom band. frameDelay
     * must be nonzero because it is a modulo divisor.
     */
    public void render(Graphics g, int position,int random,int frameDelay, Image[] frames1,Image idleImage)
    {
               


// The sets are compared by reference, so only the exact arrays held by the canvas match. Any other
// array leaves bonusText as it was, initially empty.
if (game.stoneImagesA==frames1)
{
    bonusText ="+15";
   
}
else if (game.stoneImagesB==frames1)
{
    bonusText ="+20";
}
else if (game.stoneImagesC==frames1)
{
    bonusText ="+10";
}
        
       
        // The truck position is copied every frame for the collision test at the end.
        hitboxX =  game.truckX;
        hitboxY = game.truckY;
       
        tick++;
        animTick++;

        // A speedStep of 0 leaves the stone in place.
        posY =posY+game.speedStep;
       

        // Sideways drift starts only once the stone is on screen. World 2 moves it right 1 pixel
        // per frame; world 3 moves it left 1 pixel every fourth tick.
        if (posY > 0)
        {
            if (game.worldIndex==2)
            {
            posX=posX+1; 
            }
            if (game.worldIndex==3)
            {
                if (tick %4 ==0)
                {
                 posX=posX-1;   
                }
            }
            
        }

        // Example: with frameDelay 3 the frame changes on ticks 3, 6 and 9, so a full 8-frame
        // cycle takes 24 ticks.
        if (tick % frameDelay==0)
        {
        imageIndex++;
 
        }


        if (imageIndex > 7)
        {
        imageIndex =0;
        }

        if (showBonus){
            if (posY <245)
            {
            dropOffset += 10;
                
            // The clip box starts dropOffset pixels above posY and is 22 tall. For a 20-pixel
            // image, the visible slice is 12 rows after the first frame, 2 after the second and
            // none after the third. Anchor 20 is Graphics.TOP|LEFT.
            g.setClip(posX, posY-dropOffset, 22, 22);
            g.drawImage(frames1[imageIndex], posX,posY, 20);
            // Restores the full 240x400 clip so later drawing this frame is not cut.
            g.setClip(0, 0, 240, 400);
            }

            // The text keeps rising and drawing until the stone passes 400, even after the stone
            // image stops once posY reaches 245.
            BitmapFont.drawDigitText(g, bonusText, textX, textY, 20,BitmapFont.scoreImage);
            if (tick %2 ==0)
            {
            textY-=10;
            }
            
            
        // Only the slot 5 sprite copies its text x to the canvas.
        if (position==5)
            {
            game.savedX=textX;    
            }
        }
       
       else{
           

           
            // On even levels the stone sinks into water. From 370 up to 400 it shows idleImage
            // with a splash, and from 400 on nothing is drawn. Odd levels draw the animation at
            // every height.
            if (game.gameLevel %2 ==0)
            {

                    if (posY<370)
                   {
                    g.drawImage(frames1[imageIndex], posX,posY, 20);

                  }

                  else if (posY<400)
                    {
                        
                     g.drawImage(idleImage, posX,posY, 20);

                     // wobbleFrame steps every 4 ticks through 0 to 5. coinWaterImages is drawn
                     // only for 0 to 2, while waterFrames is indexed up to 5 and so needs six
                     // entries.
                     if (animTick %4 ==0)
                     { 
                     wobbleFrame++;
                     }

   
                     if (wobbleFrame >5)
                     {
                     wobbleFrame=0;  
                     } 

                     if (wobbleFrame<3){
                     g.drawImage(game.coinWaterImages[wobbleFrame], posX,375, 20);
                     }

                     g.drawImage(game.waterFrames[wobbleFrame], posX-20,380, 20);

                    }
               }

              else g.drawImage(frames1[imageIndex], posX,posY, 20);

       }

        


// Passing 400 (exactly 400 does not count) ends the stone's run: tick and frame counters restart,
// and only now does a hit pay out.
if (posY >400)
{
    countA=0;
    tick=0;
    imageIndex=0;
    // Only the slot 2 sprite moves the world on. The else-if chain allows one step per exit, 0 to
    // 1 to 2 to 3 to 4 and back to 0, each step with its own stone set and water image.
    if (position==2)
          {
        savedPosY = posY;
            // cycle to the next world with its stone images and water image
            if (game.worldIndex==0)
            {
                game.worldIndex=1;
                game.activeImagesB = game.stoneImagesA;
                game.waterImage = game.waterBallImages[2];
                
            }
            else if (game.worldIndex ==1)
            {
                game.worldIndex=2;
                game.activeImagesB = game.stoneImagesB;
                game.waterImage = game.waterBallImages[1];
                
            }
            else if (game.worldIndex ==2)
            {
                game.worldIndex=3;
                game.activeImagesB = game.stoneImagesC;
                game.waterImage = game.waterBallImages[0];
            }
            else if (game.worldIndex==3)
            {
                game.worldIndex=4;
                game.activeImagesB = game.stoneImagesA;
                game.waterImage = game.waterBallImages[2];
            }
            else if (game.worldIndex==4)
            {
                game.worldIndex=0;
                game.activeImagesB = game.stoneImagesB;
                game.waterImage = game.waterBallImages[1];
            }
            
            
 
              // Runs after worldIndex changes, so the new world's tables decide the spot. Example:
              // moving from world 0 to world 1 puts slot 2 at posY -140, posX 30+30 = 60.
              placeAtStage(position);
         game.spawnPhase =1;
}    

           if (showBonus)
           {
            
            // Slots 0 to 7 each add one to resetCounter, while any other slot adds nothing. Slot 7
            // also awards 30, but only once the count has passed 5, so its bonus depends on how
            // many exits were counted before it.
            if (position==0)
            {
             game.resetCounter++;
 
            }
            else if (position==1)
            {
             game.resetCounter++;
             
            }
            else if (position==2)
            {
             game.resetCounter++;
            }
            else if (position==3)
            {
              game.resetCounter++;
            } 
             else if (position ==4)
            {
              game.resetCounter++;
           
            }
            else if (position==5)
            {
            game.resetCounter++;
            }
           
            else if (position==6)
            {
             game.resetCounter++;
             }
            else if (position==7)
            {
             game.resetCounter++;
               if (game.resetCounter>5)
               {
                    game.score+=30;
               }
             }
            

// Same values as bonusText: set A adds 15, set B 20 and set C 10. An unmatched set adds nothing
// here and counts in no collection total.
if (game.stoneImagesA==frames1)
{
    game.score +=15;
 
}
else if (game.stoneImagesB==frames1)
{
     game.score +=20;
 
}
else if (game.stoneImagesC==frames1)
{
     game.score +=10;

}

             
        if (game.stoneImagesA==frames1)
        {
        game.stonesACollected++;
        }
        else if(game.stoneImagesB==frames1)
        {
        game.stonesBCollected++;

        }
        else if(game.stoneImagesC==frames1)
        {
        game.stonesCCollected++;

        }

            
                 
          showBonus=false;
   }
                // Cleared on every exit, hit or not, so the next bonus clip starts from zero.
                dropOffset =0;

            
        }
    

            if (hit){
            hit =false;
            }


                // The truck box is 40x30 and starts 20 pixels left of truckX (30-50 = -20); the
                // stone box is 20x20 at its position. The test also runs while showBonus is
                // already set, so each overlapping frame resets textX and textY.
                if (game.checkCollision(g, hitboxX+30-50,hitboxY ,40,30,posX,posY,20,20))
                {
                hit=true;
                    game.truckState =4;
                clickCount=0;
                showBonus =true;
                textX =posX +10;
                textY=220;

                return;
                }
        

    }
    /**
     * Puts the stone back at its slot's start for the current world; in render this is reached
     * only for slot 2. Worlds 0 and 1 add blockWidth or baseY to x (world 0, slot 2: 20+20 = 40)
     * and ignore slots 0 and 1. Worlds 2 to 4 reset only posY for slots 0 and 1. A slot outside 0
     * to 8 leaves the position unchanged.
     */
    public void placeAtStage(int position) {
        if (game.worldIndex == 0) 
        {

            if (position == 2) {
                posY = yOffsets[2];
                posX = xOffsets[2] + blockWidth;
            }

            if (position == 3) {
                posY = yOffsets[3];
                posX = xOffsets[3] + blockWidth;
            }

            if (position == 4) {
                posY = yOffsets[4];
                posX = xOffsets[4] + blockWidth;
            }

            if (position == 5) {
                posY = yOffsets[5];
                posX = xOffsets[5] + blockWidth;
            }

            if (position == 6) {
                posY = yOffsets[6];
                posX = xOffsets[6] + blockWidth;
            }

            if (position == 7) {
                posY = yOffsets[7];
                posX = xOffsets[7] + blockWidth;
            }

            if (position == 8) {
                posY = yOffsets[8];
                posX = xOffsets[8] + blockWidth;
            }
        }

        else if (game.worldIndex == 1) {
            if (position == 2) {
                posY = yOffsets[2];
                // In world 1, baseY 30 is added to x; for example, slot 3 gives 80+30 = 110.
                posX = xPositions[2] + baseY;
            }
            if (position == 3) {
                posY = yOffsets[3];
                posX = xPositions[3] + baseY;
            }
            if (position == 4) {
                posY = yOffsets[4];
                posX = xPositions[4] + baseY;
            }

            if (position == 5) {
                posY = yOffsets[5];
                posX = xPositions[5] + baseY;
            }
            if (position == 6) {
                posY = yOffsets[6];
                posX = xPositions[6] + baseY;
            }

            if (position == 7) {
                posY = yOffsets[7];
                posX = xPositions[7] + baseY;
            }
            if (position == 8) {
                posY = yOffsets[8];
                posX = xPositions[8] + baseY;
            }
        } else if (game.worldIndex == 2) {
            // Slots 0 and 1 keep their x and go back to -170.
            if (position == 0) {
                posY = yOffsets[0];
            }
            if (position == 1) {
                posY = yOffsets[1];
            }
            if (position == 2) {
                posY = yOffsets[2];
                posX = yPositions[2];
            }
            if (position == 3) {
                posY = yOffsets[3];
                posX = yPositions[3];
            }
            if (position == 4) {
                posY = yOffsets[4];
                posX = yPositions[4];
            }
            if (position == 5) {
                posY = yOffsets[5];
                posX = yPositions[5];
            }
            if (position == 6) {
                posY = yOffsets[6];
                posX = yPositions[6];
            }
            if (position == 7) {
                posY = yOffsets[7];
                posX = yPositions[7];
            }
            if (position == 8) {
                posY = yOffsets[8];
                posX = yPositions[8];
            }

        } else if (game.worldIndex == 3) {
            if (position == 0) {
                posY = yOffsets[0];
            }
            if (position == 1) {
                posY = yOffsets[1];
            }
            if (position == 2) {
                // Example: slot 4 here gives posY -150, posX 50.
                posY = yLimits[2];
                posX = xSpeeds[2];
            }
            if (position == 3) {
                posY = yLimits[3];
                posX = xSpeeds[3];
            }
            if (position == 4) {
                posY = yLimits[4];
                posX = xSpeeds[4];
            }
            if (position == 5) {
                posY = yLimits[5];
                posX = xSpeeds[5];
            }
            if (position == 6) {
                posY = yLimits[6];
                posX = xSpeeds[6];
            }
            if (position == 7) {
                posY = yLimits[7];
                posX = xSpeeds[7];
            }
            if (position == 8) {
                posY = yLimits[8];
                posX = xSpeeds[8];
            }

        } else if (game.worldIndex == 4) {
            if (position == 0) {
                posY = yOffsets[0];
            }
            if (position == 1) {
                posY = yOffsets[1];
            }
            if (position == 2) {
                // Example: slot 8 here gives posY yLimits[8] = -70, posX ySpeeds[8] = 80.
                posY = yLimits[2];
                posX = ySpeeds[2];
            }
            if (position == 3) {
                posY = yLimits[3];
                posX = ySpeeds[3];
            }
            if (position == 4) {
                posY = yLimits[4];
                posX = ySpeeds[4];
            }
            if (position == 5) {
                posY = yLimits[5];
                posX = ySpeeds[5];
            }
            if (position == 6) {
                posY = yLimits[6];
                posX = ySpeeds[6];
            }
            if (position == 7) {
                posY = yLimits[7];
                posX = ySpeeds[7];
            }
            if (position == 8) {
                posY = yLimits[8];
                posX = ySpeeds[8];
            }

        }

    }

    

    
}
