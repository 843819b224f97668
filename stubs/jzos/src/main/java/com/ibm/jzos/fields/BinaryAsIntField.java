// Stand-in for IBM JZOS off z/OS, in stubs/jzos (see README); not IBM's code.
package com.ibm.jzos.fields;

/**
 * Stand-in for the JZOS field off z/OS: a 4-byte big-endian signed int at a fixed offset.
 */
public class BinaryAsIntField {

	private final int offset;

	public BinaryAsIntField(int offset) {
		this.offset = offset;
	}

	public int getInt(byte[] buffer) {
		return getInt(buffer, 0);
	}

	public int getInt(byte[] buffer, int bufferOffset) {
		int at = offset + bufferOffset;
		return (buffer[at] << 24) | ((buffer[at + 1] & 0xff) << 16) | ((buffer[at + 2] & 0xff) << 8)
				| (buffer[at + 3] & 0xff);
	}
}
