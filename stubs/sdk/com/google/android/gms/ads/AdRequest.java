// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest and its Builder: an ad request with no targeting.
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
