package wmt.common.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import unnamed.Callback;
import unnamed.ListenerCallback;

public class Crc32Checksum implements ListenerCallback {
    Crc32Checksum(PreferenceListener listener) {
    }

    public final void execute(Object callback) {
        ((Callback) callback).run();
    }

    private Crc32Checksum() {
    }

    /**
     * Gets the CRC32 checksum of a file.
     *
     * @param file the file to checksum
     * @return the CRC32 value, -1 if the file could not be read
     */
    public static long checksum(File file) {
        long checksum;
        
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                CheckedInputStream c = new CheckedInputStream(in, new CRC32());
                byte[] buf = new byte[128];
                while (c.read(buf) >= 0);

                checksum = c.getChecksum().getValue();
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            checksum = -1;
        } catch (IOException e) {
            checksum = -1;
        }
        
        return checksum;
    }
}
