package wmt.common.components;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/* This class implements a listener on a list.  If the contents are changed,
   it calls sourceChanged on ChannelSelectorModel, otherwise if
   intervalAdded or intervalRemoved, nothing. */

final class ListDataForwarder implements ListDataListener
{
    public final void intervalAdded(final ListDataEvent e)
    {
    }

    public final void intervalRemoved(final ListDataEvent e)
    {
    }

    public final void contentsChanged(final ListDataEvent e)
    {
        owner.sourceChanged(e);
    }

    private ChannelSelectorModel owner;

   /**
    * The owner given here receives every contentsChanged event unfiltered, including its
    * ListDataEvent.
    */
   ListDataForwarder(ChannelSelectorModel owner)
    {
        this.owner = owner;
    }

}
