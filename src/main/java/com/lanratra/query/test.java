/*
 * Searches drugs in the database file named by the first argument, printing the match count.
 */
package com.lanratra.query;

import java.sql.SQLException;
import java.util.List;

public class test {

	public static void main(String[] args) throws SQLException {
		Constants.DB_FILE_PATH = args[0];
		List<Drug> drugList = Drug.findAllByDrugName("急支");
		System.out.println(drugList.size());
	}

}
