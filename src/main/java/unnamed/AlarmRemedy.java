/*
 * A fixed set of three remedies, each tied to the event definitions whose OIDs it lists, so that
 * an alarm's event definition can be mapped to a remedy and its summary string. Each constant
 * resolves its OIDs against EventObjectRegistry once, while the class initializes. Later,
 * forObject matches an alarm by its OID against the entries each constant kept.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.EventDefinition;
import wmt.common.framework.EventOID;

public final class AlarmRemedy extends ExtensibleEnum
{
    private static AlarmRemedy
        CONFIGURATION_NOT_SUPPORTED, INVALID_SOFTWARE, FPGA_UNAVAILABLE;

    /**
     * Holds only OIDs the registry already knew during class initialization, keyed by EventOID.
     * Definitions registered after this class loads are never picked up.
     */
    private final Map eventObjects = new HashMap();
    
    private final String summary;
    private final String label;

    private static final AlarmRemedy[] $VALUES;
    
    static {
        // The constants are assigned inside the array initializer, so the order written here is
        // the array order and also the search order of forObject.
        $VALUES = new AlarmRemedy[] {CONFIGURATION_NOT_SUPPORTED = new AlarmRemedy( "CONFIGURATION_NOT_SUPPORTED", 0, "ConfEditPlugins", "Configure", ".1.5.2.1", ".1.4.2.1", ".1.7.2.1", ".1.12.2.1", ".1.3.2.1", ".1.6.2.1", "7.4.1.13.1.2.1", "7.4.1.13.2.2.1", "7.4.1.13.3.2.1" ), INVALID_SOFTWARE = new AlarmRemedy( "INVALID_SOFTWARE", 1, "ConfSoftwareManagement", "Upgrade software", "7.4.1.2.2.3", "7.3.1.2.2.3", "7.4.1.12.2.2", "7.3.1.12.2.2", "7.4.1.3.2.3.1", "7.4.1.13.2.2.2", "7.4.1.13.3.2.2", "7.3.1.5.2.2", "7.3.1.4.2.2", "7.3.1.10.2.2", "7.3.1.7.2.2", "7.3.1.6.2.2", "7.3.1.3.2.2", "7.3.1.3.2.4.1" ), FPGA_UNAVAILABLE = new AlarmRemedy( "FPGA_UNAVAILABLE", 2, "ConfSoftwareManagement", "Reload software pack", "7.3.1.5.2.3", "7.3.1.4.2.3", "7.3.1.10.2.4", "7.3.1.7.2.3", "7.3.1.12.2.4", "7.3.1.6.2.3", "7.3.1.3.2.5" )
        };
        
        // Registration receives a clone, so the array handed over and $VALUES are separate arrays.
        ExtensibleEnum.register( copyValues(), AlarmRemedy.class );
    }
    
    private static AlarmRemedy[] copyValues()
    {
        return ( AlarmRemedy[] )$VALUES.clone();
    }

    private AlarmRemedy( String name, int ordinal, String summary,
        String label, String... oids )
    {
        super( name, ordinal );

        this.label = label;

        for ( int i = 0, length = oids.length; i < length; i++ )
        {
            String oid = oids[ i ];

            // An OID with a leading dot is registered twice, as the prefixes EventOID.makePrefix
            // builds with true and with false. Any other OID is used as written.
            if ( oid.startsWith( "." ) )
            {
                register( new EventOID(
                    EventOID.makePrefix( true, oid ) ) );
                register( new EventOID(
                    EventOID.makePrefix( false, oid ) ) );

                continue;
            }

            register( new EventOID( oid ) );
        }

        this.summary = summary;
    }

    private void register( EventOID oid )
    {
        EventDefinition object;

        if ( ( object = EventObjectRegistry.getInstance().find( oid ) ) != null )
            eventObjects.put( oid, object );
    }

    public static boolean matches( EventDefinition alarmObject )
    {
        AlarmRemedy identifier;

        if ( ( identifier = forObject( alarmObject ) ) != null )
            return true;
        else
            return false;
    }

    /**
     * Returns the first constant, in declaration order, whose kept entries contain the
     * definition's OID. Returns null for a null or unmatched definition.
     */
    public static AlarmRemedy forObject( EventDefinition alarmObject )
    {
        if ( alarmObject == null )
            return null;

        AlarmRemedy[] identifiers = copyValues();

        AlarmRemedy identifier;

        for ( int i = 0, length = identifiers.length; i < length; i++ )
        {
            identifier = identifiers[ i ];

            if ( identifier.eventObjects.containsKey( alarmObject.getOid() ) )
                return identifier;
        }

        return null;
    }

    public static String summaryFor( EventDefinition alarmObject )
    {
        AlarmRemedy identifier;

        // A null or unmatched definition gets this fixed fallback string instead of null.
        if ( ( identifier = forObject( alarmObject ) ) != null )
            return identifier.summary;
        else
            return "DiagTerminalSummary";
    }

    public final String getLabel()
    {
        return label;
    }
}
