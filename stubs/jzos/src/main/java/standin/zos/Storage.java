// Stand-in of z/OS storage, part of the JZOS stand-in in stubs/jzos (see README).
package standin.zos;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for z/OS storage, for the JZOS stand-in: blocks of bytes at 31-bit addresses. A block
 * is a copy of the bytes given to allocate; addresses are nonzero and never reused.
 */
public final class Storage {

	private static final long LIMIT = 1L << 31;
	private static final TreeMap<Long, byte[]> blocks = new TreeMap<>();
	private static long next = 0x1000;

	private Storage() {
	}

	/**
	 * Keeps a copy of bytes and returns its address.
	 */
	public static synchronized int allocate(byte[] bytes) {
		long address = next;
		// Each block takes at least one address, so even an empty block has one of its own.
		next = address + Math.max(bytes.length, 1);
		if (next >= LIMIT) {
			throw new IllegalStateException("Storage exhausted");
		}
		blocks.put(address, bytes.clone());
		return (int) address;
	}

	/**
	 * Copies bytes.length bytes from address; the range must lie inside one allocated block.
	 */
	public static synchronized void read(long address, byte[] bytes) {
		Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
		if (block == null || address - block.getKey() + bytes.length > block.getValue().length) {
			throw new IllegalArgumentException(String.format("Storage not allocated at %08X for %d bytes",
					address, bytes.length));
		}
		System.arraycopy(block.getValue(), (int) (address - block.getKey()), bytes, 0, bytes.length);
	}
}
