package portal.core.protocol.commander;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import unnamed.IntegerValue;
import wmt.common.framework.ZonedDate;

/**
 * Encodings of the terminal protocol's values: dates as DateAndTime octets (year in two octets,
 * month, day, hour, minutes, seconds, deci-seconds, then '+' or '-', hours and minutes from UTC),
 * truth values (1 true, 2 false), band codes and powers in tenths of a dBm.
 */
public final class CommanderCodec {
    private CommanderCodec() {
    }

    public static byte[] encode(ZonedDate date) {
        TimeZone zone = date.getTimeZone();
        Calendar c = new GregorianCalendar(zone);
        c.setTime(date.getDate());
        int offset = zone.getOffset(c.getTimeInMillis()) / 60000;
        int year = c.get(Calendar.YEAR);
        return new byte[] {(byte) (year >> 8), (byte) year, (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE),
                (byte) c.get(Calendar.SECOND), (byte) (c.get(Calendar.MILLISECOND) / 100), (byte) (offset < 0 ? '-' : '+'),
                (byte) (Math.abs(offset) / 60), (byte) (Math.abs(offset) % 60)};
    }

    /** Decodes 8 octets (local time of this machine) or 11 (with the zone). */
    public static ZonedDate decodeTime(byte[] b) {
        if (b.length != 8 && b.length != 11) {
            throw new IllegalArgumentException("DateAndTime needs 8 or 11 octets, not " + b.length);
        }
        TimeZone zone = b.length == 11 ? decodeTimeZone(b, 8) : TimeZone.getDefault();
        Calendar c = new GregorianCalendar(zone);
        c.clear();
        c.set(((b[0] & 0xff) << 8) | (b[1] & 0xff), b[2] - 1, b[3], b[4], b[5], b[6]);
        c.set(Calendar.MILLISECOND, b[7] * 100);
        return new ZonedDate(c.getTime(), zone);
    }

    /** The zone of the three octets direction, hours and minutes from UTC at the offset. */
    public static TimeZone decodeTimeZone(byte[] b, int offset) {
        int minutes = b[offset + 1] * 60 + b[offset + 2];
        String id = String.format("GMT%c%02d:%02d", b[offset] == '-' ? '-' : '+', minutes / 60, minutes % 60);
        return TimeZone.getTimeZone(id);
    }

    /** A truth value: 1 true, 2 false; any other value throws. */
    public static boolean toBoolean(int truthValue) {
        if (truthValue != 1 && truthValue != 2) {
            throw new IllegalArgumentException("Unknown truth value " + truthValue);
        }
        return truthValue == 1;
    }

    /** The band code (1 Tx high, 2 Tx low); any other value throws. */
    public static int toBandCode(int value) {
        if (value != 1 && value != 2) {
            throw new IllegalArgumentException("Unknown band code " + value);
        }
        return value;
    }

    /** A power given in tenths of a dBm, e.g. 235 is 23.5. */
    public static BigDecimal toDecimal(IntegerValue value) {
        return new BigDecimal(BigInteger.valueOf(value.getValue()), 1);
    }
}
