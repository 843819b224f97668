package com.beldelia.gimapi;

import com.beldelia.gimapi.entry.Entry;
import com.beldelia.gimapi.internal.LinkLists;
import com.ibm.jzos.fields.StringField;
import standin.zos.Storage;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: lays out GIMAPI's QUERY output in stand-in z/OS storage, the way GIMAPI leaves it,
 * and reads it back with the library's own code, as SmpeQuery.query does. Ints are big-endian,
 * pointers 0 end a chain, CHAR fields are blank padded.
 */
public final class GimapiOutput
{
	/** One node of a chain, given the address of the next node. */
	public interface Node
	{
		byte[] bytes(int next);
	}

	private GimapiOutput()
	{
	}

	/** Allocates the nodes as a chain and returns the address of the first, 0 for none. */
	public static int chain(Node... nodes)
	{
		int next = 0;
		for (int i = nodes.length - 1; i >= 0; i--)
			next = Storage.allocate(nodes[i].bytes(next));
		return next;
	}

	/** Item list, 12-byte nodes: next, length, address of the text. Messages use it too. */
	public static int items(String... texts)
	{
		Node[] nodes = new Node[texts.length];
		for (int i = 0; i < texts.length; i++)
		{
			String text = texts[i];
			nodes[i] = next -> {
				byte[] node = new byte[12];
				putInt(node, 0, next);
				putInt(node, 4, text.length());
				putInt(node, 8, text.isEmpty() ? 0 : Storage.allocate(chars(text, text.length())));
				return node;
			};
		}
		return chain(nodes);
	}

	/** Subentry, 20 bytes: next, first item, type CHAR(12). */
	public static Node sub(String type, String... items)
	{
		int first = items(items);
		return next -> node(20, next, first, type, 12);
	}

	/** VER subentry: its items are VER nodes. */
	public static Node verSub(Node... vers)
	{
		int first = chain(vers);
		return next -> node(20, next, first, "VER", 12);
	}

	/** VER, 11 bytes: next, first subentry, VERNUM CHAR(3). */
	public static Node ver(String vernum, Node... subs)
	{
		int first = chain(subs);
		return next -> node(11, next, first, vernum, 3);
	}

	/** Entry, 23 bytes: next, first subentry, entry name CHAR(8), zone name CHAR(7). */
	public static Node entry(String name, String zone, Node... subs)
	{
		int first = chain(subs);
		return next -> {
			byte[] node = node(23, next, first, name, 8);
			new StringField(16, 7).putString(zone, node);
			return node;
		};
	}

	/** Entry list, 20 bytes: next, first entry, entry type CHAR(12). */
	public static Node list(String type, Node... entries)
	{
		int first = chain(entries);
		return next -> node(20, next, first, type, 12);
	}

	/** Reads the entry lists at outPtr as SmpeQuery.query does. */
	public static List<EntryList> read(int outPtr)
	{
		return LinkLists.linklistToList(outPtr, EntryList.SIZE, EntryList::create);
	}

	/** The entries of all the given lists, read back through the library. */
	public static List<Entry> entries(Node... lists)
	{
		List<Entry> entries = new ArrayList<>();
		for (EntryList list : read(chain(lists)))
			entries.addAll(list.entries());
		return entries;
	}

	/** The one entry of one list of the given type. */
	public static Entry entry(String type, Node entry)
	{
		return entries(list(type, entry)).get(0);
	}

	public static byte[] chars(String text, int length)
	{
		byte[] bytes = new byte[length];
		new StringField(0, length).putString(text, bytes);
		return bytes;
	}

	private static byte[] node(int size, int next, int first, String text, int length)
	{
		byte[] node = new byte[size];
		putInt(node, 0, next);
		putInt(node, 4, first);
		new StringField(8, length).putString(text, node);
		return node;
	}

	private static void putInt(byte[] bytes, int offset, int value)
	{
		for (int i = 0; i < 4; i++)
			bytes[offset + i] = (byte) (value >>> (24 - 8 * i));
	}
}
