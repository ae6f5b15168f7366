/*
 * Holds a record with an id, URL, wait value and script array; the constructor leaves sCount,
 * sCreateAt and sUpdateAt unset.
 */
package com.elretor.adssdk;

public class SeosObj {
	public int sId = 0;
	public int sCount = 0;
	public int sWaiting = 0;
	public String sUrl = "";
	public String[] sScripts = null;
	public String sCreateAt;
	public String sUpdateAt;

	public SeosObj(int id, String url, int wait, String[] scripts) {
		sId = id;
		sUrl = url;
		sWaiting = wait;
		sScripts = scripts;
	}

}
