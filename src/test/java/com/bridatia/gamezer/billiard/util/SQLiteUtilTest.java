package com.bridatia.gamezer.billiard.util;

import static org.junit.Assert.assertEquals;

import com.bridatia.gamezer.billiard.Host;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SQLiteUtilTest {

	@Test
	public void recordsComeBackHighestFirstPerMode() {
		Host.setUp();
		SQLiteUtil.packageName = Host.PACKAGE;
		SQLiteUtil.initDatabase();
		SQLiteUtil.insertGrade(20, 3);
		SQLiteUtil.insertGrade(45, 5);
		SQLiteUtil.insertSnokerGrade(7, 1);

		Vector<Vector<String>> eight = SQLiteUtil.query("select grade,rod from record  order by grade desc limit 0,10;");
		assertEquals(2, eight.size());
		assertEquals("45", eight.get(0).get(0));
		assertEquals("5", eight.get(0).get(1));
		assertEquals("20", eight.get(1).get(0));
		assertEquals(1, SQLiteUtil.query("select grade,rod from snokerrecord  order by grade desc limit 0,10;").size());
	}
}
