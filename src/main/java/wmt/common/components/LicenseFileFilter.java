package wmt.common.components;

import java.io.File;
import java.io.FileFilter;

import unnamed.ReleaseFile;

final class LicenseFileFilter implements FileFilter
{
	private final String expectedName;

	public LicenseFileFilter(String expectedName)
	{
		this.expectedName = expectedName;
	} // end of LicenseFileFilter()

	public final boolean accept(File file)
	{
		boolean result = false;

		// Only readable regular files of exactly 170 bytes are considered.
		if (file.isFile() && file.canRead() && file.length() == 170)
		{
			// With no expected name, or either placeholder name, every such file matches.
			// Otherwise the license name must match exactly.
			if (expectedName == null || expectedName.equals("Unknown") || expectedName.equals("No license!"))
				result = true;
			else
			{
				try
				{
					ReleaseFile license = new ReleaseFile(file);
	
					result = license.getName().equals(expectedName);
				} // end of try
				catch (Exception e)
				{
					// files that cannot be read as a license are not accepted
				} // end of catch
			}
		} // end of if

		return result;
	} // end of accept()
} // end of LicenseFileFilter class
