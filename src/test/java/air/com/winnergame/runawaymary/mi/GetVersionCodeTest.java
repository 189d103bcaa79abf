/*
 * Checks that GetVersionCode.main prints exactly 1.0.0, apart from surrounding whitespace, by
 * capturing System.out in memory.
 */
package air.com.winnergame.runawaymary.mi;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetVersionCodeTest
{
	@Test
	public void printsTheVersion()
	{
		PrintStream a_out = System.out;
		ByteArrayOutputStream a_printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(a_printed));
		try
		{
			GetVersionCode.main(new String[0]);
		}
		finally
		{
			// Restored in finally so that a throwing main still leaves later tests printing to the
			// console.
			System.setOut(a_out);
		}
		assertEquals("1.0.0", a_printed.toString().trim());
	}
}
