/*
 * Builds a counter table over one counter item per source and exposes it as a lazily created Swing
 * component, wiring the start, clear and stop buttons of a performance panel to listeners. Items
 * come from a static identity map shared by all panels, so a source seen before gets its existing
 * item and timer back.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.JComponent;

import wmt.common.framework.ComponentType;

public final class ComponentItemPanel
    implements ComponentSource2
{

    public ComponentItemPanel(CounterSource sources[], ComponentType type, ChannelProvider providers[], int capacity)
    {
        // Expansion units get a refresh interval of 3000 and every other type gets 1000, in
        // whatever unit RefreshTimer takes.
        items = createItems(sources, type == ComponentType.EXPANSION_UNIT ? 3000 : 1000, capacity);
        model = new CounterTable(type, items, providers);
    }

    // items are cached per source identity so that a source keeps its item across panels
    private static CounterItem[] createItems(CounterSource sources[], int interval, int capacity)
    {
        Object key;
        RefreshTimer timer;
        CounterItem result[] = new CounterItem[sources.length];
        for(int k = 0; k < sources.length; k++)
        {
            key = sources[k];
            // The cache compares keys by identity, so an equal but distinct source gets a new
            // item. A reused item keeps its original interval, capacity and index, even when this
            // call passes different ones.
            result[k] = (CounterItem)cache.get(key);
            if(result[k] == null)
            {
                timer = new RefreshTimer(interval, capacity);
                result[k] = new CounterItem(timer, (CounterSource)sources[k], k);
            }
            cache.put(key, result[k]);
        }

        return result;
    }

    public final JComponent getComponent()
    {
        // Created on the first request and reused after that, so the table builds one component
        // per panel.
        if(component == null)
        {
            component = model.createComponent();
        }
        return component;
    }

    public final void bindActions(PerformancePanel panel)
    {
        panel.getStartButton().addActionListener(new StartAllListener(this));
        panel.getClearButton().addActionListener(new ResetAllListener(this));
        panel.getStopButton().addActionListener(new StopAllListener(this));
    }

    CounterItem items[];
    private CounterTable model;
    private JComponent component;
    private static final Map cache;
    private static boolean assertionsDisabled;
    private static final Class panelClass;

    static 
    {
        Class panelType = ComponentItemPanel.panelClass;
        if(panelType == null)
        {
            panelType = (new ComponentItemPanel[0]).getClass().getComponentType();
        }
        panelClass = panelType;
        assertionsDisabled = !panelType.desiredAssertionStatus();
        cache = new IdentityHashMap();
    }

}
