/*
 * Writes an 11-character VVRRMMPPEEE string into storage and checks the dotted version read from
 * it. A nonzero EEE, 012 here, takes the place of PP.
 */
package com.beldelia.gimapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import standin.zos.Storage;

class VersionTest
{
	private static String version(String vvrrmmppeee)
	{
		int address = Storage.allocate(GimapiOutput.chars(vvrrmmppeee, 11));
		return new Version(new GimApiResult(0, 0, address, 0)).toString();
	}

	@Test
	void readsVersionWithEeeInPlaceOfPpWhenNotZero()
	{
		assertEquals("1.2.3.4", version("01020304000"));
		assertEquals("1.2.3.12", version("01020304012"));
	}
}
