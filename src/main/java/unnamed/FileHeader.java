/*
 * Reads the first 170 bytes of a file at construction and decodes fixed-offset fields from them: a
 * model name and a timestamp.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class FileHeader
{

    public FileHeader(String fileName)
        throws IOException
    {
        header = new byte[170];
        FileInputStream file = new FileInputStream(fileName);
        try
        {
            file.read(header, 0, 170);
        }
        finally
        {
            file.close();
        }
    }

    public final String getModelName()
    {
        // The name is the 11 bytes from offset 7, decoded with the platform default charset.
        byte nameBuffer[] = new byte[11];
        for(int i = 0; i < 11; i++)
            nameBuffer[i] = header[i + 7];

        return new String(nameBuffer);
    }

    public final Calendar getDateTime()
    {
        // Year is big-endian over bytes 20 and 21, so bytes 1 and 44 give 1*256+44 = 300. Month is
        // stored one-based but GregorianCalendar counts from zero, hence month - 1.
        int year = (header[20] & 0xff) * 256 + (header[21] & 0xff);
        int month = header[22] & 0xff;
        int day = header[23] & 0xff;
        int hour = header[24] & 0xff;
        int minute = header[25] & 0xff;
        int second = header[26] & 0xff;
        return new GregorianCalendar(year, month - 1, day, hour, minute, second);
    }

    public final byte[] getRawBytes()
    {
        return header;
    }

    private final byte header[];
}
