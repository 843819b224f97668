// Stand-in for IBM JZOS off z/OS, in stubs/jzos (see README); not IBM's code.
package com.ibm.jzos;

import standin.zos.Storage;

/**
 * Stand-in for JZOS ZUtil off z/OS: reads the stand-in storage of standin.zos.Storage.
 */
public final class ZUtil {

	private ZUtil() {
	}

	/**
	 * Copies bytes.length bytes from storage at address.
	 */
	public static void peekOSMemory(long address, byte[] bytes) {
		Storage.read(address, bytes);
	}
}
