/*
 * Holds one promoted app's listing and offers a blocking helper that downloads an image as a
 * Bitmap. The constructor takes every value as a string, strips double quotes and parses the three
 * numeric fields. pRate and pIconBitmap keep their defaults.
 */
package com.elretor.adssdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ProductObj {
	public String pName = "";
	public String pDev = "";
	public String pIconUrl = "";
	public String pUrlDownload = "";
	public String pSize = "";
	public String pRate = "";
	public String pPackageName = "";
	public String pShortDes = "";
	public int pIndex = 0;
	public int pIsNew = 0;
	public int pUseAdmob = 100;
	public String pImgFull = "";

	public Bitmap pIconBitmap = null;

	public ProductObj(String name, String dev, String iconUrl,
			String urlDownload, String size, String packageName,
			String shortDes, String index, String isnew, String use_admob,
			String img_full) {
		pName = name.replace("\"", "");
		pDev = dev.replace("\"", "");
		pIconUrl = iconUrl.replace("\"", "");
		pUrlDownload = urlDownload.replace("\"", "");
		pSize = size.replace("\"", "");
		pPackageName = packageName.replace("\"", "");
		pShortDes = shortDes.replace("\"", "");
		// Parsing runs after stripping, so "\"3\"" becomes 3. An empty or non-numeric value throws
		// NumberFormatException, and a null argument throws NullPointerException.
		pIndex = Integer.parseInt(index.replace("\"", ""));
		pIsNew = Integer.parseInt(isnew.replace("\"", ""));
		pUseAdmob = Integer.parseInt(use_admob.replace("\"", ""));
		pImgFull = img_full.replace("\"", "");
	}

	/**
	 * Blocks on the network, so it must not run on the Android main thread. A malformed URL or
	 * failed connection returns null, and BitmapFactory can also return null for undecodable data.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap image;
	    try {
	        URL url = new URL(src);
	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	        connection.setDoInput(true);
	        connection.connect();
	        InputStream input = connection.getInputStream();
	        image = BitmapFactory.decodeStream(input);
	        input.close();
	        connection.disconnect();
	    } catch (IOException e) {
	        e.printStackTrace();
	        return null;
	    }
	    return image;
	}
}
