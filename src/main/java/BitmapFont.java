/*
 * Draws text from bitmap font sheets onto a MIDP Graphics by cutting each glyph out of a sheet
 * image with a clip rectangle. loadImages has to run first: it sets the spacing values and loads
 * the sheets that callers pass in as fontImage. Each draw method is paired with a measure method:
 * drawSmallText with measureDigitText, drawDigitText with measureNarrowText, drawLargeText with
 * measureLargeText. The draw method first measures the string to centre it, right-align it or
 * record textWidth. It then walks the characters, maps each one to a table index, clips to that
 * glyph's cell, draws the whole sheet shifted by the glyph's source offset and advances x. Every
 * call reads and writes the same static fields (charGap, charSpacing, textWidth, lastGlyphIndex).
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A holder of static state and static methods only; no instance is created or used by the code
 * here.
 */
public class BitmapFont
{

    /**
     * Screen size in pixels. Right alignment in drawDigitText and drawLargeText uses the literal
     * 240, which equals screenWidth here.
     */
    static int screenWidth = 240;
    static int screenHeight = 400;
    /**
     * Width the measure methods charge for a character they do not recognise. It is 0 until
     * loadImages sets it to 6.
     */
    static int unknownCharWidth;
    /**
     * Extra pixels added after a glyph. loadImages sets it to 1, and most branches of the draw and
     * measure methods add it to each glyph's width.
     */
    static int charGap;
    /**
     * Extra advance that only drawSmallText's letters and digits and measureDigitText's digits
     * add; loadImages sets it to 0.
     */
    static int charSpacing;
    /**
     * Width of the most recent string drawn without centring. drawSmallText sets it for any anchor
     * other than 20; the other two draw methods set it only for anchor 0.
     */
    static int textWidth;
    /**
     * Font sheets assigned by loadImages, one per colour or style. Each stays null until
     * loadImages reaches it, and stays null if an earlier load in that method throws.
     */
    public static Image boldBlueImage;
    public static Image boldWhiteImage;
    public static Image boldBlackImage;
    public static Image boldBlackNewImage;
    public static Image whiteFontImage;
    public static Image blackFontImage;
    public static Image blackLightFontImage;
    public static Image greyFontImage;
    public static Image redFontImage;
    public static Image blueFontImage;
    public static Image scoreImage;
    /**
     * Table index of the last glyph a draw method handled. measureLargeText also overwrites it for
     * digits and punctuation, though not for letters.
     */
    static int lastGlyphIndex;

