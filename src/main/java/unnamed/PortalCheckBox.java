/*
 * A check box whose enablement and painting pass through a ComponentDelegate. It also keeps its
 * own list of ModelEventListeners, to which fireListeners sends an ObjectEvent.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JCheckBox;
import javax.swing.event.EventListenerList;

import wmt.common.gui.utilities.ComponentDelegate;
import wmt.common.gui.utilities.DelegatingComponent;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Enablement and painting go through the ComponentDelegate; applyEnabled and paintSuper
 * are the direct superclass paths it can call.
 */
public final class PortalCheckBox extends JCheckBox implements DelegatingComponent
{
    public PortalCheckBox()
    {
        super();
        addActionListener(new CheckBoxActionRelay(this));
        // The delegate is created after the action relay is added, so the relay is registered
        // before any delegated call.
        delegate = new ComponentDelegate(this, 0);
    }

    public final void setEnabled(boolean flag)
    {
        delegate.setEnabled(flag);
    }

    public final void applyEnabled(boolean flag)
    {
        super.setEnabled(flag);
    }

    public final void paint(Graphics g)
    {
        delegate.paint(g);
    }

    public final void paintSuper(Graphics g)
    {
        super.paint(g);
        // With no text and with focus, a rectangle is drawn inside the edges, using width minus
        // one and height minus one to stay within bounds.
        if((getText() == null || getText().length() == 0) && hasFocus())
        {
            g.setColor(PortalLookAndFeel.getColor("PrimaryTwo"));
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
    }

    /**
     * Synchronized, like the removal, so adding and removing listeners do not interleave.
     */
    public final synchronized void addActionListenerSafe(ModelEventListener listener)
    {
        EventListenerList listeners = listenerList;
        // The listener type is resolved once and cached.
        Class listenerType = listenerClass;
        if(listenerType == null)
        {
            listenerType = new ModelEventListener[0].getClass().getComponentType();
            listenerClass = listenerType;
        }
        listeners.add(listenerType, listener);
    }

    public final synchronized void removeActionListenerSafe(ModelEventListener listener)
    {
        EventListenerList listeners = listenerList;
        Class listenerType = listenerClass;
        if(listenerType == null)
        {
            listenerType = new ModelEventListener[0].getClass().getComponentType();
            listenerClass = listenerType;
        }
        listeners.remove(listenerType, listener);
    }

    protected final void fireListeners() 
    {
        Object entries[] = listenerList.getListenerList();
        ObjectEvent event = new ObjectEvent(this);
        // EventListenerList stores type-listener pairs, so stepping back by two from the last pair
        // calls the newest listener first.
        for(int i = entries.length - 2; i >= 0; i -= 2)
        {
            Object obj = entries[i];
            Class listenerType = listenerClass;
            if(listenerType == null)
            {
                listenerType = new ModelEventListener[0].getClass().getComponentType();
                listenerClass = listenerType;
            }
            if(obj == listenerType)
                ((ModelEventListener)entries[i + 1]).onEvent(event);
        }

    }

    private ComponentDelegate delegate;
    private static Class listenerClass;
}
