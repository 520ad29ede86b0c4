/*
 * Selectable table view that also selects a license file and reports its load and install state,
 * name and key.
 */
package wmt.common.components;

import java.io.File;
import java.io.FileFilter;

public interface LicenseFileSelector extends SelectableTableView
{
	FileFilter getFileFilter();
	File getFile();
	void setFile(File file);
	boolean isLoaded();
	void reload();
	boolean isInstalled();
	String getLicenseName();
	String getLicenseKey();
} // end of LicenseFileSelector interface
