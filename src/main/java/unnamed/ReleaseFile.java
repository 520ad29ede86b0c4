/*
 * Describes a release either from a name and license entries or from a file, whose header supplies
 * the model name, timestamp and raw bytes. Equality compares name, date, header bytes and entries,
 * while the hash uses only name and date, which equal objects share.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

public final class ReleaseFile
{
  private final String name;
  private final Date date;
  private final PathLicense[] entries;
  private final File file;
  private final byte[] data;

  /**
   * Name and license entries must be non-null; this form leaves date, data and file null.
   */
  public ReleaseFile(String name, Date date, PathLicense[] license)
  {
    Preconditions.checkNoNulls(name, license);

    this.name = name;
    this.date = null;
    entries = license;
    data = null;
    file = null;
  }

  /**
   * Any failure reading the header surfaces as an IllegalArgumentException that does not carry the
   * original exception.
   */
  public ReleaseFile(File file)
  {
    Preconditions.checkNoNulls(file);

    try
    {
      FileHeader header = new FileHeader(file.getAbsolutePath());
      date = header.getDateTime().getTime();
      name = header.getModelName();
      entries = null;
      data = header.getRawBytes();
      this.file = file;
    } catch (Exception ex)
      {
      throw new IllegalArgumentException();
    }
  }

  public final String getName()
  {
    return name;
  }

  public final Date getDate()
  {
    return date;
  }

  public final PathLicense[] getEntries()
  {
    return entries;
  }

  public final byte[] getData()
  {
    return data;
  }

  /**
   * Null for releases built from a name and entries.
   */
  public final String getFileName()
  {
    String fileName = null;
    if (file != null)
    {
      fileName = file.getName();
    }
    return fileName;
  }

  /**
   * The file itself is not compared, so two files with the same header contents are equal.
   */
  public final boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (!(o instanceof ReleaseFile))
    {
      return false;
    }

    final ReleaseFile releaseFile = (ReleaseFile) o;

    if (date != null ? !date.equals(releaseFile.date) : releaseFile.date != null)
    {
      return false;
    }
    if (!Arrays.equals(data, releaseFile.data))
    {
      return false;
    }
    if (!Arrays.equals(entries, releaseFile.entries))
    {
      return false;
    }
    if (name != null ? !name.equals(releaseFile.name) : releaseFile.name != null)
    {
      return false;
    }

    return true;
  }

  public final int hashCode()
  {
    int result;
    result = (name != null ? name.hashCode() : 0);
    result = 29 * result + (date != null ? date.hashCode() : 0);
    return result;
  }
}
