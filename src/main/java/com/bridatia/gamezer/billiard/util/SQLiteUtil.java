/*
 * Stores score records in an SQLite file under the app's data directory, opening the database for
 * each statement and closing it afterwards. packageName must be set before any call because it
 * forms the file path. Errors at every step are printed and swallowed, so callers get no failure
 * signal, and query then returns whatever rows it collected.
 */
package com.bridatia.gamezer.billiard.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Vector;

public class SQLiteUtil {
	static SQLiteDatabase sld;
	public static String packageName = "";

	public static void createOrOpenDatabase() {
		try {
			sld = SQLiteDatabase
					.openDatabase("/data/data/" + packageName + "/mydb", null,
							SQLiteDatabase.OPEN_READWRITE
									| SQLiteDatabase.CREATE_IF_NECESSARY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void closeDatabase() {
		try {
			sld.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void createTable(String sql) {
		createOrOpenDatabase();
		try {
			sld.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		closeDatabase();
	}

	public static void insert(String sql) {
		createOrOpenDatabase();
		try {
			sld.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		closeDatabase();
	}

	public static Vector<Vector<String>> query(String sql) {
		createOrOpenDatabase();
		Vector<Vector<String>> result = new Vector<Vector<String>>();

		try {
			// Each row becomes a Vector of its column values read as strings, in column order.
			Cursor cur = sld.rawQuery(sql, new String[] {});

			while (cur.moveToNext()) {

				Vector<String> v = new Vector<String>();
				int col = cur.getColumnCount();

				for (int i = 0; i < col; i++) {
					v.add(cur.getString(i));

				}

				result.add(v);

			}

			cur.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		closeDatabase();
		return result;
	}

	public static void initDatabase() {
		
		// Two tables with the same grade and rod columns. "if not exists" makes repeated calls
		// harmless.
		String sql = "create table if not exists record(grade int(6),rod int(2));";
		createTable(sql);
		String sql2= "create table if not exists snokerrecord(grade int(6),rod int(2));";
		createTable(sql2);
	}

	public static void insertGrade(int grade, int rod) {
		String sql_insert = "insert into record values(" + grade + "," + rod
				+ ");";
		insert(sql_insert);

	}
	public static void insertSnokerGrade(int grade, int rod) {
		String sql_insert = "insert into snokerrecord values(" + grade + "," + rod
				+ ");";
		insert(sql_insert);

	}
	public static void deletedata(int score){
		String sql_delete = " delete from record where  grade = " + score;
		// Runs through insert because it only needs execSQL. It removes every record row whose
		// grade equals score.
		insert(sql_delete);
	}
	
}