    static final int glyphSrcXTable[] = {
            0, 11, 20, 30, 40, 49, 57, 67, 76, 79, 
            86, 97, 103, 114, 123, 134, 143, 155, 164, 174, 
            183, 192, 202, 216, 226, 235, 1, 9, 17, 25, 
            33, 41, 46, 54, 61, 64, 67, 74, 76, 87, 
            94, 102, 109, 117, 122, 130, 135, 142, 150, 161, 
            169, 177, 1, 9, 13, 21, 29, 38, 46, 54, 
            62, 70, 1, 3, 8, 17, 25, 38, 47, 50, 
            55, 60, 66, 74, 76, 81, 83, 89, 88, 94, 
            102, 110, 118, 125, 132, 135, 139, 143, 150, 159, 
            163, 175, 170, 174, 181
        };
    static final int glyphAdvanceTable[] = {
            11, 9, 10, 10, 9, 8, 10, 9, 3, 7, 
            9, 6, 11, 9, 11, 9, 11, 10, 10, 9, 
            9, 10, 14, 10, 9, 9, 8, 8, 8, 8, 
            8, 5, 8, 7, 2, 3, 7, 2, 11, 7, 
            8, 7, 8, 5, 8, 5, 7, 8, 11, 8, 
            8, 8, 8, 4, 8, 8, 9, 8, 8, 8, 
            8, 8, 3, 5, 8, 7, 13, 9, 3, 5, 
            5, 6, 9, 3, 5, 3, 6, 3, 3, 8, 
            9, 8, 7, 11, 3, 5, 4, 8, 7, 4, 
            5, 3, 5, 9
        };
    /**
     * Source x offsets that drawSmallText uses only for '*', paired with smallWidthTable at index
     * 62.
     */
    static final int digitOffsetXTable[] = {
            0, 10, 19, 29, 38, 46, 54, 64, 73, 75, 
            82, 91, 98, 108, 117, 128, 136, 147, 156, 165, 
            174, 183, 193, 207, 216, 224, 1, 8, 15, 22, 
            30, 38, 42, 50, 57, 60, 63, 69, 71, 81, 
            89, 96, 103, 111, 115, 121, 125, 132, 139, 150, 
            157, 164, 0, 8, 12, 20, 28, 36, 43, 52, 
            60, 68, 1, 3, 8, 17, 25, 37, 46, 49, 
            54, 58, 63, 71, 73, 78, 80, 86, 88, 90, 
            98, 106, 114, 121, 132, 135, 139, 143, 150, 159, 
            163, 168, 170, 174, 181
        };
    /**
     * Letter widths that measureSmallText sums with no gap. Index 62 also gives the clip width and
     * advance of '*' in drawSmallText and measureDigitText.
     */
    static final int smallWidthTable[] = {
            10, 9, 10, 9, 8, 8, 10, 9, 2, 7, 
            9, 7, 10, 9, 11, 8, 11, 9, 9, 9, 
            9, 10, 14, 10, 8, 9, 7, 7, 7, 8, 
            8, 4, 8, 7, 2, 3, 6, 2, 10, 7, 
            7, 7, 8, 4, 6, 4, 7, 7, 11, 7, 
            8, 7, 8, 4, 7, 7, 7, 6, 8, 7, 
            7, 7, 3, 5, 9, 7, 12, 8, 2, 4, 
            5, 6, 8, 3, 4, 3, 5, 2, 3, 8, 
            8, 8, 5, 12, 3, 5, 4, 8, 7, 4, 
            5, 2, 5, 9
        };
    /**
     * Source x of each glyph cell in the sheet passed to drawLargeText. Indexes 0-25 are 'A'-'Z',
     * 26-51 are 'a'-'z' and 52-61 are '0'-'9'; 62 and up are the punctuation picked in
     * drawLargeText. Because the sheet is drawn at x minus the offset, a negative entry such as -1
     * for '0' places sheet column 0 one pixel right of x.
     */
    static final int largeOffsetXTable[] = {
            0, 9, 16, 24, 32, 38, 44, 53, 60, 62, 
            68, 75, 81, 91, 99, 108, 115, 125, 132, 140, 
            148, 156, 165, 177, 186, 195, 0, 6, 12, 18, 
            25, 32, 37, 44, 50, 52, 55, 61, 63, 73, 
            79, 86, 92, 99, 103, 109, 113, 119, 126, 136, 
            143, 150, -1, 6, 10, 17, 24, 31, 38, 45, 
            52, 59, 1, 5, 9, 20, 28, 39, 48, 51, 
            56, 61, 68, 76, 81, 86, 90, 96, 99, 105, 
            115, 124, 132, 139, 152, 156, 161, 164, 174, 180, 
            184, 190, 193, 200, 210, 221
        };
    /**
     * Width of each large glyph, indexed as largeOffsetXTable. It serves both as the clip width
     * and, plus charGap, as the advance, so measureLargeText and drawLargeText agree for every
     * character they both handle.
     */
    static final int largeWidthTable[] = {
            9, 7, 8, 8, 6, 6, 9, 7, 2, 6, 
            8, 6, 10, 8, 9, 7, 10, 7, 8, 8, 
            8, 9, 12, 9, 9, 8, 6, 6, 6, 7, 
            7, 5, 7, 6, 2, 3, 6, 2, 10, 6, 
            7, 6, 7, 4, 6, 4, 6, 7, 10, 7, 
            7, 6, 6, 4, 7, 7, 7, 7, 7, 7, 
            7, 7, 3, 4, 10, 7, 11, 8, 2, 4, 
            4, 6, 8, 4, 4, 2, 4, 3, 4, 8, 
            8, 8, 6, 12, 3, 4, 3, 8, 7, 4, 
            5, 2, 5, 9, 10, 6
        };
    /**
     * Source x offsets for drawSmallText, indexed A-Z at 0-25, digits at 52-61, '!' at 62 and '.'
     * at 63. Example: '1' maps to index 53, offset 11, so sheet column 11 lands at the pen x.
     */
    static final int smallOffsetXTable[] = {
            0, 11, 21, 31, 41, 50, 59, 70, 80, 87, 
            97, 106, 113, 127, 138, 149, 159, 170, 180, 190, 
            198, 209, 218, 231, 242, 251, 0, 6, 12, 18, 
            25, 32, 37, 44, 50, 52, 55, 61, 63, 73, 
            79, 86, 92, 99, 103, 109, 113, 119, 126, 136, 
            143, 150, 0, 11, 18, 28, 39, 49, 59, 70, 
            79, 91, 101, 108, 115, 124, 1, 5, 9, 20, 
            28, 39, 48, 51, 56, 61, 68, 76, 81, 86, 
            90, 96, 99, 105, 115, 124, 132, 139, 152, 156, 
            161, 164, 174, 180, 184, 190, 193, 200, 210, 221
        };
    /**
     * Clip widths and advances for drawSmallText, and the widths measureDigitText sums, indexed as
     * smallOffsetXTable. Example: 'A' is 11, '1' (index 53) is 7 and '.' (index 63) is 4.
     */
    static final int digitWidthTable[] = {
            11, 10, 10, 10, 9, 9, 11, 10, 6, 9, 
            10, 7, 14, 11, 11, 10, 11, 10, 9, 8, 
            10, 9, 14, 11, 9, 11, 6, 6, 6, 7, 
            7, 5, 7, 6, 2, 3, 6, 2, 10, 6, 
            7, 6, 7, 4, 6, 4, 6, 7, 10, 7, 
            7, 6, 11, 7, 10, 10, 10, 10, 10, 9, 
            11, 10, 5, 4, 10, 10, 3, 4, 10, 7, 
            11, 8, 2, 4, 4, 6, 8, 4, 4, 2, 
            4, 3, 4, 8, 8, 8, 6, 12, 3, 4, 
            3, 8, 7, 4, 5, 2, 5, 9, 10, 6
        };
    /**
     * Widths for drawDigitText's sheet: '0'-'9' at 0-9, '-' at 10 and '+' at 11.
     */
    static final int digitWidthsNarrow[] = {
            8, 6, 7, 7, 8, 8, 8, 8, 8, 9, 
            13, 11
        };
    /**
     * Source x of each cell in that sheet. Each entry is the previous offset plus the previous
     * width, with no padding between cells. Example: '1' starts at 8, right after '0', which is 8
     * wide.
     */
    static final int digitOffsetsNarrow[] = {
            0, 8, 15, 23, 30, 38, 46, 54, 62, 70, 
            78, 90
        };

