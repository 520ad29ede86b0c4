/*
 * Fetches a file into a destination path, either by copying a local file URI or by downloading
 * over HTTP, then checks its size and optional CRC, gunzips it when asked, and renames the result
 * into place. All work happens in temp files created in the destination's directory, so the final
 * rename stays within one directory, and the finally block deletes whatever temp paths remain. A
 * progress listener set beforehand is forwarded to the HTTP fetcher. resolveFile separately strips
 * the last extension from a path.
 */
package wmt.common.framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.zip.GZIPInputStream;

import unnamed.FileUtils;
import wmt.common.app.DownloadException;
import wmt.common.app.HttpFetcher;

public final class FileDownloader implements FileStore {
	
	private wmt.common.app.ProgressListener context;
	
	public final void setListener(wmt.common.app.ProgressListener context) {
		this.context = context;
	}

	public final File createFile(String source, long fileSizeReference, long checksum, String destination, boolean isCompressed, boolean isLocalHost) throws DownloadException {

		File destinationFile = null;
		File temporaryFile = null;
		File compressedFile = null;
		File sourceFile = toFile(source);


		try {
    		File destinationFileCandidate = new File(destination).getAbsoluteFile();
			
    		// Only a compressed download needs this second temp file, which receives the gunzipped
    		// output; compressedFile always receives the raw bytes, whatever its name suggests.
    		if (isCompressed) temporaryFile  = File.createTempFile(destinationFileCandidate.getName(), ".tmp", destinationFileCandidate.getParentFile());
			compressedFile = File.createTempFile(destinationFileCandidate.getName(), ".tmp", destinationFileCandidate.getParentFile());

			File downloadedFile = isCompressed ? temporaryFile : compressedFile;

			if (sourceFile == null) {
				// Not a local file: fetch it into the temporary file
				HttpFetcher fetcher = new HttpFetcher();
				if (context != null) fetcher.addListener(context);
				
	    		fetcher.download(source, compressedFile.getPath());
	    		verifyFile(compressedFile, fileSizeReference, checksum);
	    	} else {
	    		// A local source is verified before it is copied, while a remote one is verified
	    		// after the download lands in compressedFile.
	    		verifyFile(sourceFile, fileSizeReference, checksum);
	    		FileUtils.copyFile(sourceFile, compressedFile);
	    	}
			
			if (isCompressed) {
				destinationFile = downloadedFile;
				downloadedFile = compressedFile;
				gunzip(downloadedFile, destinationFile);
			} else {
				destinationFile = downloadedFile;
			}
	
			// A failed rename is accepted when the destination exists anyway
			try {
				if (!destinationFile.renameTo(destinationFileCandidate)) {
					if (!destinationFileCandidate.exists()) {
						throw new DownloadException("Unable to complete download, please try again rename file failed " + destinationFile.getPath() + " to " + destinationFileCandidate.getPath() + ".");
					}
				}
			} catch (Throwable e) {
				if (!destinationFileCandidate.exists()) {
					throw new DownloadException("Unable to complete download, please try again rename file failed " + destinationFile.getPath() + " to " + destinationFileCandidate.getPath() + ".");
				}
			}
	
			return destinationFileCandidate;

		} catch (Exception e) {
			e.printStackTrace(System.out);
			// Every failure above, including DownloadExceptions from verification or the rename,
			// ends here and is rethrown with this one generic message.
			throw new DownloadException("Unable to complete download, please try again.");
		} finally {
			// After a successful rename the renamed temp path no longer exists, so these deletes
			// only clear the raw gzip copy or leftovers from a failure.
			if (compressedFile != null) compressedFile.delete();
			if (temporaryFile != null) temporaryFile.delete();
			System.out.println("Download complete");
		}

	}
    
    
	/**
	 * Any failure to read the source as an absolute file URI, such as an http scheme or bad
	 * syntax, yields null, which createFile treats as a remote source.
	 */
	private static File toFile(String source) {
		try {
			return new File(new URI(source));
		} catch (Throwable e) {
			return null;	// Not a file
		}
	}

	
    /**
     * Copies one byte at a time; closing the gzip stream also closes fis, so fis is closed
     * directly only when the gzip header could not be read.
     */
    private static void gunzip(File source, File destination) throws IOException {
    	
    	FileInputStream fis = new FileInputStream(source);
    	GZIPInputStream gis = null;
		FileOutputStream fos = null;
		
		try {
			gis = new GZIPInputStream(fis);
			fos = new FileOutputStream(destination);
			int b;
			while ((b = gis.read()) > -1) {
				fos.write(b);
			}
		} finally {
			if (gis != null) gis.close(); else fis.close();
			if (fos != null) fos.close();
		}
    }
    
	/**
	 * Cuts at the last dot of the absolute path, e.g. /tmp/fw.bin.gz gives /tmp/fw.bin; a path
	 * with no dot makes substring throw StringIndexOutOfBoundsException.
	 */
	public final File resolveFile(File source) {
		int end = source.getAbsolutePath().lastIndexOf(".");
		return new File(source.getAbsolutePath().substring(0, end));
	}


  
	private static void verifyFile(File file, long expectedFileSize, long expectedChecksum) throws DownloadException {
    	// Verify that we have downloaded the correct file
    	long fileSize = new File(file.getAbsolutePath()).length();
    	// Integer tolerance, e.g. expected 10000 and actual 10050: (20050)/100 = 200, and 50 < 200
    	// passes. Two zero sizes fail, since an empty file is rejected.
    	boolean fileSizeDeviation = Math.abs(fileSize - expectedFileSize) < Math.max(1, (fileSize + expectedFileSize)/100) && fileSize > 0; // Within one percent
	    // An expected checksum of -1 skips the CRC comparison, leaving only the size test; on
	    // failure the checked file is deleted and the message depends on whether it was empty.
	    if (!(fileSizeDeviation && ((expectedChecksum == -1)? true: wmt.common.app.Crc32Checksum.checksum(file) == expectedChecksum))) {
    		file.delete();
    		throw new DownloadException((fileSize == 0) ? ("Cannot download file (" + file + ") from the terminal.") : ("A file downloaded from the terminal (" + file + ") is corrupt."));
     	}
    }

}
