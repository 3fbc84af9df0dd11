/*
 * Draws strings in a bitmap font. For each supported character it clips the screen to a rectangle
 * one glyph wide and draws a whole font sheet image shifted left, so only that glyph's columns
 * fall inside the clip. loadImages must run first to set the spacing fields and load the five
 * coloured sheets. drawText takes any image as the sheet and calls textWidth to centre text; both
 * read the same glyphWidth table and spacing fields. Uppercase letters come from the sheet's top
 * row, and digits, '.' and '!' from a row 20 pixels lower.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BitmapFont2 {
	static int
	screenWidth = 240,
	screenHeight = 400;
	/**
	 * Width in pixels that textWidth adds for any character it has no rule for; loadImages sets it
	 * to 6, and it is 0 before that.
	 */
	static int spaceWidth;
	/**
	 * Extra gap after '.', '!' and spaces, used both when drawing and when measuring.
	 */
	static int smallSpacing;
	/**
	 * Gap after each drawn letter or digit; it is zero, so those glyphs touch.
	 */
	static int letterSpacing;
	/**
	 * Only non-centred drawText calls set this, so a centred call leaves the previous value in
	 * place.
	 */
	static int lastTextWidth;
	public static Image fontBlue;
	public static Image fontWhite; 
	public static Image fontBlack;
	public static Image fontGreen;
	public static Image fontRed;
	/**
	 * Index of the last glyph drawn; it is static, so every call shares it.
	 */
	static int lastGlyphIndex;

	static final int
	glyphSheetX[] = {
		0, 
		11, 20, 30, 40, 49, 57, 67, 76, 79, 86, 95, 103, 114, 
		123, 134, 143, 155, 164, 174, 183, 192, 202, 216, 226, 235, 
		// lower cases
		1, 9, 17, 25, 33, 41, 46, 54, 61, 64, 67, 74, 76, 87, 
		94, 102, 109, 117, 122, 130, 135, 142, 150, 161, 169, 177,
		// digits
		1, 9, 13, 21, 29, 38, 46, 54, 62, 70,
		1, 3, 8, 17, 25, 38, 47, 50, 55, 60,
		66,	74, 76, 81, 83, 
		89, 88,
		94,     102, 110,     118,      125,    132,    135,139,143,
		150, 159, 163, 175, 170,174, 181
	};

	static final int
	glyphSheetWidth[] = {
		11,
		9, 10, 10, 9, 8, 10, 9, 3, 7, 9, 7, 11,
		9, 11, 9, 11, 10, 10, 9, 9, 10, 14, 10, 9,
		9, 8, 8, 8, 8, 8, 5, 8, 7, 2, 3, 7, 2, 11,
		7, 8, 7, 8, 5, 8, 5, 7, 8, 11, 8, 8, 8, 8,
		4, 8,	8, 9,    8, 8,    8,  8, 8,  
		3, 5, 8, 7, 13, 9, 3, 5, 5, 6, 9, 3, 5,
		3, 6, 3, 3, 8, 9, 8, 7, 11,
		3, 5, 4,  8,  7, 4, 5, 3, 5, 9
	};   


	static final int
	glyphSheetY[] = {
		0, 10, 19, 29, 38, 46, 54, 64, 73, 75, 82, 91, 98, 108, 117, 
		128, 136, 147, 156, 165, 174, 183, 193, 207, 216, 224, 
		1, 8, 15, 22, 30, 38, 42, 50, 57, 60, 63, 69, 71, 81, 89,
		96, 103, 111, 115, 121, 125, 132, 139, 150, 157, 164, 
		0, 8, 12, 20, 28, 36, 43, 52, 60, 68,
		1, 3, 8, 17, 25, 37, 46, 49, 54,  58,
		63, 71, 73, 78, 80, 86, 88, 90, 98, 
		106, 114, 121,132, 135, 139, 143, 150, 159, 163, 168,
		170, 174, 181
	};   
	static final int
	glyphSheetHeight[] = {
		10, 9, 10, 9, 8, 8, 10, 9, 2, 7, 9, 7, 10, 9, 11, 
		8, 11, 9, 9, 9, 9, 10, 14, 10, 8, 9, 7, 7, 7, 8, 8, 4, 8, 7,  2, 3, 6, 
		2, 10, 7, 7, 7, 8, 4, 6, 4, 7, 7, 11, 7, 8, 7, 8, 
		4, 7, 7, 7, 6, 8, 7, 7,7,                             
		3, 5, 9, 7, 12, 8, 2, 4, 5, 6, 8, 3, 4, 3, 5, 
		2, 3, 8, 8, 8, 5, 12, 3, 5, 4, 8, 7, 4, 5, 2, 5, 9
	};   


	static final int
	glyphSheetTop[] = {                           
		0, 9, 16, 24, 32, 38, 44, 53, 60, 62, 68, 75, 81, 91, 99,
		108, 115, 125, 132, 140, 148, 156, 165, 177,  186, 195,
		0, 6, 12, 18, 25, 32, 37, 44, 50, 52, 55, 61,  63, 73,
		79, 86, 92, 99,103, 109, 113, 119,126,136, 143, 150,
		-1,6, 10, 17, 24, 31, 38, 45, 52, 59,
		1, 5, 9, 20, 28, 39, 48, 51, 56, 61, 
		68,76,81,86,90, 96, 99, 105,115, 124, 132, 139,152,
		156, 161, 164, 174, 180, 184, 190, 193,200,210,221
	};


	static final int
	glyphSheetHeightAlt[] = {
		9, 7, 8, 8, 6, 6, 9, 7, 2, 6, 8, 6, 10, 8, 9, 7, 
		10, 7, 8, 8, 8, 9, 12, 9, 9, 8, 6, 6, 6, 7, 7, 5, 7,6, 2, 3, 6, 
		2, 10, 6, 7, 6, 7, 4, 6, 4, 6, 7, 10, 7, 7, 6, 6, 
		4,7, 7, 7, 7, 7,7, 7,7,                             
		3, 4, 10, 7, 11, 8, 2, 4, 4, 6, 8, 4, 4, 2, 4, 
		3, 4, 8, 8, 8, 6, 12, 3, 4, 3, 8, 7, 4, 5, 2, 5, 9, 10,6
	}; 


	/**
	 * Left edge of each glyph in the sheet; drawText subtracts it from x so that column lands at
	 * the clip's left edge. Indexes 0-25 are A-Z, 52-61 are digits, 62 is '!' and 63 is '.'.
	 */
	static final int
	glyphOffset[] = {
		0, 
		10, 22, 32, 42, 52, 60, 72, 84, 88, 94, 106, 114, 127, 139, 
		150, 162, 173, 182, 190, 198, 209, 220, 234, 245, 254, 
		0, 6, 12, 18, 25, 32, 37, 44, 50, 52, 55, 61, 63, 73, 79, 86, 92, 
		99, 103, 109, 113, 119, 126, 136, 143, 150,
		0, 9, 20, 30, 40, 52, 62, 72, 84, 94, 105,110, 117,124,
		1, 5, 9, 20, 28, 39, 48, 51, 56,  61,
		68,76,81,86,90,96, 99,105, 115, 124, 132, 139, 152, 156,
		161, 164, 174, 180, 184, 190, 193, 200, 210, 221
	};

	/**
	 * Pixel width of each glyph, used both as the clip width and as the advance; it uses the same
	 * index scheme as glyphOffset.
	 */
	static final int glyphWidth[] = {
		11, 12, 10, 11, 9, 9, 12, 11, 5, 7, 11, 8, 12, 11, 
		12, 11, 10, 10, 7, 9, 9, 10, 14, 10, 10,
		9, 6, 6, 6, 7, 7, 5, 7, 6, 2, 3, 6, 2, 10, 
		6, 7, 6, 7, 4, 6, 4, 6, 7, 10, 7, 7, 6, 
		12, 7, 12, 10, 11, 11, 11, 10,11,12,
		6, 8, 8,  3,4,10,7, 11, 8, 2, 4, 4, 6, 8, 4, 4, 2,
		4, 3, 4, 8, 8, 8, 6, 12, 3, 4, 3, 8, 7, 4, 5, 2, 5, 9, 10,6
	};

	/**
	 * The spacing fields are set before the try so they hold even if an image fails to load. A
	 * failure skips the loads after it, leaving those images null, and only prints a message.
	 */
	static void loadImages() {	
		spaceWidth = 6;
		smallSpacing = 1;
		letterSpacing = 0;
		try {
			fontBlue = Image.createImage("/text/boldblue.png");
			fontWhite = Image.createImage("/boldwhite.png");
			fontBlack = Image.createImage("/boldblack.png");
			fontGreen = Image.createImage("/text/boldgreen.png");
			fontRed = Image.createImage("/text/boldred.png");
		} 
		catch (Exception e) {
			System.out.println("Exception while loading font images...");
		}
	}

	static void drawText(Graphics g, String str, int x, int y,
			int alignMode, Image fontImage) {
		// Alignment 20 centres the text on x by moving the start left by half the measured width;
		// for "AB" (11+12=23) x moves left by 11, because integer division drops the half.
		if (alignMode == 20)         
			x -= textWidth(str) / 2;
		else
			lastTextWidth = textWidth(str);

		for (int i = 0; i < str.length(); i++) { // loop through each character
			if (str.charAt(i) > '@' && str.charAt(i) < '[') // if character is between A to Z
			{
				int temp = 0;
				// 'A' is 65, so 'A' maps to 0 and 'Z' to 25.
				lastGlyphIndex = str.charAt(i) - 65;

				// The clip limits drawing to one glyph. For 'B' (index 1) the clip is 12 wide and
				// the sheet is drawn 10 pixels left, so sheet columns 10 to 21 appear.
				g.setClip(x, y  + 3 , glyphWidth[lastGlyphIndex], 15);
				g.drawImage(fontImage, x - glyphOffset[lastGlyphIndex],
						y + 3 - temp, 20);

				x += glyphWidth[lastGlyphIndex] + letterSpacing;
				
			} else if (str.charAt(i) > '/' && str.charAt(i) < ':') //if character is between 0 to 9
			{
				int temp = 20; 
				// '0' is 48, so digits map to 52-61, after the 52 letter slots.
				lastGlyphIndex = 52 + str.charAt(i) - 48;
				g.setClip(x, y + 4, glyphWidth[lastGlyphIndex], 13);
				// Drawing the sheet 20 pixels higher while clipping from y+4 exposes the sheet
				// rows from 20 down.
				g.drawImage(fontImage, x - glyphOffset[lastGlyphIndex],
						y + 4 - temp, 20);

				x += glyphWidth[lastGlyphIndex] + letterSpacing;
			} 

			else if (str.charAt(i) == '.') {
				int temp = 20;
				lastGlyphIndex = 63;
				g.setClip(x, y + 4, glyphWidth[lastGlyphIndex], 13);
				g.drawImage(fontImage, x - glyphOffset[lastGlyphIndex],
						y + 4 - temp, 20);

				// '.' advances by its width plus smallSpacing, 8+1=9 pixels.
				x += glyphWidth[lastGlyphIndex] + smallSpacing;
			} else if (str.charAt(i) == '!') {
				int temp = 20;
				lastGlyphIndex = 62;
				g.setClip(x, y + 4, glyphWidth[lastGlyphIndex], 13);
				g.drawImage(fontImage, x - glyphOffset[lastGlyphIndex],
						y + 4 - temp, 20);

				x += glyphWidth[lastGlyphIndex] + smallSpacing;
			} 

			else if (str.charAt(i) == ' ') // if character is a space
				x += 4 + smallSpacing; // skip a space's width

			else {
				// Characters with no branch above, such as lowercase letters, are not drawn and do
				// not move x.
				switch (str.charAt(i)) {
				default:
				}
			}
		} // end for loop
		// restore clipping region
		g.setClip(0, 0, 1000, 1000);
	}

	/**
	 * Sums the same advances that drawText uses, and also counts lowercase letters (indexes 26
	 * onward) and adds spaceWidth for anything else. For example, "AB 1." measures
	 * 11+12+5+(7+0)+(8+1)=44.
	 */
	static int textWidth(String str) {
		int width = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) >= 'A' && str.charAt(i) <= 'Z') {
				int index = str.charAt(i) - 65;
				width += glyphWidth[index];
			} else if (str.charAt(i) > '`' && str.charAt(i) < '{') {
				// 'a' is 97, so 'a' maps to 26 and 'z' to 51.
				int index = 26 + str.charAt(i) - 97;
				width += glyphWidth[index];
			} else if (str.charAt(i) > '/' && str.charAt(i) < ':') {
				width += glyphWidth[52 + str.charAt(i) - 48] + letterSpacing;
			} else if (str.charAt(i) == '.' || str.charAt(i) == '!') {
				width += glyphWidth[str.charAt(i) == '.' ? 63 : 62] + smallSpacing;
			} else if (str.charAt(i) == ' ') {
				width += 4 + smallSpacing;
			} else {
				// any other character
				width += spaceWidth;
			}
		}
		return width;
	}
}
