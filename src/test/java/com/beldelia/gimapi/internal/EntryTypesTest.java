/*
 * Reads lists of several types and checks the class each entry is built as. This includes the
 * language suffix some type names carry and a type name the library has no class for.
 */
package com.beldelia.gimapi.internal;

import static com.beldelia.gimapi.GimapiOutput.entries;
import static com.beldelia.gimapi.GimapiOutput.entry;
import static com.beldelia.gimapi.GimapiOutput.list;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.beldelia.gimapi.element.Data;
import com.beldelia.gimapi.element.Element;
import com.beldelia.gimapi.element.Help;
import com.beldelia.gimapi.element.Lmod;
import com.beldelia.gimapi.element.User;
import com.beldelia.gimapi.entry.Entry;
import com.beldelia.gimapi.entry.Sysmod;
import org.junit.jupiter.api.Test;

import java.util.List;

class EntryTypesTest
{
	@Test
	void eachListsEntriesAreBuiltAsTheirClass()
	{
		List<Entry> entries = entries(
				list("SYSMOD", entry("UA00001", "GLOBAL")),
				list("HELPENU", entry("HELP1", "TGT1")),
				list("USER3", entry("USER1", "TGT1")),
				list("DATA6ENU", entry("DATA1", "TGT1")),
				list("LMOD", entry("LMOD1", "TGT1")),
				list("NEWTYPE", entry("NEW1", "TGT1")));

		assertInstanceOf(Sysmod.class, entries.get(0));
		// HELPENU becomes Help with language ENU, and DATA6ENU becomes Data with ENU. USER3
		// becomes User with no language, so a digit alone is not a language.
		assertEquals("ENU", assertInstanceOf(Help.class, entries.get(1)).language());
		assertNull(assertInstanceOf(User.class, entries.get(2)).language());
		assertEquals("ENU", assertInstanceOf(Data.class, entries.get(3)).language());
		assertInstanceOf(Lmod.class, entries.get(4));
		// An unknown type gives a class whose direct superclass is Element, and the type name
		// NEWTYPE is kept as read.
		assertEquals(Element.class, entries.get(5).getClass().getSuperclass());
		assertEquals("NEWTYPE", entries.get(5).entrytype());
	}
}
