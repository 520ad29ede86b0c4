/*
 * Reports that the target file of a download could not be opened for writing.
 */
package wmt.common.app;

import java.io.FileNotFoundException;

public final class FileWriteException extends FileNotFoundException {
}
