package wmt.common.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The client's log: standard output and error go, line by line, to rotating log files in the user's home. */
public final class LogConfig {
    static final Logger logger = Logger.getLogger("wmt");
    static final Formatter formatter = new SimpleFormatter();
    private static final int FILES = 2;

    private LogConfig() {
    }

    private static File logFile(int i) {
        return new File(System.getProperty("user.home"), "wmt-client" + i + ".log");
    }

    /** Opens the log files and routes System.out and System.err through them. */
    public static synchronized void apply() {
        if (logger.getHandlers().length > 0) {
            return;
        }
        logger.setUseParentHandlers(false);
        try {
            FileHandler handler = new FileHandler("%h/wmt-client%g.log", 1000000, FILES);
            handler.setFormatter(formatter);
            logger.addHandler(handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.setOut(new PrintStream(new LogLineWriter(System.out), true));
        System.setErr(new PrintStream(new LogLineWriter(System.err), true));
    }

    /** Adds each log file that exists to the archive. */
    public static void writeLogs(ZipOutputStream zos) throws IOException {
        byte[] buf = new byte[8192];
        for (int i = 0; i < FILES; i++) {
            File f = logFile(i);
            if (!f.isFile()) {
                continue;
            }
            zos.putNextEntry(new ZipEntry(f.getName()));
            try (InputStream in = new FileInputStream(f)) {
                for (int n; (n = in.read(buf)) > 0;) {
                    zos.write(buf, 0, n);
                }
            }
            zos.closeEntry();
        }
    }
}
