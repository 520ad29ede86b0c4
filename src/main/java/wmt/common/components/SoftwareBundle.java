package wmt.common.components;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import wmt.common.framework.VersionNumber;

/**
 * This class represents a software bundle file.
 */
public final class SoftwareBundle {
	private final File file;
	private final VersionNumber version;
	private final String entryName;

	/**
	 * Constructs a <code>SoftwareBundle</code> for the given file.
	 * @param file A valid software bundle file.
	 * @throws Target Thrown if there is an error loading the file.  
	 */
	public SoftwareBundle(final File file) throws Target {
		// The existence check comes before opening the archive, so a missing file is reported with
		// its own path.
		this.file = file;
		if (!this.file.exists()) {
			throw new Target("Software pack file '" + file + "' does not exist.");
		} // if
		try {
			final JarFile jarFile = new JarFile(file);
			try {
			// Takes the first entry whose name ends in ".BDF", ignoring case, and throws Target if
			// there is none.
			final JarEntry bdf = findBdfEntry(jarFile, this.file);
			this.entryName = bdf.getName();
			// A null here means the BDF has no "version " line in an "end" section, so the version
			// is taken from the entry name instead.
			VersionNumber version = readVersion(jarFile, bdf);
			if (version == null) {
				final String name = entryName.toUpperCase();
				assert name.endsWith(".BDF".toUpperCase());
				// The name is upper-cased and loses ".BDF". For example "APP-01_02_03.BDF" gives
				// base "APP-01_02_03", and the 8 characters "01_02_03" become version "01.02.03".
				final String base = name.substring(0, name.length() - ".BDF".length());
				final int lastDash = base.lastIndexOf('-');
				if (lastDash == -1) {
					version = new VersionNumber("Unknown");
				} else {
					// The version is taken from the 8 characters after the last dash:
					assert lastDash == base.length() - 8 - 1;
					final String substring = base.substring(lastDash + 1);
					version = new VersionNumber(substring.replace('_', '.'));
				} // if
			} // if
			this.version = version;
			} finally {
				jarFile.close();
			} // try
		} catch (final IOException e) {
			// Only the message of the IOException is kept.
			throw new Target(e.getMessage());
		} // try
	} // constructor

	/**
	 * Reads lines until the first "version " line met while the current section is "end". The
	 * section starts as "end", so a version line before any "section " header counts too. Section
	 * names are compared ignoring case, but the "version " prefix must match exactly. Returns null
	 * if no such line exists. The reader is closed on every path.
	 */
	private static VersionNumber readVersion(final JarFile file, final JarEntry entry) throws IOException {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(file.getInputStream(entry)));
			String section = "end";
			for (;;) {
				final String line = reader.readLine();
				if (line == null) {
					break;
				} // if
				if (line.startsWith("section ")) {
					section = line.substring("section ".length()).trim().toLowerCase();
				} // if
				if (section.equals("end")) {
					if (line.startsWith("version ")) {
						return new VersionNumber(line.substring("version ".length()).trim());
					} // if
				} // if
			} // for
			return null;
		} finally {
			if (reader != null) {
				reader.close();
			} // if
		} // try
	} // readVersion

	/**
	 * Gets the software bundle's version number.
	 * @return The version number, one derived from the entry name, or an "Unknown" value.
	 */
	public final VersionNumber getVersion() {
		return version;
	} // getVersion

	/**
	 * Gets the bundle's BDF entry name.
	 * @return The name used in the archive.
	 */
	public final String getEntryName() {
		return entryName;
	} // getEntryName

	/**
	 * Gets the file assigned to this software bundle.
	 * @return The file assigned to this object when it was created.
	 */
	public final File getFile() {
		return file;
	} // getFile

	/**
	 * Returns a textual representation of this software bundle.
	 * @return The bundle's file location.
	 */
	public final String toString() {
		return "SoftwareBundle[" + file + "]";
	} // toString

	/**
	 * Extracts all of the files from the software bundle's payload.
	 * @param pathname The root directory of the extracted files.
	 * @throws IOException There was an error reading the file.
	 */
	public final void extractTo(final String pathname) throws IOException {
		// Every entry is extracted, the BDF entry included.
		final JarFile jarFile = new JarFile(file);
		try {
		for (final Enumeration entries = jarFile.entries(); entries.hasMoreElements();) {
			extractEntry(jarFile, (JarEntry)entries.nextElement(), pathname);
		} // for
		} finally {
			jarFile.close();
		} // try
	} // extractTo

	private static void extractEntry(final JarFile file, final JarEntry entry, final String pathPrefix) throws IOException {
		// Directory entries are skipped, because parent folders are created from each file's path.
		if (!entry.isDirectory()) {
			final String entryName = entry.getName();
			final File relativeFile = new File(entryName);
			final String path = relativeFile.getPath();
			final InputStream stream = new BufferedInputStream(file.getInputStream(entry));
			try {
			String resolvedPath = pathPrefix;
			// The trailing separator keeps the prefix and the entry path from running together.
			if (!resolvedPath.endsWith(File.separator)) {
				resolvedPath += File.separator;
			} // if
			final File baseFolder = new File(resolvedPath);
			resolvedPath += path;
			final File extractedFile = new File(resolvedPath);
			// Entries whose resolved path leaves the target folder, such as "../x", are refused,
			// and the input stream is closed first.
			if (!isWithin(baseFolder, extractedFile)) {
				stream.close();
				throw new IOException("Entry '" + entryName + "' lies outside the folder '" + pathPrefix + "'.");
			} // if
			// Extracted files are deleted when the JVM exits. The folders made for them are not.
			extractedFile.deleteOnExit();
			final File folder = extractedFile.getParentFile();
			folder.mkdirs();
			extractedFile.createNewFile();
			final OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(extractedFile));
			try {
			// The copy goes one byte at a time; the buffered streams keep this from becoming one
			// system call per byte.
			for (;;) {
				final int i = stream.read();
				if (i != -1) {
					outputStream.write(i);
				} else {
					break;
				} // if
			} // for
			} finally {
				outputStream.close();
			} // try
			} finally {
				stream.close();
			} // try
		} // if
	} // extractEntry

	/**
	 * Canonical paths resolve ".." and links before the comparison. The appended separator stops
	 * "/tmp/a" from matching "/tmp/ab/x".
	 */
	private static boolean isWithin(final File folder, final File file) throws IOException {
		String base = folder.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base += File.separator;
		} // if
		return file.getCanonicalPath().startsWith(base);
	} // isWithin

	private static JarEntry findBdfEntry(final JarFile file, final File packFile) throws Target {
		for (final Enumeration e = file.entries(); e.hasMoreElements();) {
			final JarEntry entry = (JarEntry)e.nextElement();
			if (entry.getName().toUpperCase().endsWith(".BDF".toUpperCase())) {
				return entry;
			} // if
		} // for
		throw new Target("Could not find a BDF file in the software pack " + packFile);
	} // findBdfEntry
} // SoftwareBundle
