/*
 * Checks how SmpeQuery and SmpeQueryFilterBuilder turn calls into QUERY parameters. A fluent query
 * cannot complete in these tests. fails therefore captures standard output around a call that must
 * throw, and queryLine picks the printed "QUERY " line from that output. The other tests call the
 * package-level helpers and the filter builder directly and compare the strings they return.
 */
package com.beldelia.gimapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;

/**
 * Query building. A fluent query prints its QUERY line before it calls GimApi, where the expired
 * beta check stops it; the tests read that line.
 */
class SmpeQueryTest
{
	private static final String EXPIRED = "This version has expired";

	/** What the last call of fails printed on standard output. */
	private String printed;

	/** Runs a query that must throw the given type, keeping what it printed. */
	private <T extends Throwable> T fails(Class<T> expected, Executable query)
	{
		// Standard output is restored, and printed is set, in finally. This holds even when
		// assertThrows fails, so later tests still print normally.
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush pushes each println into bytes before it is read.
		System.setOut(new PrintStream(bytes, true));
		try
		{
			return assertThrows(expected, query);
		}
		finally
		{
			System.setOut(out);
			printed = bytes.toString();
		}
	}

	/** Runs a fluent query, which must fail, and returns the QUERY line it printed. */
	private String queryLine(Executable query)
	{
		// Throwable.class accepts any failure. With no QUERY line, the result is null, and the
		// caller's contains then throws.
		fails(Throwable.class, query);
		return printed.lines().filter(line -> line.startsWith("QUERY ")).findFirst().orElse(null);
	}

	@Test
	void fluentQueryPrintsItsParametersAndIsRefusedByTheExpiryCheck()
	{
		// The subentry names "fmid" and " VER " are expected trimmed and upper-cased. The
		// installedAfter date is expected as '26001', year 26 and day 1, with >=.
		Throwable thrown = fails(Throwable.class, () -> SmpeQuery.csi("SMPE.GLOBAL.CSI").zone(Zone.GLOBAL)
				.subEntries("fmid", " VER ").smodType(SysmodType.PTF).installedAfter(LocalDate.of(2026, 1, 1))
				.listSysmod());

		assertTrue(printed.contains("QUERY csi=SMPE.GLOBAL.CSI zone=GLOBAL entry=SYSMOD subentry=FMID,VER"
				+ " filter=SMODTYPE='PTF' & INSTALLDATE >= '26001'"), printed);
		boolean expired = false;
		// The whole cause chain is searched, because the expiry message may be wrapped by another
		// exception.
		for (Throwable t = thrown; t != null; t = t.getCause())
			expired |= t.getMessage() != null && t.getMessage().contains(EXPIRED);
		assertTrue(expired, () -> "expiry not in " + thrown);
	}

	@Test
	void zoneSelection()
	{
		// ALL among the zones gives "*", while GLOBAL with ALLTZONES keeps both. Zones of
		// successive calls add up. A "*" in the last call gives "*", but a "*" followed by another
		// call gives that call's zones.
		assertTrue(queryLine(() -> SmpeQuery.csi("C").zone(Zone.GLOBAL, Zone.ALL).listEntry()).contains(" zone=* "));
		assertTrue(queryLine(() -> SmpeQuery.csi("C").zone(Zone.GLOBAL, Zone.ALLTZONES).listEntry())
				.contains(" zone=GLOBAL,ALLTZONES "));
		assertTrue(queryLine(() -> SmpeQuery.csi("C").zone("TGT1").zone("DLIB1", "DLIB2").listEntry())
				.contains(" zone=TGT1,DLIB1,DLIB2 "));
		assertTrue(queryLine(() -> SmpeQuery.csi("C").zone("TGT1").zone("DLIB1", "*").listEntry())
				.contains(" zone=* "));
		assertTrue(queryLine(() -> SmpeQuery.csi("C").zone("*").zone("TGT1").listEntry()).contains(" zone=TGT1 "));
	}