    /**
     * Must run before any draw or measure call, because the spacing values and the font sheets are
     * all set here.
     */
    static void loadImages()
    {
        // These assignments come before the try block, so spacing is set even when an image fails
        // to load.
        unknownCharWidth = 6;
        charGap = 1;
        charSpacing = 0;
        // Loads run in order. If one throws, the sheets after it keep their earlier value (null on
        // a first call), while the ones before it are already assigned.
        try
        {
            whiteFontImage = Image.createImage("/text/fontw.png");
            blackFontImage = Image.createImage("/text/fontb.png");
            blackLightFontImage = Image.createImage("/text/fontbl.png");
            greyFontImage = Image.createImage("/text/fontgrey.png");
            boldBlueImage = Image.createImage("/text/boldblue.png");
            boldWhiteImage = Image.createImage("/text/boldwhite.png");
            boldBlackImage = Image.createImage("/text/boldblack.png");
            boldBlackNewImage = Image.createImage("/text/newFontblackBold.png");
            redFontImage = Image.createImage("/text/newFontred.png");
            blueFontImage = Image.createImage("/text/newFontblue.png");
            scoreImage = Image.createImage("/text/score_1.png");
        }
        catch(Exception ex)
        {
            // The failure is only printed, not rethrown. Drawing with a null sheet later makes
            // Graphics.drawImage throw, and of the draw methods only drawDigitText catches that.
            System.out.println("Exception while loading font images...");
        }
    }

