/*
 * Tests Drug.findAllByDrugName and test.main against an Access database file. Before each test a
 * fresh copy goes into a temporary folder, and each test sets the static Constants.DB_FILE_PATH
 * itself, since that shared value persists between tests.
 */
package com.lanratra.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DrugTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String dbPath;

	@Before
	public void copyStandInDatabase() throws Exception {
		File copy = new File(folder.getRoot(), "drugInfo.accdb");
		// Copying keeps the file under stubs unchanged by whatever a test does to its database.
		Files.copy(Paths.get("stubs", "drugInfo.accdb"), copy.toPath());
		dbPath = copy.getAbsolutePath();
	}

	@Test
	public void findsEveryDrugWhoseNameContainsTheWord() {
		Constants.DB_FILE_PATH = dbPath;
		List<Drug> drugs = Drug.findAllByDrugName("急支");
		assertEquals(2, drugs.size());
		Drug syrup = drugs.get(0);
		assertEquals("急支糖浆", syrup.getSt_name());
		assertEquals("太极集团重庆涪陵制药厂", syrup.getSt_factory());
		// A delta of 0.0 demands exact equality.
		assertEquals(12.0, syrup.getSt_sellprice(), 0.0);
		assertEquals("2020-03-15", syrup.getSt_date().toString());
		Drug granules = drugs.get(1);
		assertEquals("急支颗粒", granules.getSt_name());
		// The second match must report both of these prices as exactly 0.0.
		assertEquals(0.0, granules.getSt_inprice(), 0.0);
		assertEquals(0.0, granules.getSt_lcjprice(), 0.0);
		assertTrue(Drug.findAllByDrugName("青霉素").isEmpty());
	}

	@Test
	public void missingDatabaseFileGivesAnEmptyList() {
		// This file is never created, so the lookup must yield an empty list rather than throw.
		Constants.DB_FILE_PATH = new File(folder.getRoot(), "missing.accdb").getAbsolutePath();
		assertTrue(Drug.findAllByDrugName("急支").isEmpty());
	}

	@Test
	public void mainPrintsHowManyDrugsWereFound() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// UTF-8 with autoflush makes the captured text decode reliably, and finally restores the
		// real console for later tests.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			test.main(new String[] { dbPath });
		} finally {
			System.setOut(console);
		}
		// Splitting on \R handles any line break, and only the last line is checked, so earlier
		// output is tolerated.
		String[] lines = out.toString(StandardCharsets.UTF_8).trim().split("\\R");
		assertEquals("2", lines[lines.length - 1]);
	}
}
