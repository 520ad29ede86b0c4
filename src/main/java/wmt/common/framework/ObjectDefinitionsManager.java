package wmt.common.framework;

import java.io.File;
import java.io.IOException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import unnamed.RemoteService;
import unnamed.TypedListenerSupport;
import unnamed.XmlParser;
import wmt.common.app.DownloadException;
import wmt.common.app.ProgressRange;
import wmt.common.app.VersionFetcher;
import wmt.common.app.VersionMismatchException;

/**
 * Singleton class to keep track of the current status of the Object
 * Definition file and whether or not it needs to be downloaded.
 */
public final class ObjectDefinitionsManager {
	/**
	 * Created lazily in getInstance. Only that method is synchronized.
	 */
	private static ObjectDefinitionsManager instance = null;

	private TypedListenerSupport listenerSupport = new DefaultListenerSupport();
	private VersionFetcher serverConfig;
	private boolean fetchDone = false;
	private boolean changed;
	private String cachedHash;
	private RemoteService server;
	private int port = 80;

	private ObjectDefinitionsManager()
	{
	}

	public static synchronized ObjectDefinitionsManager getInstance()
	{
		if (instance == null) {
			instance = new ObjectDefinitionsManager();
		}
		return instance;
	}

	/**
	 * Clearing changed lets the next checkVersion recompute the hash and fire a new change event.
	 * The listener stays until setServer replaces the support.
	 */
	public final void requestUpdate(StatusListener listener)
	{
		this.changed = false;
		this.listenerSupport.addListener(listener);
	}

	/**
	 * For the current server: returns true once markComplete was called and false while a change
	 * is pending. The first hash is cached and accepted; a later differing hash fires
	 * a StatusEvent and returns false. Any other server is compared against the cached
	 * hash, which must already be set. Any Exception becomes ConnectionException.
	 */
	public final boolean checkVersion(RemoteService service) throws ConnectionException {
		try {
			assert (this.server != null);

			if (service.equals(this.server)) {
				if (this.fetchDone) {
					return true;
				}
				if (this.changed) {
					return false;
				}
				String hash = computeHash(this.server);
				if (this.cachedHash == null) {
					this.cachedHash = hash;
					return 

							true;
				}
				this.changed = (!hash.equals(this.cachedHash));
				if (this.changed)
				{
					this.listenerSupport.fireEvent(new StatusEvent(this));
					return false;
				}
				return true;
			}

			String hash = computeHash(service);

			assert (this.cachedHash != null);

			return hash.equals(this.cachedHash);
		}
		catch (Exception ex) {
			throw new ConnectionException();
		}
	}

	/**
	 * The compared value is the fetched version string run through ProgressRange.
	 */
	public final String computeHash(RemoteService service)

			throws IOException, SAXException, 
			VersionMismatchException
	{
		VersionFetcher client = createClient();
		String digest = client.fetchVersion(service);
		ProgressRange range = 

				new ProgressRange(digest);
				return range.getValue();
	}

	private VersionFetcher createClient()
	{
		return new VersionFetcher(this.port);
	}

	/**
	 * After this, checkVersion returns true for the current server without fetching.
	 */
	public final void markComplete(boolean complete) {
		this.fetchDone = true;
	}

	/**
	 * Resets all per-server state, including listeners, which must register again.
	 */
	public final void setServer(RemoteService service) {
		this.server = service;
		this.changed = false;
		this.fetchDone = false;
		this.cachedHash = null;
		this.listenerSupport = new DefaultListenerSupport();
		this.serverConfig = null;
	}

	/**
	 * Returns a local file named base-embedded.ext if it exists, else downloads. Example:
	 * "defs.xml" with embedded "7" gives "defs-7.xml". A name with two dots, such as "a.b.xml",
	 * gives "a-7.b.xml".
	 */
	public final File downloadDefinitionFile(FileStore store)
			throws IOException, SAXException, VersionMismatchException, DownloadException
	{
		VersionFetcher client = createClient();
		String xml = client.fetchVersion(this.server);
		Element doc;
		String defFile = (doc = XmlParser.parseXml(xml)).getAttribute("obj_def_file");

		String embedded;
		// DOM returns "" for a missing attribute, so embedded_version is used when embedded is
		// absent.
		if ((embedded = doc.getAttribute("embedded")).length() == 0)
			embedded = doc.getAttribute("embedded_version");
		File localizedFile = store.resolveFile(new File(defFile));
		String filename = localizedFile.getName();
		// Split the file name at its first '.' (46)
		String baseName = filename.substring(0, filename.indexOf(46));
		String extension = filename.substring(filename.indexOf(46));
		File end = new File(baseName + "-" + embedded + extension);
		if ((end != null) && (end.exists())) {
			return end;
		}
		// Parsed with Long.parseLong, so a missing or non-numeric size throws
		// NumberFormatException.
		String size = doc.getAttribute("obj_def_size");
		long max = -1L;
		String name = "http://" + this.server.getHost() + ":" + this.port + "/" + defFile;

		System.out.println("Object Definitions: Downloading object definitions file '" + name + "'.");

		return store.createFile(name, Long.parseLong(size), max, end.getName(), true, false);
	}

	/** The terminal's HTTP port (the definitions' and the command pages' server). */
	public final int getPort() {
		return port;
	}

	public final void setPort(int value) {
		this.port = value;
	}
}
