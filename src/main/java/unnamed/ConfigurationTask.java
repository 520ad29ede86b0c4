/*
 * Task that reads an object's CONFIGURATION property. When its ConfigurationSource holds a
 * configuration, the task writes that configuration back, encoded by ValueEncoder.
 */
package unnamed;

import wmt.common.framework.Keyed;
import wmt.common.framework.ObjectTypes;

public final class ConfigurationTask extends ObjectTask
{
    private ConfigurationSource config = null;

    public ConfigurationTask( String title, ObjectTypes types, Keyed object, ConfigurationSource config )
    {
        super( title, types, object );
        Preconditions.checkNoNulls( config );
        this.config = config;
    }

    protected final void prepareRequests( RequestList result )
    {
        result.add( new Request( RequestKind.DEFAULT, PropertyId.CONFIGURATION, 0 ) );
    }

    protected final boolean isReady()
    {
        return super.isReady();
    }

    protected final void buildRequests( RequestList result )
    {
        // With no configuration to save, the task completes at once without adding a write
        // request.
        if ( config.getConfiguration() != null )
        {
            final Request saver = new Request( RequestKind.DEFAULT, PropertyId.CONFIGURATION, 0 );
            saver.setValue( ValueEncoder.encode( config.getConfiguration() ) );
            result.add( saver );
        }
        else
        {
            complete();
        }
    }

    protected final void handleResponse( Object[] objects )
    {
        // Any response ends the task; the returned objects are not examined.
        complete();
    }
}
