/*
 * StateMappingTask preset with three entity states, ENABLED, DISABLED and FAILED, each mapped to
 * its own pair of label and description property ids.
 */
package unnamed;

import wmt.common.framework.Keyed;
import wmt.common.framework.ObjectTypes;

public final class EntityStateTask extends StateMappingTask
{
    public EntityStateTask( String title, ObjectTypes types, Keyed object, StateLookup lookup )
    {
        super( title, types, object, lookup );

        mapState( EntityState.ENABLED, PropertyId.ENABLED_LABEL, PropertyId.ENABLED_DESCRIPTION );
        mapState( EntityState.DISABLED, PropertyId.DISABLED_LABEL, PropertyId.DISABLED_DESCRIPTION );
        mapState( EntityState.FAILED, PropertyId.FAILED_LABEL, PropertyId.FAILED_DESCRIPTION );
    }
}
