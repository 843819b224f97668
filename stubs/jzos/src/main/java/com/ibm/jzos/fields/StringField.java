// Stand-in for IBM JZOS off z/OS, in stubs/jzos (see README); not IBM's code.
package com.ibm.jzos.fields;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Stand-in for the JZOS field off z/OS: a fixed-length character field at a fixed offset, in
 * EBCDIC (IBM-1047) both ways, as z/OS storage holds it.
 */
public class StringField {

	private static final Charset EBCDIC = Charset.forName("IBM1047");
	private static final byte BLANK = " ".getBytes(EBCDIC)[0];

	private final int offset;
	private int length;

	public StringField(int offset, int length) {
		this.offset = offset;
		this.length = length;
	}

	public void setByteLength(int length) {
		this.length = length;
	}

	/**
	 * The field's text without trailing blanks.
	 */
	public String getString(byte[] buffer) {
		int end = offset + length;
		while (end > offset && buffer[end - 1] == BLANK) {
			end--;
		}
		return new String(buffer, offset, end - offset, EBCDIC);
	}

	/**
	 * Writes value into the field, padded with blanks; a value longer than the field throws.
	 */
	public void putString(String value, byte[] buffer) {
		byte[] bytes = value.getBytes(EBCDIC);
		if (bytes.length > length) {
			throw new IllegalArgumentException("String longer than field length " + length + ": " + value);
		}
		System.arraycopy(bytes, 0, buffer, offset, bytes.length);
		Arrays.fill(buffer, offset + bytes.length, offset + length, BLANK);
	}
}
