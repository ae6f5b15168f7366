package com.bridatia.gamezer.billiard;

import java.io.File;

/** The device's parts that Robolectric lacks, provided by the run: used by every test that starts the app. */
public final class Host {
	public static final String PACKAGE = "com.bridatia.gamezer.billiard";

	private Host() {
	}

	/** The app's data directory, where SQLiteUtil opens mydb as on a device; emptied for each test. */
	public static void setUp() {
		File dir = new File("/data/data/" + PACKAGE);
		dir.mkdirs();
		new File(dir, "mydb").delete();
	}
}
