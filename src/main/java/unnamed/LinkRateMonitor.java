package unnamed;

import java.util.Set;

import wmt.common.framework.PortDirection;
import wmt.common.framework.ServiceDescriptor;

/**
 * Reports a port's rate as a counter. Fixed-rate ports add Ethernet and TDM bandwidth; other ports
 * scale the circuit capacity type by the configured rate.
 */
public final
class LinkRateMonitor
    extends ModelDependentService
    implements CounterSource
{
    private MonitorSettings linkSettings;
    private Accessor activeCircuits;
    private Accessor statusSource;
    private Accessor rateSource;
    private Accessor capacitySource;
    private Accessor tdmSizeSource;
    private Accessor ethernetSizeSource;

    /*============================================================================
                                    L i n k R a t e M o n i t o r
    ============================================================================*/

    public LinkRateMonitor( ServiceDescriptor descriptor, Scope context )
    {
        super( descriptor, null );

        linkSettings = ChannelModel2.getOrCreate( context );

        TerminalModel terminal;
        // The same TerminalModel feeds both the wrapped accessor used by the size fields and the
        // status source.
        Accessor terminalAccessor = ProtectionDiagnostics.wrap( terminal = new TerminalModel( context ) );
        this.statusSource = ProtectionDiagnostics.createWithScope( context, terminal );

        // One fallback TypeSizeMap instance is shared by both size fields.
        ConstantValue defaultSizes = new ConstantValue( new TypeSizeMap() );
        tdmSizeSource = new Field2( terminalAccessor, PortGroup.forContext( context.fetch( PortAllocationModel.sizeKey ) ).getScalarPorts(), defaultSizes );
        ethernetSizeSource = new Field2( terminalAccessor, PortGroup.forContext( context.fetch( PortAllocationModel.typeKey ) ).getScalarPorts(), defaultSizes );

        activeCircuits = ChannelModel2.createCapacities( context );
        capacitySource = ChannelModel2.createEnabledMap( context );
        rateSource = ChannelModel2.fromSource( context, new TypeFilter( PortDirection.ANY ) );

        addModels( linkSettings, activeCircuits, statusSource, rateSource, capacitySource );
    }

    /*============================================================================
                                G e t C u r r e n t V a l u e
    ----------------------------------------------------------------------------*/

    public final long getCurrentValue()
    {
        // Each source that is unavailable adds 0 rather than failing, so a partly loaded model
        // still yields a value.
        if ( isFixedRatePort() )
        {
            // Eth speed in bps
            long ethernetBps = ethernetSizeSource.isAvailable() ? ((TypeSizeMap)ethernetSizeSource.getValue()).getSize( MediaKind.ethernet ).getBps() : 0L;

            // TDM speed in bps
            long tdmBps;
            if ( linkSettings.isAvailable() && tdmSizeSource.isAvailable() )
            {
                int channels = 0;
                // Each row counts at most once: the first binding pair whose circuit lies in the
                // sizeKey context gives that row's size, and the break skips the remaining pairs.
                for ( int row = 0; row < linkSettings.getRowCount(); row++ )
                    for ( BindingPair pair : ChannelModel2.portPairs )
                        if ( ((CircuitConnectable)linkSettings.getValueAt( row, pair.connectable )).getContextId() == PortAllocationModel.sizeKey )
                        {
                            channels += ((IntRange)linkSettings.getValueAt( row, pair.range )).getSize();
                            break;
                        }

                // The total channel count is turned into bps by the TDM size converter, not by
                // multiplying by a unit rate.
                tdmBps = ((TypeSizeMap)tdmSizeSource.getValue()).getSize( MediaKind.tdm ).getConverter().convert( channels );
            }
            else
                tdmBps = 0;

            return( ethernetBps + tdmBps );
        }
        else if ( capacitySource.isAvailable() )
            return( ( (CircuitType)capacitySource.getValue() ).getRateAt( getConfiguredRate() ) );
        else
            return( 0 );
    }

    /** The rate in bps, as the licence table reads the counter. */
    public final long reportLoadFailure()
    {
        return( getCurrentValue() );
    }

    /*============================================================================
                                    G e t R a t e C o u n t
    ----------------------------------------------------------------------------*/

    public final int getCount()
    {
        // Non-fixed ports count in configured-rate units. Fixed-rate ports count whole TDM units,
        // truncated; for example, 10,000,000 bps over a 2,000,000 bps unit gives 5.
        if ( !isFixedRatePort() )
            return( getConfiguredRate() );
        else
        {
            long l = 0; // TDM speed in bps
            l = tdmSizeSource.isAvailable() ? ((TypeSizeMap)tdmSizeSource.getValue()).getSize( MediaKind.tdm ).getBps() : 0L;
            // A missing or zero TDM unit returns 0 instead of dividing by zero.
            if ( 0 == l )
                return( 0 );
            else
                return( (int)(getCurrentValue() / l) );
        }
    }

    /*------------------------------------------------------------------------------
        Return true if this is a fixed-rate port.
    ------------------------------------------------------------------------------*/

    private boolean isFixedRatePort()
    {
        // The port is treated as fixed-rate only while the status is available and reports fixed
        // rate.
        if ( statusSource.isAvailable() && ((ModemCapacity)statusSource.getValue()).isFixedRate() )
            return( true );
        else
            return( false );
    }

    /*----------------------------------------------------------------------------
        Return true if some service is trying to bring up a link on this port.
    ----------------------------------------------------------------------------*/

    public final boolean isActive()
    {
        // An unavailable circuit set counts as inactive. One Ethernet circuit is enough to
        // return true.
        if ( activeCircuits.isAvailable() )
            for ( CircuitConnectable circuit : (Set<CircuitConnectable>)activeCircuits.getValue() )
                if ( circuit.getCategory().isDataAccessCardEthernet() )
                    return( true );

        return( false );
    }

    /*----------------------------------------------------------------------------
        Return the configured rate for this service.
    ----------------------------------------------------------------------------*/

    private int getConfiguredRate()
    {
        // With no rate available this gives 0, which getCurrentValue then passes on as the width.
        if ( rateSource.isAvailable() )
            return( ( (DecimalValue) rateSource.getValue() ).intValue() );
        else
            return( 0 );
    }
}
