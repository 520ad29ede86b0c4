package wmt.common.app;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
Forwards written text to the log.<p>
Buffers up the output for a log line and logs it when it sees
a newline, then prints the formatted record to the original stream. */
final class LogLineWriter extends OutputStream {
    private StringBuffer line = new StringBuffer();
    private PrintStream out;

    LogLineWriter(PrintStream original) {
        this.out = original;
    }

    public final void write(int b) {
        if (b == '\n') {
            LogRecord record = new LogRecord(Level.INFO, line.toString());
            LogConfig.logger.log(record);
            out.print(LogConfig.formatter.format(record));
            line.delete(0, line.length());
        } else if (b != '\r') {
            line.append((char) b);
        }
    }
}