    // Each glyph is drawn by clipping to its cell and shifting the whole font sheet left by the glyph's offset.
    static void drawSmallText(Graphics g, String text, int x, int y, int anchor, Image fontImage)
    {
        // anchor 20 centres the text on x
        if(anchor == 20)
            x -= measureDigitText(text) / 2;
        else
            textWidth = measureDigitText(text);
        // Uppercase letters, digits, '.', '!', '*' and space are handled. Any other character,
        // lowercase letters included, reaches the empty switch and neither draws nor moves x, even
        // though measureDigitText gives it a width.
        for(int index = 0; index < text.length(); index++)
            if(text.charAt(index) > '@' && text.charAt(index) < '[')
            {
                // Uppercase glyphs come from sheet row 0. The clip starts 3 pixels below y and is
                // 15 high.
                int srcY = 0;
                int c = text.charAt(index) - 65;
                lastGlyphIndex = c;
                g.setClip(x, y + 3, digitWidthTable[c], 15);
                // Graphics anchor 20 is TOP|LEFT, so the sheet's top-left corner is placed at x
                // minus the glyph's source offset. The glyph's column then falls inside the clip
                // set just above.
                g.drawImage(fontImage, x - smallOffsetXTable[c], (y - srcY) + 3, 20);
                // Letters advance by their width plus charSpacing with no charGap, which is how
                // measureDigitText counts them.
                x += digitWidthTable[c] + charSpacing;
            } else
            if(text.charAt(index) > '/' && text.charAt(index) < ':')
            {
                int srcY = 20;
                // Digits are stored from index 52. Example: '1' gives 52 + 1 = 53, with width 7
                // and offset 11.
                int c = 52 + (text.charAt(index) - 48);
                lastGlyphIndex = c;
                g.setClip(x, y + 4, digitWidthTable[c], 13);
                // Drawing the sheet at (y + 4) - 20 puts sheet row 20, the top of the digit row,
                // on y + 4, where the clip begins. For '1' the clip is (x, y+4, 7, 13) and the
                // sheet is drawn at x - 11.
                g.drawImage(fontImage, x - smallOffsetXTable[c], (y + 4) - srcY, 20);
                x += digitWidthTable[c] + charSpacing;
            } else
            if(text.charAt(index) == '.')
            {
                int srcY = 20;
                // '.' uses index 63 and, unlike letters and digits, advances by charGap rather
                // than charSpacing.
                int c = 63;
                lastGlyphIndex = c;
                g.setClip(x, y + 4, digitWidthTable[c], 13);
                g.drawImage(fontImage, x - smallOffsetXTable[c], (y + 4) - srcY, 20);
                x += digitWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '!')
            {
                int srcY = 20;
                // '!' uses index 62 of digitWidthTable and smallOffsetXTable.
                int c = 62;
                lastGlyphIndex = c;
                g.setClip(x, y + 4, digitWidthTable[c], 13);
                g.drawImage(fontImage, x - smallOffsetXTable[c], (y + 4) - srcY, 20);
                x += digitWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == ' ')
                x += 4 + charGap;
            else
            if(text.charAt(index) == '*')
            {
                int srcY = 20;
                // '*' also uses index 62, but takes its width and offset from smallWidthTable and
                // digitOffsetXTable, with an 8-pixel clip.
                int c = 62;
                lastGlyphIndex = c;
                g.setClip(x, y + 4, smallWidthTable[c], 8);
                // The sheet is drawn at (y + 2) - 20 while the clip starts at y + 4, so sheet rows
                // 22 to 29 are what show.
                g.drawImage(fontImage, x - digitOffsetXTable[c], (y + 2) - srcY, 20);
                x += smallWidthTable[c] + charGap;
            } else
            {
                // The switch has no cases, so unmatched characters fall through without drawing or
                // moving x.
                switch(text.charAt(index))
                {
                }
            }

        // Resets the clip to an area larger than the 240x400 screen so later drawing is not cut to
        // the last glyph's cell.
        g.setClip(0, 0, 1000, 1000);
    }

