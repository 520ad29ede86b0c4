/*
 * Keeps a grid of alarm icons in step with a list held by an accessor. On each run it compares the
 * list with a snapshot of the last one it drew. If they match it returns, and if not it rebuilds
 * one tooltipped label per AlarmType and attaches the panel's shared mouse listeners. An unset
 * accessor empties the grid once. A static helper formats any value as a one-row escaped HTML
 * document.
 */
package unnamed;

import javax.swing.event.MouseInputAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

import wmt.common.framework.AlarmType;
import wmt.common.gui.utilities.HtmlBuilder;
import wmt.common.gui.utilities.HtmlStyle;

public class IconListUpdater implements Callback
{
    public final void run()
    {
        if(itemSource.isSet()){
            // The comparison is List equality, which depends on order, so the same alarms in a new
            // order still cause a rebuild.
            if(previousItems.equals(itemSource.get()))
                return;
            previousItems.clear();
            // The snapshot is a copy, so a later run compares against what was drawn and not
            // against the live list.
            previousItems.addAll((Collection) itemSource.get());
            panel.gridPanel.removeAll();
            for(Iterator iterator = ((List) itemSource.get()).iterator(); iterator.hasNext();)
            {
                AlarmType alarmType = (AlarmType)iterator.next();
                JLabel label = new JLabel(alarmType.getIcon());
                MouseInputAdapter listener;
                // The update clause runs after the body, so each shared listener is added to the
                // label as both a mouse listener and a mouse-motion listener.
                for(Iterator it = panel.listeners.iterator(); it.hasNext(); label.addMouseMotionListener(listener))
                {
                    listener = (MouseInputAdapter)it.next();
                    label.addMouseListener(listener);
                }

                label.setToolTipText(alarmType.getDescription());
                panel.gridPanel.add(label);
            }

        } else{
            // When the accessor is unset, an already-empty snapshot means the grid is already
            // clear, so nothing is removed again.
            if(previousItems.equals(new ArrayList()))
                return;
            previousItems.clear();
            panel.gridPanel.removeAll();
        }
    }

    public IconListUpdater()
    {
    }

    IconListUpdater(DescribedPanel panel, Accessor accessor) {
        this.panel = panel;
        itemSource = accessor;
        previousItems = new ArrayList();
    }

    private List previousItems;
    private Accessor itemSource;
    private DescribedPanel panel;

    /**
     * Formats the value with the default style, escapes it, and wraps it in a document with one
     * row.
     */
    public static String toDisplayString(Object obj)
    {
        HtmlBuilder builder = new HtmlBuilder();
        builder.beginDocument();
        builder.addRow(new String[] {
            HtmlBuilder.escape(HtmlStyle.DEFAULT.format(obj, false))
        });
        builder.endDocument();

        return builder.toHtml();
    }
}
