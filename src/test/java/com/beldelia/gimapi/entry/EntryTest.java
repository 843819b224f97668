/*
 * Builds SYSMOD, HOLDDATA and GLOBALZONE entries from subentry chains and checks the typed
 * accessors. These accessors convert dates, yes/no flags, comma-separated items and nested VER
 * data. The tests also check that unexpected values throw on access, and that the typed lists also
 * appear in subentries().
 */
package com.beldelia.gimapi.entry;

import static com.beldelia.gimapi.GimapiOutput.entry;
import static com.beldelia.gimapi.GimapiOutput.sub;
import static com.beldelia.gimapi.GimapiOutput.ver;
import static com.beldelia.gimapi.GimapiOutput.verSub;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldelia.gimapi.SysmodType;
import com.beldelia.gimapi.subentry.Hold;
import com.beldelia.gimapi.subentry.Smrtdata;
import com.beldelia.gimapi.subentry.Ver;
import com.beldelia.gimapi.subentry.ZoneIndex;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

class EntryTest
{
	@Test
	void sysmodReadsItsSubentries()
	{
		Sysmod sysmod = (Sysmod) entry("SYSMOD", entry("UA00001", "GLOBAL",
				sub("FMID", "HBB77C0"),
				sub("SMODTYPE", "PTF"),
				sub("APPLY", "YES"),
				sub("INSTALLDATE", "24032"),
				sub("INSTALLTIME", "10:11:12"),
				sub("SUPING", "AA00001", "AA00002")));

		assertEquals("HBB77C0", sysmod.fmid());
		assertEquals(SysmodType.PTF, sysmod.smodtype());
		// APPLY "YES" gives true, and the missing ACCEPT gives false.
		assertTrue(sysmod.apply());
		assertFalse(sysmod.accept());
		// INSTALLDATE '24032' is year 24, day 32, the first of February, and it is combined with
		// INSTALLTIME.
		assertEquals(LocalDateTime.of(2024, 2, 1, 10, 11, 12), sysmod.installed());
		assertEquals(List.of("AA00001", "AA00002"), sysmod.suping());
	}

	@Test
	void scalarAndYesNoRejectUnexpectedValues()
	{
		// Building the entry succeeds despite the bad values. The errors are expected only when
		// fmid and apply are called.
		Sysmod sysmod = (Sysmod) entry("SYSMOD", entry("UA00001", "GLOBAL",
				sub("FMID", "HBB77C0", "HBB77D0"),
				sub("APPLY", "Y")));

		assertThrows(UnexpectedMultipleSubentryException.class, sysmod::fmid);
		// "Y" is refused; the apply test above shows that "YES" is accepted.
		assertThrows(InvalidSubentryValueException.class, sysmod::apply);
	}

	@Test
	void sysmodHolddataAndVer()
	{
		// The second VER, "02", has no subentries. It must still appear in ver() with its number.
		Sysmod sysmod = (Sysmod) entry("SYSMOD", entry("UA00001", "GLOBAL",
				sub("HOLDDATA", "ERROR,AA00001,UA00002", "SYSTEM,IPL"),
				verSub(ver("01", sub("FMID", "HBB77C0"), sub("PRE", "UA00000", "UA00009")), ver("02"))));

		List<Hold> holds = sysmod.holddata();
		assertEquals(List.of("ERROR", "SYSTEM"), holds.stream().map(Hold::holdtype).toList());
		assertEquals("AA00001", holds.get(0).reason());
		assertEquals("UA00002", holds.get(0).sysmod());
		// "SYSTEM,IPL" has no third part, so its sysmod is null.
		assertNull(holds.get(1).sysmod());

		List<Ver> vers = sysmod.ver();
		assertEquals(List.of("01", "02"), vers.stream().map(Ver::vernum).toList());
		assertEquals("HBB77C0", vers.get(0).fmid());
		assertEquals(List.of("UA00000", "UA00009"), vers.get(0).pre());

		assertEquals(holds.size(), ((List<?>) sysmod.subentries().get("HOLDDATA")).size());
		assertInstanceOf(Hold.class, ((List<?>) sysmod.subentries().get("HOLDDATA")).get(0));
		assertEquals(2, ((List<?>) sysmod.subentries().get("VER")).size());
	}

	@Test
	void holddataCommentAndSmrtdata()
	{
		// The COMMENT text spreads over three items. SMRTDATA is found inside that joined comment.
		Holddata holddata = (Holddata) entry("HOLDDATA", entry("UA00001", "GLOBAL",
				sub("HOLDDATA", "++HOLD(UA00001) FMID(HBB77C0) ERROR REASON(AA00001)",
						"COMMENT(", "SMRTDATA(FIX(UA00002) CHGDT(240201) SYMP(IPL))", ")")));

		assertTrue(holddata.comment().contains("SMRTDATA(FIX(UA00002)"), holddata.comment());
		Smrtdata smrtdata = holddata.smrtdata();
		assertEquals("UA00002", smrtdata.fix());
		// CHGDT 240201 is read as year, month, day.
		assertEquals(LocalDate.of(2024, 2, 1), smrtdata.chgdt());
		assertEquals("IPL", smrtdata.symp());

		// CHGDTE is accepted in place of CHGDT, here giving the last day of the year.
		Holddata chgdte = (Holddata) entry("HOLDDATA", entry("UA00001", "GLOBAL",
				sub("HOLDDATA", "COMMENT(SMRTDATA(CHGDTE(231231) FIX(UA00003)))")));
		assertEquals(LocalDate.of(2023, 12, 31), chgdte.smrtdata().chgdt());

		// With no COMMENT, smrtdata is null.
		assertNull(((Holddata) entry("HOLDDATA", entry("UA00001", "GLOBAL",
				sub("HOLDDATA", "++HOLD(UA00001) ERROR")))).smrtdata());
	}

	@Test
	void globalzoneZoneindex()
	{
		Globalzone zone = (Globalzone) entry("GLOBALZONE", entry("GLOBAL", "GLOBAL",
				sub("ZONEINDEX", "TGT1,SMPE.TGT1.CSI,TARGET", "DLIB1,SMPE.DLIB1.CSI,DLIB")));

		List<ZoneIndex> zones = zone.zoneindex();
		// Each ZONEINDEX item "name,dsn,type" becomes one ZoneIndex, in item order.
		assertEquals(List.of("TGT1", "DLIB1"), zones.stream().map(ZoneIndex::name).toList());
		assertEquals("SMPE.DLIB1.CSI", zones.get(1).dsn());
		assertEquals("DLIB", zones.get(1).type());
		assertInstanceOf(ZoneIndex.class, ((List<?>) zone.subentries().get("ZONEINDEX")).get(0));
	}
}