    /**
     * Draws digits, '-' and '+' from the narrow tables. Example with anchor 20 and "12":
     * measureNarrowText gives 7 + 8 = 15, so x moves left by 7. '1' is then clipped to 6x12 at x
     * with the sheet at x - 8, and x advances by 7.
     */
    static void drawDigitText(Graphics g, String text, int x, int y, int anchor, Image fontImage)
    {
        // Every narrow glyph is clipped to 12 rows from y, and sheet row 0 is drawn at y.
        int charHt = 12;
        // anchor 20 centres, 0 left-aligns, anything else right-aligns to the screen edge
        if(anchor == 20)
            x -= measureNarrowText(text) / 2;
        else
        if(anchor == 0)
            textWidth = measureNarrowText(text);
        else
            x = 240 - measureNarrowText(text);
        // Characters other than digits, '-' and '+' draw nothing and do not move x, matching
        // measureNarrowText, which adds nothing for them.
        for(int index = 0; index < text.length(); index++)
        {
            char ch = text.charAt(index);
            // The try sits inside the loop, so an exception on one character is printed and
            // drawing goes on with the next. In that case x is not advanced for the failing
            // character.
            try
            {
                if(ch > '/' && ch < ':')
                {
                    int srcY = 0;
                    // Digits map straight to indexes 0-9 of the narrow tables.
                    int c = ch - 48;
                    lastGlyphIndex = c;
                    g.setClip(x, y, digitWidthsNarrow[c], charHt);
                    // The sheet is shifted left by the cell offset, so the cell's left edge lines
                    // up with the clip at x.
                    g.drawImage(fontImage, x - digitOffsetsNarrow[c], y - srcY, 20);
                    x += digitWidthsNarrow[c] + charGap;
                } else
                if(text.charAt(index) == '-')
                {
                    int srcY = 0;
                    // '-' is cell 10, 13 pixels wide at offset 78.
                    int c = 10;
                    lastGlyphIndex = c;
                    g.setClip(x, y, digitWidthsNarrow[c], charHt);
                    g.drawImage(fontImage, x - digitOffsetsNarrow[c], y - srcY, 20);
                    x += digitWidthsNarrow[c] + charGap;
                } else
                if(text.charAt(index) == '+')
                {
                    int srcY = 0;
                    // '+' is cell 11, 11 pixels wide at offset 90.
                    int c = 11;
                    lastGlyphIndex = c;
                    g.setClip(x, y, digitWidthsNarrow[c], charHt);
                    g.drawImage(fontImage, x - digitOffsetsNarrow[c], y - srcY, 20);
                    x += digitWidthsNarrow[c] + charGap;
                }
            }
            catch(Exception ex2)
            {
                System.out.println("robinrobinrobinrobinrobinrobinrobin" + ex2);
            }
        }

        // Clears the per-glyph clip, as drawSmallText does, so it does not carry into later
        // painting.
        g.setClip(0, 0, 1000, 1000);
    }

