/*
 * Static helpers that render text into bitmaps, either a blank bitmap sized to the wrapped text or
 * a mutable copy of a drawable resource with strings placed at fractional or centered positions.
 * StringFormat wraps text to a pixel width by measuring each character with the given Paint, and
 * getLinesMaxLength estimates the widest line for sizing. The resource-based overloads read
 * drawables and strings through the static activity, so it must be assigned before they are
 * called.
 */
package com.bridatia.gamezer.billiard.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;

import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.MyActivity;

import java.util.Vector;

public class GLFont {
    static public MyActivity activity;
    
    static public Bitmap getImage(String content, int fontsize, Paint paint,
            int w) {
        
        String text[] = StringFormat(content, w, paint);
        int lengths[] = getLinesMaxLength(text);
        // Width counts characters at or below code 255 as half of fontsize and all others as a
        // full fontsize, plus 5 pixels. A longest line of two narrow characters and one wide
        // character at size 20 gives 2*10 + 1*20 + 5 = 45 pixels; height is 20 per line.
        Bitmap gg = Bitmap.createBitmap(lengths[0]*(fontsize/2)+lengths[1]*fontsize+5, fontsize * text.length,
                Bitmap.Config.ARGB_8888);
        Canvas g = new Canvas(gg);
        // The size is set only after StringFormat has run, so wrapping used whatever size the
        // paint already had.
        paint.setTextSize(fontsize);
        for (int i = 0; i < text.length; i++)
            g.drawText(text[i], 0, (i + 1) * fontsize - 3, paint);
        return gg;
    }
    
    static public Bitmap getImage(int bg, int textid, Paint paint, int w,float xoffect,float yoffect) {
        int fontsize = (int) paint.getTextSize();
        String content = activity.getResources().getString(textid);
        String[] text = StringFormat(content, w, paint);
        Bitmap m = Constant.readBitMap(activity, bg);
        // A Canvas needs a mutable bitmap and a decoded resource may be immutable, so the text is
        // drawn on an ARGB_8888 copy.
        Bitmap gg = m.copy(Bitmap.Config.ARGB_8888, true);
        Canvas g = new Canvas(gg);
        paint.setTextSize(fontsize);
        float x;
        float y;
        // Above 1, both offsets become fractions of the bitmap size after subtracting 1. For
        // example, xoffect 1.25 on a 400-wide bitmap gives x = 100. The y mode follows the x test.
        if(xoffect>1){
        	x=gg.getWidth()*(xoffect-1f);
        	y=gg.getHeight()*(yoffect-1f);
        } else{
            // Otherwise the offset is a fraction of the space left after counting each character
            // of the first line as fontsize wide: 300 pixels wide, 10 characters at size 20 and an
            // offset of 0.5 give x = 50.
            x = (gg.getWidth() - text[0].length() * fontsize) * xoffect;
            y =(gg.getHeight() - text.length * fontsize) * yoffect;
            
        }
        for (int i = 0; i < text.length; i++)
            g.drawText(text[i], x, (i + 1) * fontsize + y - 3, paint);
        return gg;
    }

    static public Bitmap getImageForOneLine(int bg, int textid, Paint paint,float xoffect,float yoffect) {
        int fontsize = (int) paint.getTextSize();
        String content = activity.getResources().getString(textid);
        Bitmap m = Constant.readBitMap(activity, bg);
        Bitmap gg = m.copy(Bitmap.Config.ARGB_8888, true);
        Canvas g = new Canvas(gg);
        paint.setTextSize(fontsize);
        float x;
        float y;
        
        // Below 1, the offset is the left edge as a fraction of the width. From 1 up, the string
        // is centered using its measured width.
        if (xoffect < 1) {
            x = gg.getWidth() * xoffect;
        } else {
            float textlength = paint.measureText(content);
            x=(gg.getWidth()-textlength)/2;
        }
        
        if (yoffect < 1) {
            y = gg.getHeight() * yoffect;
        } else {
            // From 1 up, the baseline is shifted so the font's top-to-bottom box is centered
            // vertically: top -20 and bottom 5 give py = 12.5 - 5 = 7.5 below the middle.
            y = gg.getHeight() * 0.5f;
			FontMetrics fm = paint.getFontMetrics();
			float py =  (fm.bottom-fm.top)/2-fm.bottom;
			y += py;
        }
  
       
		g.drawText(content, x, y,paint);
       
        return gg;
    }
    
    static public Bitmap getImage(int bg, int[] textid, Paint[] paint, int[] w,float[] xoffect,
            float[] yoffect) {
        Bitmap m = Constant.readBitMap(activity, bg);
        Bitmap gg = m.copy(Bitmap.Config.ARGB_8888, true);
        Canvas g = new Canvas(gg);
        // paint, w, xoffect and yoffect are read in parallel with textid, so each must be at least
        // as long.
        for (int II = 0; II < textid.length; II++) {
            int fontsize = (int) paint[II].getTextSize();
            String content = activity.getResources().getString(textid[II]);
            String[] text = StringFormat(content, w[II], paint[II]);
            paint[II].setTextSize(fontsize);
            float x;
            float y;
            if (xoffect[II] < 1) {
                x = gg.getWidth() * xoffect[II];
            } else {
                // Centering uses only the first wrapped line, and every line starts at that same
                // x.
                float textlength = paint[II].measureText(text[0]);
                x=(gg.getWidth()-textlength)/2;
            }
            
            if (yoffect[II] < 1) {
                y = gg.getHeight() * yoffect[II];
            } else {
                y = gg.getHeight() * 0.5f;
    			FontMetrics fm = paint[II].getFontMetrics();
    			float py =  (fm.bottom-fm.top)/2-fm.bottom;
    			y += py;
            }
            for (int i = 0; i < text.length; i++)
                g.drawText(text[i], x, i * fontsize + y, paint[II]);
        }
        return gg;
    }
    
