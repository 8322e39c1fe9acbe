/*
 * Holds the database file path the drug search reads; set it first.
 */
package com.lanratra.query;

public class Constants {
	public static String DB_FILE_PATH;
}
