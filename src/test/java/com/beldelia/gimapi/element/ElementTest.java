/*
 * Checks that LMOD and HFS entries split their comma-separated subentry items into typed values.
 * The values are read both through the accessors and through subentries().
 */
package com.beldelia.gimapi.element;

import static com.beldelia.gimapi.GimapiOutput.entry;
import static com.beldelia.gimapi.GimapiOutput.sub;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.beldelia.gimapi.subentry.Shscript;
import com.beldelia.gimapi.subentry.Utin;
import com.beldelia.gimapi.subentry.Xzmod;
import org.junit.jupiter.api.Test;

import java.util.List;

class ElementTest
{
	@Test
	void lmodUtinAndXzmod()
	{
		Lmod lmod = (Lmod) entry("LMOD", entry("LMOD1", "TGT1",
				sub("UTIN", "A,B,DD1"),
				sub("XZMOD", "MOD1,Z1,X", "MOD2"),
				sub("SYSLIB", "LINKLIB", "LPALIB")));

		Utin utin = lmod.utin().get(0);
		// UTIN "A,B,DD1" splits at its last comma, and XZMOD "MOD1,Z1,X" at its first. An XZMOD
		// item with no comma has a null zone.
		assertEquals("A,B", utin.filename());
		assertEquals("DD1", utin.ddname());
		List<Xzmod> xzmods = lmod.xzmod();
		assertEquals("MOD1", xzmods.get(0).module());
		assertEquals("Z1,X", xzmods.get(0).zone());
		assertNull(xzmods.get(1).zone());
		assertEquals(List.of("LINKLIB", "LPALIB"), lmod.syslib());
		assertInstanceOf(Utin.class, ((List<?>) lmod.subentries().get("UTIN")).get(0));
		assertInstanceOf(Xzmod.class, ((List<?>) lmod.subentries().get("XZMOD")).get(1));
	}

	@Test
	void hfsShscript()
	{
		Hfs hfs = (Hfs) entry("HFS", entry("HFS1", "TGT1", sub("SHSCRIPT", "S1, PRE ,,POST")));

		Shscript shscript = hfs.shscript();
		// The first part is the script name. The rest are trimmed and the empty ones dropped, so "
		// PRE ,,POST" gives PRE and POST.
		assertEquals("S1", shscript.scriptname());
		assertEquals(List.of("PRE", "POST"), shscript.when());
		assertEquals("S1", ((Shscript) hfs.subentries().get("SHSCRIPT")).scriptname());
	}
}
