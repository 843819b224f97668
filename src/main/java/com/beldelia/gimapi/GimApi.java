package com.beldelia.gimapi;

import com.ibm.jzos.fields.StringField;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;

/**
 * All loading happens in the static initialiser. Any failure there throws from class
 * initialisation, and the class stays unusable for the rest of the JVM.
 */
final class GimApi
{

	private static int gimEntry; // handle returned by init
	private static final int CMDLENGTH = 8;
	private static byte[] QUERY = new byte[CMDLENGTH];
	private static byte[] VERSION = new byte[CMDLENGTH];
	private static byte[] FREE = new byte[CMDLENGTH];

	static {
		// Each command is a fixed 8-byte field, blank-padded to CMDLENGTH.
		StringField stringFieldCmd = new StringField(0, CMDLENGTH);
		stringFieldCmd.putString("QUERY   ", QUERY);
		stringFieldCmd.putString("VERSION ", VERSION);
		stringFieldCmd.putString("FREE    ", FREE);

		String libName = "gimapi"; // Name without platform prefix/suffix

		// Time limited beta: refuse to run after the expiry date
		System.out.println("Copyright 2026 Acme Widgets");
		System.out.println("Time limited beta version. Expiry: 30 September 2026");
		// Checked before the library is extracted, so an expired build never reaches init.
		if (LocalDate.now().isAfter(LocalDate.of(2026, 9, 30))) {
			throw new RuntimeException(
					"Time limited beta version. Expiry: 30 September 2026. This version has expired");
		}

		try {
			String expectedOS = "z/OS";
			String osName = System.getProperty("os.name");

			// Client is trying to load a library that won't work on this system
			if (!expectedOS.equals(osName)) {
				System.err.format("Attempting to load JNI functions, expected operating system %s but Java reports %s.",
						expectedOS, osName);
			}

			// Create a temporary directory, using file permissions rwx------
			File tmpDir = Files.createTempDirectory("com.beldelia.gimapi",
					PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------"))).toFile();
			tmpDir.deleteOnExit(); // Not foolproof but if we have an orderly shutdown it will at least try to tidy up

			// A unique temp file name keeps concurrent processes from clashing over the same
			// library file.
			File nativeLibTmpFile = Files.createTempFile(tmpDir.toPath(), libName, ".so").toFile();
			nativeLibTmpFile.deleteOnExit(); // Not foolproof but if we have an orderly shutdown it will at least try to
												// tidy up

			// Copy dll to temporary directory
			try (InputStream in = GimApi.class.getResourceAsStream("/" + libName + ".so")) {
				if (in == null) {
					throw new RuntimeException("Could not find resource for JNI dll in jar");
				}
				Files.copy(in, nativeLibTmpFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}

			// Apply restrictive permissions on the copied library.
			Files.setPosixFilePermissions(
					nativeLibTmpFile.toPath(),
					PosixFilePermissions.fromString("rwx------"));

			// Verify integrity using expected SHA-256 hash resource
			String expectedHash;
			// Only the first line of the hash resource is used, as a hex digest. Surrounding
			// whitespace is ignored.
			try (InputStream hashIn = GimApi.class.getResourceAsStream("/" + libName + ".so.sha256")) {
				if (hashIn == null) {
					throw new RuntimeException("JNI library hash resource not found");
				}

				BufferedReader reader = new BufferedReader(
						new InputStreamReader(hashIn, StandardCharsets.UTF_8));

				String line = reader.readLine();
				if (line == null) {
					throw new RuntimeException("JNI library hash file is empty");
				}
				expectedHash = line.trim();
			}

			// Compute hash of the extracted library
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			try (InputStream is = Files.newInputStream(nativeLibTmpFile.toPath())) {
				byte[] buf = new byte[8192];
				int n;
				while ((n = is.read(buf)) != -1) {
					md.update(buf, 0, n);
				}
			}

			byte[] digestBytes = md.digest();
			StringBuilder sb = new StringBuilder(digestBytes.length * 2);
			for (byte b : digestBytes) {
				// Produces two lower-case hex digits per byte. The comparison below ignores case,
				// so an upper-case expected hash also matches.
				sb.append(String.format("%02x", b & 0xff));
			}
			String computedHash = sb.toString();

			// A mismatch throws before System.load is reached.
			if (!expectedHash.equalsIgnoreCase(computedHash)) {
				throw new RuntimeException("JNI library integrity check failed: hash mismatch");
			}

			// Load the verified library
			System.load(nativeLibTmpFile.getAbsolutePath());
		} catch (IOException | NoSuchAlgorithmException e) {
			throw new RuntimeException("Failed to load JNI library " + libName, e);
		}

		// init must run after the native library has been loaded
		gimEntry = init();
		// A zero handle means init failed. Every later gimapi call passes this handle.
		if (gimEntry == 0) {
			throw new RuntimeException("GIMAPI init failed (LOADGIM returned 0)");
		}

	}

	private GimApi()
	{
	}

	private static native int init();

	/**
	 * Commands without arguments pass null arrays with zero lengths.
	 */
	static GimApiResult version()
	{
		return gimapi(
				gimEntry,
				VERSION,
				null, 0,
				null, 0,
				null, 0,
				null, 0,
				null, 0);
	}
	
	/**
	 * All five arrays must be non-null, because their lengths are read here.
	 */
	static GimApiResult query(
			byte[] csi, 
			byte[] zone,
			byte[] entryType,
			byte[] subEntryType,
			byte[] filter)
	{
		return gimapi(
				gimEntry,
				QUERY,
				csi, csi.length,
				zone, zone.length,
				entryType, entryType.length,
				subEntryType, subEntryType.length,
				filter, filter.length);
	}

	
	static native GimApiResult gimapi(
			int handle,
			byte[] command,
			byte[] csiDsname,
			int csiDsnameLength,
			byte[] zoneSpec,
			int zoneSpecLength,
			byte[] entrySpec, 
			int entrySpecLength,
			byte[] subentrySpec,
			int subentrySpecLength,
			byte[] filter,
			int filterLength);
	
	static GimApiResult free()
	{
		return gimapi(
				gimEntry,
				FREE,
				null, 0,
				null, 0,
				null, 0,
				null, 0,
				null, 0);
	}
}
