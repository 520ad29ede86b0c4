/*
 * Groups protection types that share a name, keeping the one that sorts highest at index 0 as the
 * primary path. A group's name, icon, ring flag, string form and ordering all come from that
 * primary path. addPath accepts only types whose name matches the primary's and returns false
 * otherwise.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import wmt.common.framework.ProtectionType;

final class ProtectionGroup
    implements Comparable
{
    private List
        paths =
            new ArrayList();

    public ProtectionGroup(
        TrunkSelectDialog context, ProtectionType type )
    {
        // The constructor seeds the list with one element, so primaryPath can read index 0; the
        // dialog argument is not stored.
        paths.add( type );
    }

    public final boolean addPath(
        ProtectionType path )
    {
        ProtectionType type =
            primaryPath();
        // A matching path that compares greater than the current primary is inserted at index 0 as
        // the new primary; any other match is appended, so adding a greater B to a group holding A
        // gives [B, A].
        if ( type.getName().equals( path.getName() ) )
        {
            // Determine if this path is primary.

            if ( path.compareTo(
                primaryPath() ) > 0 )
            {
                paths.add(
                    0, path );
            }

            // Add the tail entry.

            else
                paths.add( path );

            return true;
        }

        return false;
    }

    public final Iterator iterator()
    {
        return paths.iterator();
    }

    public final Icon getIcon()
    {
        return primaryPath().getIcon();
    }

    private ProtectionType primaryPath()
    {
        return
            (ProtectionType)
                paths.get( 0 );
    }

    public final String getName()
    {
        return primaryPath().getName();
    }

    public final boolean isRingProtection()
    {
        return primaryPath().isRingProtection();
    }

    public final int compareTo( Object o )
    {
        ProtectionGroup other =
            (ProtectionGroup)o;
        return primaryPath().compareTo(
            other.primaryPath() );
    }

    public final String toString()
    {
        return primaryPath().toString();
    }
}
