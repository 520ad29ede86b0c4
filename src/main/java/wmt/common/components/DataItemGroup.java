package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import wmt.common.framework.DataItem;

// package local, not intended for use outside the package
final class DataItemGroup implements Comparable
{
    /**
     * The first item is always the greatest by compareTo; code, icon, activity, ordering and text
     * all come from it.
     */
    private List items = new ArrayList();

    public DataItemGroup(Object listItemDecorator, DataItem item)
    {
        // A group is never empty, so getFirst always has an item.
        this.items.add(item);
    }

    /**
     * Adds the passed item to this group if it has the code of this group.
     * 
     * @param item Item to be added to this group.
     * @return True if the item was added.
     */
    public boolean add(DataItem item)
    {
        boolean result = false;
        final DataItem f = this.getFirst();
        // Items with another code are rejected and false is returned.
        if (f.getCode().equals(item.getCode()))
        {
            // On a tie the current first item stays first and the new one goes to the end.
            if (item.compareTo(this.getFirst()) > 0)
            {
                this.items.add(0, item);
            }
            else
            {
                this.items.add(item);
            }
            result = true;
        }
        return result;
    }

    public Iterator iterator()
    {
        return this.items.iterator();
    }

    public Icon getIcon()
    {
        return this.getFirst().getIcon();
    }

    private DataItem getFirst()
    {
        return (DataItem) this.items.get(0);
    }

    /**
     * Returns the code corresponding to the items in this group.
     * 
     * @return The code for this group.
     */
    public String getCode()
    {
        return this.getFirst().getCode();
    }

    /**
     * Returns whether the first item of this group is active.
     * 
     * @return True if active.
     */
    public boolean isActive()
    {
        return this.getFirst().isActive();
    }

    /**
     * Compares the first items of this group and of the passed group.
     * 
     * @param item Group to be compared.
     * @return The result of comparing the first items.
     */
    public int compareTo(Object item)
    {
        // Passing anything but a DataItemGroup throws ClassCastException.
        final DataItemGroup g = (DataItemGroup) item;
        final DataItem f =
            this.getFirst();
        final DataItem otherFirst =
            g.getFirst();

        return f.compareTo(otherFirst);
    }

    public String toString()
    {
        return this.getFirst().toString();
    }
}
