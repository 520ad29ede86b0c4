/*
 * Creates files by name, range and extension, reports progress to a listener, and maps a File
 * through resolveFile.
 */
package wmt.common.framework;

import java.io.File;

import wmt.common.app.DownloadException;
import wmt.common.app.ProgressListener;

public interface FileStore {
  void setListener(ProgressListener listener);
  File createFile(String name, long start, long end, String extension, boolean overwrite, boolean temporary) throws DownloadException;
  File resolveFile(File file);
}
