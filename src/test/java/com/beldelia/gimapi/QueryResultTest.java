/*
 * Builds QUERY output chains with GimapiOutput and reads them back through the library's own
 * readers. The tests cover entry lists with their entries and subentries, message item lists,
 * merging lists by type, refusing blank names, and the indented text form. One test reads the same
 * item chains from four threads at once and checks that every read is right.
 */
package com.beldelia.gimapi;

import static com.beldelia.gimapi.GimapiOutput.chain;
import static com.beldelia.gimapi.GimapiOutput.entry;
import static com.beldelia.gimapi.GimapiOutput.items;
import static com.beldelia.gimapi.GimapiOutput.list;
import static com.beldelia.gimapi.GimapiOutput.read;
import static com.beldelia.gimapi.GimapiOutput.sub;
import static com.beldelia.gimapi.GimapiOutput.ver;
import static com.beldelia.gimapi.GimapiOutput.verSub;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldelia.gimapi.entry.Entry;
import com.beldelia.gimapi.internal.ItemList;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

/**
 * Reading a QUERY result as SmpeQuery.query does after GimApi.query returns.
 */
class QueryResultTest
{
	@Test
	void readsEntryListsWithTheirEntriesAndSubentries()
	{
		// chain links the two lists in the order given, so read must return the SYSMOD list first
		// and the MOD list second.
		List<EntryList> lists = read(chain(
				list("SYSMOD",
						entry("UA00001", "GLOBAL", sub("FMID", "HBB77C0"), sub("SMODTYPE", "PTF")),
						entry("UA00002", "TGT1", sub("SUPING", "UA00001", "AA00001"))),
				list("MOD",
						entry("IEFBR14", "TGT1", sub("FMID", "HBB77C0")))));

		assertEquals(2, lists.size());
		assertEquals("SYSMOD", lists.get(0).entryType());
		assertEquals(List.of("UA00001", "UA00002"), lists.get(0).entries().stream().map(Entry::entryname).toList());
		Entry second = lists.get(0).entries().get(1);
		assertEquals("TGT1", second.zonename());
		// A subentry with two items comes back as a list, while the one-item FMID below comes back
		// as a plain string.
		assertEquals(Map.of("SUPING", List.of("UA00001", "AA00001")), second.subentries());
		assertEquals("MOD", lists.get(1).entryType());
		assertEquals(Map.of("FMID", "HBB77C0"), lists.get(1).entries().get(0).subentries());
	}

	@Test
	void readsMessagesKeepingEmptyItems()
	{
		// items writes the empty middle text with length 0 and address 0. The reader must still
		// return "" in its place rather than dropping it. An empty chain, address 0, gives an
		// empty list.
		assertEquals(List.of("GIM001I FIRST", "", "GIM002I LAST"),
				ItemList.items(items("GIM001I FIRST", "", "GIM002I LAST")));
		assertEquals(List.of(), ItemList.items(0));
	}

	@Test
	void readsItemsOfDifferentLengthsInFourThreadsAtOnce() throws Exception
	{
		List<String> shortTexts = List.of("A", "B", "C", "D");
		List<String> longTexts = List.of("GIM001I FIRST", "GIM002I SECOND", "GIM003I THIRD", "GIM004I FOURTH");
		int shortItems = items(shortTexts.toArray(String[]::new));
		int longItems = items(longTexts.toArray(String[]::new));
		// The latch counts to four, one per task, so all four start reading together. Tasks on the
		// short and long chains alternate, so reads of different lengths overlap.
		CountDownLatch start = new CountDownLatch(4);
		Callable<Boolean> readShort = () -> readAfter(start, () -> ItemList.items(shortItems).equals(shortTexts));
		Callable<Boolean> readLong = () -> readAfter(start, () -> ItemList.items(longItems).equals(longTexts));
		ExecutorService threads = Executors.newFixedThreadPool(4);
		try
		{
			// invokeAll returns only after all four tasks are done. get rethrows a task's
			// exception, so a failing task fails the test too.
			for (Future<Boolean> reads : threads.invokeAll(List.of(readShort, readLong, readShort, readLong)))
			{
				assertTrue(reads.get());
			}
		}
		finally
		{
			// Shut down in finally, so the pool's threads end even when an assertion fails.
			threads.shutdown();
		}
	}

	/** Starts with the other threads, then reads 20000 times; true if every read was right. */
	private static boolean readAfter(CountDownLatch start, BooleanSupplier read) throws InterruptedException
	{
		// countDown and then await: no task reads until all four have arrived. allMatch stops at
		// the first wrong read and returns false.
		start.countDown();
		start.await();
		return IntStream.range(0, 20000).allMatch(i -> read.getAsBoolean());
	}

	@Test
	void toMapMergesListsOfOneType()
	{
		// The two MOD lists are separated by a SYSMOD list, so merging must join lists that are
		// not next to each other.
		Map<String, List<Entry>> map = EntryList.toMap(read(chain(
				list("MOD", entry("MOD1", "TGT1")),
				list("SYSMOD", entry("UA00001", "GLOBAL")),
				list("MOD", entry("MOD2", "TGT2")))));

		// Keys must follow first appearance, MOD then SYSMOD. The MOD entries of both lists are
		// joined in list order.
		assertEquals(List.of("MOD", "SYSMOD"), List.copyOf(map.keySet()));
		assertEquals(List.of("MOD1", "MOD2"), map.get("MOD").stream().map(Entry::entryname).toList());
	}

	@Test
	void rejectsBlankEntryTypeAndBlankEntryName()
	{
		// Both fields are blank padded, so " " and "" read back as empty text. read rejects that
		// with these messages.
		assertEquals("Missing entry type", assertThrows(IllegalArgumentException.class,
				() -> read(chain(list(" ", entry("MOD1", "TGT1"))))).getMessage());
		assertEquals("Missing entry name", assertThrows(IllegalArgumentException.class,
				() -> read(chain(list("MOD", entry("", "TGT1"))))).getMessage());
	}

	@Test
	void printsEntryListsAsIndentedText()
	{
		// The DESCRIPTION item holds only a blank. Its absence from the expected text shows that
		// such a subentry is left out.
		List<EntryList> lists = read(chain(list("SYSMOD",
				entry("UA00001", "GLOBAL",
						sub("FMID", "HBB77C0"),
						sub("DESCRIPTION", " "),
						sub("HOLDDATA", "ERROR,AA00001,UA00001"),
						sub("SUPING", "AA00001", "AA00002"),
						verSub(ver("01", sub("FMID", "HBB77C0"), sub("PRE", "UA00000")))))));

		// Each level indents by two more spaces. A one-item subentry stays on its line, and
		// several items go on lines below it. The HOLDDATA item "ERROR,AA00001,UA00001" prints as
		// sysmod, hold type and reason. Each VERNUM nests its own subentries.
		assertEquals(String.join("\n",
				"ENTRYTYPE : SYSMOD",
				"  ENTRYNAME : UA00001",
				"  ENTRYTYPE : SYSMOD",
				"    ZONENAME : GLOBAL",
				"    FMID : HBB77C0",
				"    HOLDDATA :",
				"      SYSMOD : UA00001",
				"      HOLDTYPE : ERROR",
				"        REASON : AA00001",
				"    SUPING :",
				"      AA00001",
				"      AA00002",
				"    VER :",
				"      VERNUM : 01",
				"        FMID : HBB77C0",
				"        PRE : UA00000"),
				lists.get(0).toString());
	}
}