	@Test
	void entryParameterOfTypedLists()
	{
		// Type names are trimmed and upper-cased, and listMod keeps only MOD of those asked for.
		// listUser with no types names USER1 to USER5, and listEntry names "*".
		assertTrue(queryLine(() -> SmpeQuery.csi("C").entryTypes(" mod ", "SYSMOD").listMod())
				.contains(" entry=MOD "));
		assertTrue(queryLine(() -> SmpeQuery.csi("C").listUser()).contains(" entry=USER1,USER2,USER3,USER4,USER5 "));
		assertTrue(queryLine(() -> SmpeQuery.csi("C").listEntry()).contains(" entry=* "));

		// No common type: refused before any QUERY is printed or GimApi is called.
		fails(IllegalArgumentException.class, () -> SmpeQuery.csi("C").entryTypes("MOD").listLmod());
		assertEquals("", printed);
	}

	@Test
	void elementOverridesOtherTypesInListElement()
	{
		// No types, null, gives ELEMENT. ELEMENT among the types replaces all the others. Without
		// it, the types are joined as given.
		assertEquals("ELEMENT", SmpeQuery.entryParameterForElementQuery(null));
		assertEquals("ELEMENT", SmpeQuery.entryParameterForElementQuery(SmpeQuery.normalizeEntryTypes("MOD", "element")));
		assertEquals("MOD,LMOD", SmpeQuery.entryParameterForElementQuery(SmpeQuery.normalizeEntryTypes("MOD", "LMOD")));
	}

	@Test
	void subentryParameter()
	{
		// null means every subentry, "*". The merge trims and upper-cases, drops the blank name,
		// and keeps the FMID that is already in the set only once.
		assertEquals("*", SmpeQuery.subentryParameterForTypes(null));
		assertEquals("FMID,VER", SmpeQuery.subentryParameterForTypes(
				SmpeQuery.mergeEntryTypes(Set.of("FMID"), "ver", " ", "FMID")));
	}

	@Test
	void filterCombinesCriteria()
	{
		SmpeQueryFilterBuilder filter = new SmpeQueryFilterBuilder()
				.ename("A", "B").ename(List.of("O'X"))
				.fmid("HBB77C0")
				.smodType(SysmodType.PTF, SysmodType.APAR)
				.installDateTimeBefore(LocalDate.of(2024, 2, 1))
				.receiveDateTimeAfter(LocalDateTime.of(2024, 2, 1, 9, 5, 7));

		// Criteria come out in a fixed order whatever the call order: FMID, SMODTYPE, install,
		// receive, then ENAME. Several values of one field are OR'ed in parentheses. The quote in
		// O'X is doubled. A date-time bound becomes "later date, or same date and time at or
		// after", which is day 032 and 09:05:07 here.
		assertEquals("FMID='HBB77C0' & (SMODTYPE='PTF' | SMODTYPE='APAR') & INSTALLDATE < '24032'"
				+ " & (RECDATE > '24032' | (RECDATE = '24032' & RECTIME >= '09:05:07'))"
				+ " & (ENAME='A' | ENAME='B' | ENAME='O''X')", filter.build(null));
		// A blank raw filter counts as none.
		assertEquals("(FMID='X' | FMID='Y') & ENAME='Z'", new SmpeQueryFilterBuilder().ename("Z").fmid("X", "Y").build(" "));
		// In this case and the next, only the second bound appears, so a later call of the same
		// bound replaces the earlier one. A LocalDate bound uses the date alone.
		assertEquals("(RECDATE < '24032' | (RECDATE = '24032' & RECTIME < '10:00:00'))",
				new SmpeQueryFilterBuilder().receiveDateTimeBefore(LocalDate.of(2024, 1, 1))
						.receiveDateTimeBefore(LocalDateTime.of(2024, 2, 1, 10, 0)).build(""));
		assertEquals("INSTALLDATE >= '24032'", new SmpeQueryFilterBuilder()
				.installDateTimeAfter(LocalDateTime.of(2024, 1, 1, 0, 0)).installDateTimeAfter(LocalDate.of(2024, 2, 1))
				.build(null));
	}

	@Test
	void rawFilterIsParenthesisedAndAnded()
	{
		// The raw filter is trimmed, put in parentheses and placed before the built criteria with
		// &. Alone it is returned unchanged, and no criteria at all gives "".
		assertEquals("(FMID='A' | FMID='B') & SMODTYPE='PTF'",
				new SmpeQueryFilterBuilder().smodType(SysmodType.PTF).build(" FMID='A' | FMID='B' "));
		assertEquals("FMID='A'", new SmpeQueryFilterBuilder().build("FMID='A'"));
		assertEquals("", new SmpeQueryFilterBuilder().build(null));
	}
}