    static public Bitmap getImage(int bg, int[] textid, Paint[] paint,float[] xoffect,
            float[] yoffect) {
        Bitmap m = Constant.readBitMap(activity, bg);
        Bitmap gg = m.copy(Bitmap.Config.ARGB_8888, true);
        Canvas g = new Canvas(gg);
        for (int II = 0; II < textid.length; II++) {
            int fontsize = (int) paint[II].getTextSize();
            String content = activity.getResources().getString(textid[II]);
            paint[II].setTextSize(fontsize);
            float x;
            float y;
            if (xoffect[II] < 1.0f) {
                x = gg.getWidth() * xoffect[II];
            } else if (xoffect[II] < 2.0f) {
                float textlength = paint[II].measureText(content);
                x=(gg.getWidth()-textlength)/2;
            } else {
                float textlength = paint[II].measureText(content);
                x=gg.getWidth() * (xoffect[II]-2f)-0.5f*textlength;
            }
            if (yoffect[II] < 1.0f) {
                y = gg.getHeight() * yoffect[II];
            } else {
                y = gg.getHeight() * 0.5f;
                
                FontMetrics fm = paint[II].getFontMetrics();
                float py =  (fm.bottom-fm.top)/2-fm.bottom;
                y += py;
            }
			g.drawText(content, x, y, paint[II]);
        }
        return gg;
    }
    
    static public Bitmap getImage(int bg, String[] content, Paint[] paint,float[] xoffect,
            float[] yoffect) {
        Bitmap m = Constant.readBitMap(activity, bg);
        Bitmap gg = m.copy(Bitmap.Config.ARGB_8888, true);
        Canvas g = new Canvas(gg);
        for (int II = 0; II < content.length; II++) {
            int fontsize = (int) paint[II].getTextSize();
            String textt = content[II];
            paint[II].setTextSize(fontsize);
            float x;
            float y;
            if (xoffect[II] < 1) {
                x = gg.getWidth() * xoffect[II];
            } else {
                float textlength = paint[II].measureText(textt);
                x=(gg.getWidth()-textlength)/2;
            }
            
            if (yoffect[II] < 1) {
                y = gg.getHeight() * yoffect[II];
            } else {
                y = gg.getHeight() * 0.5f;
    			FontMetrics fm = paint[II].getFontMetrics();
    			float py =  (fm.bottom-fm.top)/2-fm.bottom;
    			y += py;
            }
			g.drawText(textt, x, y, paint[II]);
        }
        return gg;
    }
    
    static public int[] getLinesMaxLength(String[] temp) {
        int t = 0;
        int now = 0;
        for (int i = 0; i < temp.length; i++) {
            // Picks the line with the most bytes in the platform default charset, and keeps the
            // first one on ties.
            if (t < temp[i].getBytes().length) {
                t = temp[i].getBytes().length;
                now = i;
            }
        }
        int[] yes = new int[2];
        // Returns [narrow count, wide count] for that line, split at char code 255.
        for(int i=0;i<temp[now].length();i++)
        {
            if(temp[now].charAt(i)>255){
                yes[1]++;
            } else{
                yes[0]++;
            }
        }
        return yes;
    }
    
    static public String[] StringFormat(String src, int maxWidth, Paint p) {
        String r[];
        // Returns an empty array for empty input, or when even the first character is wider than
        // maxWidth.
        if ((src.length()<=0) || (maxWidth < p.measureText(""+src.charAt(0)))) {
            r = new String[0];
        } else {
            int lines = 0, j = 0, index0, len = src.length();
            float widthes ;
            boolean wrap;
            Vector<String> tempR = new Vector<String>();
            do {
                index0 = j;
                widthes = 0.0f;
                wrap = false;
                for (; j < len; j++) {
                    
                    char c = src.charAt(j);
                    if (c == '\n') {
                        // A newline ends the line and is skipped, and the j - 1 below leaves it
                        // out of the substring.
                        j++;
                        wrap = true;
                        break;
                    }
                    widthes += p.measureText(""+c);
                    // Breaks before the character that overflows, but only once the line holds a
                    // character, so every line has at least one. With 10-pixel characters,
                    // maxWidth 25 and "abcd", the lines are "ab" and "cd".
                    if (widthes > maxWidth && j > index0) break;
                }
                lines++;
                if (wrap) {
                    tempR.addElement(src.substring(index0, j - 1));
                } else {
                    tempR.addElement(src.substring(index0, j));
                }
            } while (j < len);
            r = new String[lines];
            tempR.copyInto(r);
        }
        return r;
    }

}
