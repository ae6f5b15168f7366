/*
 * Draws numbers and short symbol strings on an Android Canvas using glyphs cut from one horizontal
 * sprite strip. The constructor slices the strip into equal cells, and initPosition or
 * setbgPositon set where drawing starts. drawNumber and drawSymbol then place one cell per
 * character, stepping right by numWidth. When a background bitmap is set, drawSymbol draws it
 * first and re-centers the start position on it.
 */
package com.bridatia.gamezer.billiard.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Digit
{
	Bitmap bgimg = null;
    Bitmap imgDigit = null;
    int row = 0;
    int col = 0;
    Bitmap[] digit;
    int cellWidth = 0;
    int cellHeight = 0;
    private int position_X;
    private int position_Y;
    /**
     * Horizontal step between glyphs. It starts at cellWidth, and setNumWidth can change it
     * without resizing the cells.
     */
    int numWidth = 0;

    int bg_x, bg_y;
    
    float scale = 1.0f;
    
    public Digit(Bitmap img, Bitmap bgimg, int cellW, int cellH)
    {
        this.imgDigit = img;
        this.bgimg = bgimg;
        this.cellHeight = cellH;
        this.cellWidth = cellW;
        this.numWidth = cellWidth;
        this.col = img.getWidth() / cellWidth; 
        this.row = img.getHeight() / cellHeight;
        digit = new Bitmap[col];
        
        for (int i = 0; i < col; i++)
            digit[i] = Bitmap.createBitmap(imgDigit, i * cellWidth, 0,
                    cellWidth, cellHeight, null, true);
    }
    
    public Digit(Digit d)
    {
        this.imgDigit = d.imgDigit;
        this.bgimg = d.bgimg;
        this.cellHeight = d.cellHeight;
        this.cellWidth = d.cellWidth;
        // Uses cellWidth rather than the source's numWidth, and copies no position, so a copy must
        // be positioned again. It re-slices d.imgDigit, which clearRes on the source would have
        // set to null.
        this.numWidth = cellWidth;
        this.col = imgDigit.getWidth() / cellWidth;
        this.row = imgDigit.getHeight() / cellHeight;
        this.digit = new Bitmap[this.col];
        
        for (int i = 0; i < this.col; i++)
            this.digit[i] = Bitmap.createBitmap(imgDigit, i * cellWidth, 0,
                    cellWidth, cellHeight, null, true);
    }
    
    public void initPosition(int x, int y)
    {
        this.position_X = x;
        this.position_Y = y;
    }
    
    public void initPosition(float x, float y)
    {
        this.position_X = (int) x;
        this.position_Y = (int) y;
    }
    
    public void setbgPositon(int x, int y) {
    	bg_x = x;
    	bg_y = y;
    }

    public void drawNumber(Canvas canvas, int numer, Paint paint)
    {
        int num = numer;
        int tip = 0;
        
        // Walks the places from 10^8 down to 10^0 and skips places above the highest digit, so no
        // leading zeros appear. The units digit is always drawn, so 0 shows as one glyph. Example:
        // 305 draws 3, 0 and 5 at tip 0, 1 and 2.
        for (int i = 9; i > 0; i--) {
        	
        	if( 1 == i ) {
        		int n = num % 10;
        		
        		canvas.drawBitmap(digit[n], position_X + numWidth * tip,
            			position_Y, paint);
        	} else {
        		if( num >= Math.pow(10, i - 1 ) ) {
        			int n = num / (int) Math.pow(10, i - 1 );
        			n = n % 10;
        			
        			canvas.drawBitmap(digit[n], position_X + numWidth * tip,
        	            	position_Y, paint);
        			
        			++tip;
        		}
        	}
        }
    }
    
    public void drawSymbol(Canvas canvas, String numer, Paint paint) {
    	
    	int tip = 0;
    	
    	if( null != bgimg ) {
    		canvas.drawBitmap(bgimg, bg_x, bg_y, paint);
    		
    		// Centering uses integer arithmetic on numWidth times the character count: a 200-wide
    		// background, numWidth 20 and "12:5" give bg_x + 100 - 40 = bg_x + 60.
    		position_X = bg_x + (bgimg.getWidth() / 2 - numWidth*numer.length()/2);
    		position_Y = bg_y + (bgimg.getHeight() / 2 - numWidth/2);
    	}
    	
    	int len = numer.length();
        for (int i = 0; i < len; i++)
        {
        	char ch = numer.charAt(i);
        	
            if (ch >= '0' && ch <= '9')
            {
            	tip = ch - '0';
            	
            	// x follows the character index, so a character with no glyph still leaves a blank
            	// slot.
            	canvas.drawBitmap(digit[tip], position_X + numWidth * i,
                		position_Y, paint);
            }
            else if( ch == ':' )
            {
            	// ':' uses cell 11, '%' and '+' share cell 10, and '$' uses cell 12, so the
            	// symbols need a strip of at least 13 cells.
            	canvas.drawBitmap(digit[11], position_X + numWidth * i,
                		position_Y, paint);
            } 
            else if( ch == '%' ) {
            	canvas.drawBitmap(digit[10], position_X + numWidth * i,
                		position_Y, paint);
            }
            else if( ch == '$' ) {
            	canvas.drawBitmap(digit[12], position_X + numWidth * i,
                		position_Y, paint);
            } 
            else if( ch == '+' ) {
            	canvas.drawBitmap(digit[10], position_X + numWidth * i,
                		position_Y, paint);
            }
        }
    }
    
    public void setNumWidth(int w)
    {
        numWidth = w;
    }
    
    public int getCellWidth()
    {
        return cellWidth;
    }
    
    public int getCellHeight()
    {
        return cellHeight;
    }
    
    public void clearRes()
    {
        this.imgDigit = null;
    }
}