    /**
     * Anchor 20 centres on x, 0 draws from x and records textWidth, and any other value
     * right-aligns the text to x = 240.
     */
    static void drawLargeText(Graphics g, String text, int x, int y, int anchor, Image fontImage)
    {
        // Base clip height. Individual branches below add or remove rows for glyphs that reach
        // above or below it.
        int charHt = 12;
        if(anchor == 20)
            x -= measureLargeText(text) / 2;
        else
        if(anchor == 0)
            textWidth = measureLargeText(text);
        else
            x = 240 - measureLargeText(text);
        // Checks run in turn for uppercase, lowercase, digits, then one branch per punctuation
        // character; a space only advances. No branch maps to indexes 78, 85 or 89 of the large
        // tables, and unmatched characters reach the empty switch.
        for(int index = 0; index < text.length(); index++)
            if(text.charAt(index) > '@' && text.charAt(index) < '[')
            {
                // Uppercase comes from sheet row 0, drawn 1 pixel below y, with a clip 10 rows
                // high starting at the same line.
                int srcY = 0;
                int c = text.charAt(index) - 65;
                lastGlyphIndex = c;
                g.setClip(x, y + 1, largeWidthTable[c], charHt - 2);
                g.drawImage(fontImage, x - largeOffsetXTable[c], (y + 1) - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) > '`' && text.charAt(index) < '{')
            {
                // Lowercase sits in sheet row 11 and is drawn at (y + 2) - 11, so sheet row 11
                // lands at y + 2. Example: 'a' is index 26, offset 0, width 6.
                int srcY = 11;
                int c = 26 + (text.charAt(index) - 97);
                lastGlyphIndex = c;
                // 'w' gets the same taller clip as the descender letters: 14 rows starting at y.
                if(text.charAt(index) == 'w')
                {
                    g.setClip(x, y, largeWidthTable[c], charHt + 2);
                    g.drawImage(fontImage, x - largeOffsetXTable[c], (y + 2) - srcY, 20);
                } else
                {
                    // letters with descenders get a taller clip
                    if(text.charAt(index) == 'g' || text.charAt(index) == 'j' || text.charAt(index) == 'p' || text.charAt(index) == 'q' || text.charAt(index) == 'y')
                        g.setClip(x, y, largeWidthTable[c], charHt + 2);
                    else
                        g.setClip(x, y + 1, largeWidthTable[c], charHt);
                    // With the normal clip from y + 1, 12 high, sheet rows 10 to 21 show for
                    // lowercase letters.
                    g.drawImage(fontImage, x - largeOffsetXTable[c], (y + 2) - srcY, 20);
                }
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) > '/' && text.charAt(index) < ':')
            {
                // Digits come from sheet row 23, drawn so that row 23 lands exactly on y.
                int srcY = 23;
                int c = 52 + (text.charAt(index) - 48);
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '!')
            {
                // Punctuation shares sheet row 37. The branches differ only in index and in small
                // clip and position nudges.
                int srcY = 37;
                int c = 62;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '"')
            {
                int srcY = 37;
                int c = 63;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '#')
            {
                int srcY = 37;
                int c = 64;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '$')
            {
                int srcY = 37;
                int c = 65;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '%')
            {
                int srcY = 37;
                int c = 66;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '&')
            {
                // '&' is drawn and clipped one pixel higher than the other punctuation.
                int srcY = 37;
                int c = 67;
                lastGlyphIndex = c;
                g.setClip(x, (y - 1), largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], (y - 1) - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '~')
            {
                int srcY = 37;
                int c = 68;
                lastGlyphIndex = c;
                // '~' is raised 3 pixels.
                g.setClip(x, (y - 3), largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], (y - 3) - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '(')
            {
                int srcY = 37;
                int c = 69;
                lastGlyphIndex = c;
                // Parentheses start one pixel above y and get a clip 16 rows high.
                g.setClip(x, (y - 2) + 1, largeWidthTable[c], charHt + 4);
                g.drawImage(fontImage, x - largeOffsetXTable[c], ((y - 2) + 1) - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == ')')
            {
                int srcY = 37;
                int c = 70;
                lastGlyphIndex = c;
                g.setClip(x, (y - 2) + 1, largeWidthTable[c], charHt + 4);
                g.drawImage(fontImage, x - largeOffsetXTable[c], ((y - 2) + 1) - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '*')
            {
                int srcY = 37;
                int c = 71;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '+')
            {
                int srcY = 37;
                int c = 72;
                lastGlyphIndex = c;
                // '+' is clipped and drawn one pixel left and up, but x still advances from the
                // unshifted position.
                g.setClip(x - 1, y - 1, largeWidthTable[c], charHt);
                g.drawImage(fontImage, (x - 1) - largeOffsetXTable[c], (y - 1) - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == ',')
            {
                int srcY = 37;
                int c = 73;
                lastGlyphIndex = c;
                g.setClip(x, (y - 1), largeWidthTable[c], charHt + 6);
                g.drawImage(fontImage, x - largeOffsetXTable[c], (y - srcY) - 1, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '-')
            {
                int srcY = 37;
                int c = 74;
                lastGlyphIndex = c;
                g.setClip(x, (y - 1), largeWidthTable[c], charHt + 1);
                g.drawImage(fontImage, x - largeOffsetXTable[c], (y - 1) - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '.')
            {
                int srcY = 37;
                int c = 75;
                lastGlyphIndex = c;
                // '.' is shifted one pixel right, and its clip is 18 rows high.
                g.setClip(x + 1, (y - 1), largeWidthTable[c], charHt + 6);
                g.drawImage(fontImage, (x + 1) - largeOffsetXTable[c], (y - srcY) - 1, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '/')
            {
                int srcY = 37;
                int c = 76;
                lastGlyphIndex = c;
                g.setClip(x, (y - 1), largeWidthTable[c], charHt + 1);
                g.drawImage(fontImage, x - largeOffsetXTable[c], (y - 1) - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == ':')
            {
                int srcY = 37;
                int c = 77;
                lastGlyphIndex = c;
                g.setClip(x, (y - 1), largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], (y - 1) - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '<')
            {
                // '<' uses index 79; nothing in this method maps to 78.
                int srcY = 37;
                int c = 79;
                lastGlyphIndex = c;
                g.setClip(x, (y - 1), largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], (y - srcY) - 1, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '=')
            {
                int srcY = 37;
                int c = 80;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '>')
            {
                int srcY = 37;
                int c = 81;
                lastGlyphIndex = c;
                g.setClip(x, (y - 1), largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], (y - srcY) - 1, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '?')
            {
                int srcY = 37;
                int c = 82;
                lastGlyphIndex = c;
                g.setClip(x, (y - 1), largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], (y - srcY) - 1, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '@')
            {
                int srcY = 37;
                int c = 83;
                lastGlyphIndex = c;
                // '@' is clipped one pixel narrower than it advances.
                g.setClip(x, y, largeWidthTable[c] - 1, charHt + 5);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '[')
            {
                int srcY = 37;
                // '[' is index 84 and ']' is 86; nothing here maps to 85.
                int c = 84;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt + 3);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == ']')
            {
                int srcY = 37;
                int c = 86;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt + 3);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '^')
            {
                int srcY = 37;
                int c = 87;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt + 3);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '_')
            {
                int srcY = 37;
                int c = 88;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt + 3);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '{')
            {
                int srcY = 37;
                // '{' is index 90; nothing here maps to 89.
                int c = 90;
                lastGlyphIndex = c;
                g.setClip(x, y, largeWidthTable[c], charHt + 3);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '|')
            {
                int srcY = 37;
                int c = 91;
                lastGlyphIndex = c;
                // For '|' and '}' the clip starts 2 rows below y but the sheet is not shifted, so
                // the top two rows of their cells stay hidden.
                g.setClip(x, y + 2, largeWidthTable[c], charHt);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == '}')
            {
                int srcY = 37;
                int c = 92;
                lastGlyphIndex = c;
                g.setClip(x, y + 2, largeWidthTable[c], charHt + 3);
                g.drawImage(fontImage, x - largeOffsetXTable[c], y - srcY, 20);
                x += largeWidthTable[c] + charGap;
            } else
            if(text.charAt(index) == ' ')
                x += 4 + charGap;
            else
            {
                // Characters matched by no branch reach this empty switch and neither draw nor
                // advance, although measureLargeText charges them charGap plus unknownCharWidth.
                switch(text.charAt(index))
                {
                }
            }

        // Restores a full-screen clip after the last glyph.
        g.setClip(0, 0, 1000, 1000);
    }

    /**
     * Sums smallWidthTable widths for letters only, with no charGap or charSpacing between them.
     * Example: "Ab" gives 10 + 7 = 17.
     */
    static int measureSmallText(String text)
    {
        // An empty string returns 0.
        int tWidth = 0;
        for(int index = 0; index < text.length(); index++)
        {
            char ch = text.charAt(index);
            if(ch >= 'A' && ch <= 'Z')
            {
                int c = text.charAt(index) - 65;
                tWidth += smallWidthTable[c];
            } else
            if(ch > '`' && ch < '{')
            {
                int c = 26 + (text.charAt(index) - 97);
                tWidth += smallWidthTable[c];
            } else
            {
                // Digits, punctuation and spaces all count as unknownCharWidth here.
                tWidth += unknownCharWidth;
            }
        }

        return tWidth;
    }

    /**
     * Matches drawSmallText's advances for the characters it draws. Example: "A1." gives 11 + (7 +
     * 0) + (4 + 1) = 23, so centring moves x left by 11.
     */
    static int measureDigitText(String text)
    {
        int tWidth = 0;
        for(int index = 0; index < text.length(); index++)
        {
            char ch = text.charAt(index);
            if(ch >= 'A' && ch <= 'Z')
            {
                int c = text.charAt(index) - 65;
                tWidth += digitWidthTable[c];
            } else
            if(ch > '`' && ch < '{')
            {
                int c = 26 + (text.charAt(index) - 97);
                tWidth += digitWidthTable[c];
            } else
            if(ch > '/' && ch < ':')
            {
                // Digits add charSpacing, as drawSmallText does when it advances past a digit.
                tWidth += digitWidthTable[52 + (ch - 48)] + charSpacing;
            } else
            if(ch == '.' || ch == '!')
            {
                // '.' and '!' share this branch: index 63 for '.' and 62 for '!', each followed by
                // charGap.
                tWidth += digitWidthTable[ch == '.' ? 63 : 62] + charGap;
            } else
            if(ch == ' ')
            {
                tWidth += 4 + charGap;
            } else
            if(ch == '*')
            {
                // '*' uses smallWidthTable, the same table drawSmallText clips and advances it
                // with.
                tWidth += smallWidthTable[62] + charGap;
            } else
            {
                // Lowercase letters get their own branch above; anything else not listed costs
                // unknownCharWidth.
                tWidth += unknownCharWidth;
            }
        }

        return tWidth;
    }

    // what drawDigitText advances: the narrow digits, '-' and '+', each followed by charGap
    static int measureNarrowText(String text)
    {
        // Characters other than digits, '-' and '+' add nothing, so a string with none of them
        // measures 0.
        int tWidth = 0;
        for(int index = 0; index < text.length(); index++)
        {
            char ch = text.charAt(index);
            // Example: "12" gives (6 + 1) + (7 + 1) = 15.
            if(ch > '/' && ch < ':')
                tWidth += digitWidthsNarrow[ch - 48] + charGap;
            else
            if(ch == '-')
                tWidth += digitWidthsNarrow[10] + charGap;
            else
            if(ch == '+')
                tWidth += digitWidthsNarrow[11] + charGap;
        }

        // The total includes a trailing charGap after the last glyph.
        return tWidth;
    }

    /**
     * Returns the total advance drawLargeText makes. Example: "Hi" gives (1 + 7) + (1 + 2) = 11,
     * where 'i' is index 34 with width 2.
     */
    static int measureLargeText(String text)
    {
        int tWidth = 0;
        for(int index = 0; index < text.length(); index++)
        {
            char ch = text.charAt(index);
            // each glyph is followed by charGap; a space's width below already holds it
            if(ch != ' ')
                tWidth += charGap;
            // Letters use the same indexes as drawLargeText but do not touch lastGlyphIndex.
            if(ch >= 'A' && ch <= 'Z')
            {
                int c = text.charAt(index) - 65;
                tWidth += largeWidthTable[c];
            } else
            if(ch > '`' && ch < '{')
            {
                int c = 26 + (text.charAt(index) - 97);
                tWidth += largeWidthTable[c];
            } else
            if(ch > '/' && ch < ':')
            {
                // Digits and punctuation store their index in lastGlyphIndex. drawLargeText
                // measures before it draws, so its own drawing then overwrites that value.
                lastGlyphIndex = 52 + (text.charAt(index) - 48);
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '!')
            {
                lastGlyphIndex = 62;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '"')
            {
                lastGlyphIndex = 63;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '#')
            {
                lastGlyphIndex = 64;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '$')
            {
                lastGlyphIndex = 65;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '%')
            {
                lastGlyphIndex = 66;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '&')
            {
                lastGlyphIndex = 67;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '~')
            {
                lastGlyphIndex = 68;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '(')
            {
                lastGlyphIndex = 69;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == ')')
            {
                lastGlyphIndex = 70;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '*')
            {
                lastGlyphIndex = 71;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '+')
            {
                lastGlyphIndex = 72;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == ',')
            {
                lastGlyphIndex = 73;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '-')
            {
                lastGlyphIndex = 74;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '.')
            {
                lastGlyphIndex = 75;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '/')
            {
                lastGlyphIndex = 76;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == ':')
            {
                lastGlyphIndex = 77;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '<')
            {
                // As in drawLargeText, '<' takes index 79, leaving 78 unused.
                lastGlyphIndex = 79;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '=')
            {
                lastGlyphIndex = 80;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '>')
            {
                lastGlyphIndex = 81;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '?')
            {
                lastGlyphIndex = 82;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '@')
            {
                lastGlyphIndex = 83;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '[')
            {
                lastGlyphIndex = 84;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == ']')
            {
                lastGlyphIndex = 86;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '^')
            {
                lastGlyphIndex = 87;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '_')
            {
                lastGlyphIndex = 88;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '{')
            {
                lastGlyphIndex = 90;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '|')
            {
                lastGlyphIndex = 91;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == '}')
            {
                lastGlyphIndex = 92;
                tWidth += largeWidthTable[lastGlyphIndex];
            } else
            if(text.charAt(index) == ' ')
                tWidth += 4 + charGap;
            else
                tWidth += unknownCharWidth;
        }

        // A string that is empty or made only of spaces measures 0 or 5 per space, since each
        // space counts as 4 plus charGap.
        return tWidth;
    }
}
