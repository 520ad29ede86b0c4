package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
* An implementation of <code>java.text.SimpleDateFormat</code> that allows
* multiple local formats to be specified, while consistently producing results
* for the default format
**/
public final class FallbackDateFormat
extends SimpleDateFormat
{
    private final DateFormat[] fallbackFormats;
    private final DateFormat primaryFormat;

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Constructor for FallbackDateFormat
    * @param fallbackFormats
    * @param primaryFormat
    * @tag FallbackDateFormat.constructor
    **/
    private FallbackDateFormat(DateFormat[] fallbackFormats, DateFormat primaryFormat)
    {
        // The superclass pattern comes from the primary format when it is a SimpleDateFormat,
        // otherwise "HH:mm:ss". It only matters for inherited methods such as toPattern, because
        // parse and format are delegated.
        super(primaryFormat instanceof SimpleDateFormat ? ((SimpleDateFormat) primaryFormat).toPattern() : "HH:mm:ss");
        this.fallbackFormats = fallbackFormats;
        this.primaryFormat = primaryFormat;
        // Strict parsing makes a format reject text it only partly fits, so the next format gets
        // its turn. The formats passed in are changed in place, not copied.
        for (int i = 0; i < fallbackFormats.length; i++)
        {
            DateFormat format = fallbackFormats[i];
            format.setLenient(false);
        }
        this.primaryFormat.setLenient(false);
    } // of FallbackDateFormat.constructor

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Constructor for FallbackDateFormat
    * @param fallbackFormats
    * @param primaryFormat
    * @param zone
    * @tag FallbackDateFormat.constructor
    **/
    public FallbackDateFormat(DateFormat[] fallbackFormats, DateFormat primaryFormat, TimeZone zone)
    {
        // The zone is set on the delegate formats only. The superclass keeps the default zone it
        // was built with.
        this(fallbackFormats, primaryFormat);
        for (int i = 0; i < fallbackFormats.length; i++)
        {
            this.fallbackFormats[i].setTimeZone(zone);
        }
        this.primaryFormat.setTimeZone(zone);
    } // of FallbackDateFormat.constructor

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Returns the time value of the string
    * @param string
    * @param position
    * @return parse
    * @tag FallbackDateFormat
    **/
    public final Date parse(String string, ParsePosition position)
    {
        // The primary format is tried first, then the fallbacks in array order. A failed
        // DateFormat parse leaves the position's index unchanged, so every attempt starts at the
        // same offset.
        Date date = primaryFormat.parse(string, position);
        if (date != null)
        {
            return date;
        } 

        for (int i = 0; i < fallbackFormats.length; i++)
        {
            DateFormat format = fallbackFormats[i];
            date = format.parse(string, position);
            if (date != null)
            {
                return date;
            }
        }
        return null;
    } // of FallbackDateFormat.parse

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Formats date
    * @param date
    * @param buffer
    * @param position
    * @return format
    * @tag FallbackDateFormat
    **/
    public final StringBuffer format(Date date, StringBuffer buffer, FieldPosition position)
    {
        // Output always uses the primary format, whichever format parsed the input.
        return primaryFormat.format(date, buffer, position);
    } // of FallbackDateFormat.format

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Crea una instancia FallbackDateFormat
    * @param locale
    * @param zone
    * @return create
    * @tag FallbackDateFormat.c.create
    **/
    public static FallbackDateFormat create(Locale locale, TimeZone zone)
    {
        // Fallbacks run from SHORT to FULL. The primary is FULL style too, so formatted output is
        // always in the full style.
        return new FallbackDateFormat(new DateFormat[]
        {
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale),
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale),
            DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, locale),
            DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, locale)
        },
        DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, locale), zone);
    } // of FallbackDateFormat.c.create

} // of FallbackDateFormat
