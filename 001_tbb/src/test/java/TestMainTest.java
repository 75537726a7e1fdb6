/*
 * Runs Test.main with System.out redirected into a buffer and checks the ids it prints, one per
 * line. Each id is today's date as yyyyMMdd followed by a five-digit number.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TestMainTest {
	@org.junit.Test
	public void printsTheIdsOfTheDay() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			Test.main(new String[0]);
		} finally {
			// Restored in finally so that a failing main does not leave later tests writing into
			// the buffer.
			System.setOut(out);
		}
		String[] lines = buffer.toString().split(System.lineSeparator());
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// 1193 lines, with 00000 first and 01192 last, fit one id for each number from 00000 to
		// 01192.
		assertEquals(1193, lines.length);
		assertEquals(today + "00000", lines[0]);
		assertEquals(today + "01192", lines[1192]);
	}
}
