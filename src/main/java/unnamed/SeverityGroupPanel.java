/*
 * Service model that edits a list of alarm action destination groups against a merged check tree
 * built from the channel trees of active fetched components. onFetchReset rebuilds the service
 * models, channel trees and listeners, puts the tree roots under one hidden root, and then
 * rebuilds the groups from every destination that the services and the port descriptor source
 * know. One group is selected at a time, and selectedIndex is -1 when none is. Changing the
 * selection pushes that group's entries into every channel tree, check events add entries to it or
 * remove them, and the label and combo panel shows whether it is editable.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

public final class SeverityGroupPanel extends wmt.common.framework.LogicalModelService
    implements AlarmActionModel
{
    public SeverityGroupPanel(wmt.common.framework.ServiceDescriptor descriptor, wmt.common.framework.ComponentRegistry context, ControlTarget target, PortDescriptorSource source)
    {
        super(descriptor, context, target, true);
        services = new ArrayList();
        groups = new ArrayList();
        serviceListener = new ServiceChangeListener(this);
        selectedIndex = -1;
        tree = new ExpandableTree();
        treeHandler = new CheckEventForwarder(this);
        serviceByComponent = new HashMap();
        componentModelListener = new TreeModelChangeListener(this);
        components = new ArrayList();
        panel = new JPanel();
        // Seven threshold choices for a group's severity state; getSeverityComponent selects the
        // one equal to the selected group's state.
        severityCombo = new JComboBox(new Object[] {
            wmt.common.framework.ThresholdCondition.equalLevel1, wmt.common.framework.ThresholdCondition.equalLevel2, wmt.common.framework.ThresholdCondition.equalLevel3, wmt.common.framework.ThresholdCondition.equalLevel4, wmt.common.framework.ThresholdCondition.higherOrEqualLevel2, wmt.common.framework.ThresholdCondition.higherOrEqualLevel3, wmt.common.framework.ThresholdCondition.higherOrEqualLevel4
        });
        severityLabel = new JLabel();
        portDescriptorSource = source;
        addServiceDependencies(portDescriptorSource);
        addMonitoredModel(portDescriptorSource);
        SeverityGroupPanel self = this;
        // Replaces the panel created above with a laid-out container holding the label, the combo
        // and a filler.
        self.panel = new ContainerPanel(new ColumnLayout());
        self.panel.add(self.severityLabel, new GridConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        self.panel.add(self.severityCombo, new GridConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Only the filler gets a weight of 1.0, so spare width goes to it rather than to the label
        // or the combo.
        self.panel.add(new EmptyPanel(), new GridConstraints(2, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        self.severityLabel.setFont(PortalLookAndFeel.getDefaultFont());
        self.severityCombo.setFont(PortalLookAndFeel.getDefaultFont());
        self.severityCombo.addActionListener(new ModeSelectionListener(self));
    }

    public final JComponent[] getDestinations()
    {
        // Holds one detail component per group, in group list order.
        JComponent[] details = new JComponent[groups.size()];
        for(int i = 0; i < groups.size(); i++)
            details[i] = getGroup(i).getDetailComponent();

        return details;
    }

    public final JComponent getAlarmView()
    {
        return tree;
    }

    public final JComponent getSeverityComponent()
    {
        EntryEditor group = getSelectedGroup();
        String s;
        // An editable group enables the combo and shows its state; otherwise the combo is disabled
        // and keeps the item it last showed.
        if(isSeverityTrigger())
        {
            s = "Current severity mode: ";
            severityCombo.setEnabled(true);
            severityCombo.setSelectedItem(group.getState());
        } else
        {
            s = "Severity mode not set";
            severityCombo.setEnabled(false);
        }
        severityLabel.setText(s);
        return panel;
    }

    public final JComponent getCurrentEditor()
    {
        return getSelectedGroup().getSummaryComponent();
    }

    public static JComponent createEmptyPanel()
    {
        return wmt.common.components.AlarmActionPanel.getEmptyComponent();
    }

    final EntryEditor getSelectedGroup()
    {
        EntryEditor group;
        try
        {
            // ArrayList lookup throws IndexOutOfBoundsException for -1 or for an index past the
            // end, and either case becomes IllegalStateException here.
            group = getGroup(selectedIndex);
        }
        catch(IndexOutOfBoundsException _ex)
        {
            throw new IllegalStateException("No selected destinition group");
        }
        return group;
    }

    public final void removeSelected()
    {
        ((EntryEditor)groups.get(selectedIndex)).reset();
        groups.remove(selectedIndex);
        // Clamping moves the index to the new last group if the removed group was last, or to -1
        // if the list is now empty. Example: three groups with index 0 removed: the index stays 0
        // but now names the former second group, clamping does nothing, so updateSelections must
        // be called here.
        clampSelectedIndex();
        updateSelections();
        notifyModelChangeListeners();
    }

    public final void addDestination()
    {
        Preconditions.checkState(canAdd(), "Can't add any more destination groups!");
        wmt.common.components.AlarmActionPanel group;
        (group = new wmt.common.components.AlarmActionPanel(findFreeAddress(), connectorMap)).refresh();
        groups.add(group);
        // 9999 is above the 30-group limit, so clamping always lands on the new last group and
        // refreshes the trees. Example: five groups plus one gives size 6 and index 5.
        selectedIndex = 9999;
        clampSelectedIndex();
        notifyModelChangeListeners();
    }

    public final void setSelectedIndex(int i)
    {
        Preconditions.checkArgument(getDestinationCount() > 0, "Attempt to set selection on emtpy list");
        // Both checks run before anything changes, so an empty list or an index out of range
        // leaves the selection as it was; setting the current index again does nothing.
        Preconditions.checkInRange(i, 0, getDestinationCount() - 1);
        if(selectedIndex != i)
        {
            selectedIndex = i;
            updateSelections();
            notifyModelChangeListeners();
        }
    }

    public final int getDestinationCount()
    {
        return groups.size();
    }

    public final boolean canAdd()
    {
        return getDestinationCount() < 30;
    }

    public final int getSelectedIndex()
    {
        return selectedIndex;
    }

    private void updateSelections()
    {
        // Returns early only for -1; any other index must name an existing group, or
        // getSelectedGroup throws IllegalStateException.
        if(selectedIndex == -1)
            return;
        for(Iterator iterator = serviceByComponent.keySet().iterator(); iterator.hasNext();)
        {
            wmt.common.components.ChannelTree channelTree = (wmt.common.components.ChannelTree)iterator.next();
            wmt.common.framework.ConfigurableComponent component = (wmt.common.framework.ConfigurableComponent)serviceByComponent.get(channelTree);
            // Each channel tree shows the selected group's entries for the context built from its
            // own component's location key.
            channelTree.setSelection(getSelectedGroup().listEntries(wmt.common.framework.ComponentContext.forLocation(component.getLocation().getKey())));
        }

        refreshTreeExpansion();
    }

    private void refreshTreeExpansion()
    {
        SeverityGroupPanel self = this;
        ArrayList selectedPaths = new ArrayList();
        Iterator iterator = (self = this).serviceByComponent.keySet().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            wmt.common.components.ChannelTree channelTree;
            javax.swing.tree.TreePath paths[] = (channelTree = (wmt.common.components.ChannelTree)iterator.next()).getSelectionPaths();
            for(int i = 0; i < paths.length; i++)
                selectedPaths.add(paths[i]);

        } while(true);
        javax.swing.tree.TreePath treePaths[] = (javax.swing.tree.TreePath[])selectedPaths.toArray(new javax.swing.tree.TreePath[selectedPaths.size()]);
        // Collapses everything and reopens the top two levels, then expands down to each selected
        // node.
        self.tree.collapseAll();
        self.tree.expandToLevel(2);
        if(treePaths != null && treePaths.length > 0)
        {
            for(int i = 0; i < treePaths.length; i++)
            {
                // Prefix each path with the shared root node.
                Object pathElements[];
                // Paths in a channel tree start at the channel root, which sits under the merged
                // root. Example: [channelRoot, A, B] becomes [mergedRoot, channelRoot, A, B], and
                // its parent path ending at A is expanded so that B is visible.
                System.arraycopy(treePaths[i].getPath(), 0, pathElements = new Object[treePaths[i].getPathCount() + 1], 1, treePaths[i].getPathCount());
                pathElements[0] = self.tree.getModel().getRoot();
                TreePath path = new TreePath(pathElements);
                self.tree.expandPath(path.getParentPath());
            }

        }
    }

    public final void removeAll()
    {
        // Each group is reset while it is still in the list; updateSelections runs before clear
        // because getSelectedGroup would throw once the list is empty.
        for(int i = 0; i < groups.size(); i++)
        {
            EntryEditor group;
            (group = (EntryEditor)groups.get(i)).reset();
        }

        updateSelections();
        groups.clear();
        // With the list empty, clamping sets the index to -1, and its call to updateSelections
        // returns at once.
        clampSelectedIndex();
        notifyModelChangeListeners();
    }

    public final void reset()
    {
        // Any IllegalStateException is swallowed, including the one for no selection, so reset
        // does nothing when no group is selected.
        try
        {
            getSelectedGroup().close();
        }
        catch(IllegalStateException _ex) { }
    }

    /**
     * getSeverityComponent is called only to resync label and combo; its result is discarded.
     */
    public final void setSeverityTrigger(boolean flag)
    {
        // The editable flag must change before getSeverityComponent reads it through
        // isSeverityTrigger.
        getSelectedGroup().setEditable(flag);
        getSeverityComponent();
        updateSelections();
    }

    public final boolean isSeverityTrigger()
    {
        return getSelectedGroup().isEditable();
    }

    private void rebuildGroups()
    {
        SeverityGroupPanel self = this;
        HashSet allDestinations = new HashSet();
        ItemStore service;
        // Combines the destinations of every service and of the port descriptor source; the
        // HashSet drops duplicates and the sort fixes the group order.
        for(Iterator iterator = (self = this).services.iterator(); iterator.hasNext(); allDestinations.addAll(service.getDestinations()))
            service = (ItemStore)iterator.next();

        allDestinations.addAll(self.portDescriptorSource.getDestinations());
        Destination destinations[];
        Arrays.sort(destinations = (Destination[])allDestinations.toArray(new Destination[0]));
        Destination sortedDestinations[] = destinations;
        // Existing groups are discarded and rebuilt, one per destination, and the selected index
        // is kept as a number and clamped afterwards. Example: index 4 with two rebuilt groups
        // gives index 1.
        self.groups.clear();
        for(int i = 0; i < sortedDestinations.length; i++)
        {
            wmt.common.components.AlarmActionPanel group;
            self.groups.add(group = new wmt.common.components.AlarmActionPanel(sortedDestinations[i], self.connectorMap));
            if(group.isPartial())
                self.addWarningMessages((new String[] {
                    (new StringBuffer()).append("Alarm action destination ").append(sortedDestinations[i]).append(" was inconsistent.").toString(), (new StringBuffer()).append(wmt.common.app.AppInfo.getName()).append(" has corrected the values.").toString(), ""
                }));
        }

        self.clampSelectedIndex();
    }

    private EntryEditor getGroup(int i)
    {
        return (EntryEditor)groups.get(i);
    }

    // Returns the first generated address not used by any group.
    private Destination findFreeAddress()
    {
        // Tries generated addresses 0, 1, 2 and so on against every group's alarm. addDestination
        // calls this only when there are fewer than 30 groups, so at most 30 candidates are tried.
        Destination address = createAddress(0);
        int j = 0;
        do
        {
            Preconditions.checkNoNulls(address);
            SeverityGroupPanel self = this;
            boolean taken = false;
            Iterator iterator = (self = this).groups.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                wmt.common.components.AlarmActionPanel group;
                // Groups are cast to AlarmActionPanel here, so every entry in the list must be
                // one.
                if(address.equals((group = (wmt.common.components.AlarmActionPanel)iterator.next()).getAlarm()))
                {
                    taken = true;
                    break;
                }
            } while(true);
            if(!taken)
                break;
            address = createAddress(++j);
        } while(true);
        return address;
    }

    // Four slots per generated loopback address.
    private static Destination createAddress(int i)
    {
        return new Destination(RemoteService.forAddress((new StringBuffer()).append("127.0.0.").append((i / 4) + 1).toString()), SlotId.fromString("slot1"), (i % 4) + 1);
    }

    protected final void onFetched(FetchingModel dependencies)
    {
        dependencies.add(new ModelIdentifier[] {
            serviceModelId, channelModelId
        });
    }

    protected final void onFetchReset()
    {
        wmt.common.framework.ConfigurableComponent fetchedComponents[] = getFetchedComponents();
        services.clear();
        components.clear();
        // The connector map is recreated before the loop fills it and before rebuildGroups hands
        // it to the new groups.
        connectorMap = new ConnectorMap(portDescriptorSource);
        serviceByComponent.clear();
        Context registry = getComponentsModel();
        for(int i = 0; i < fetchedComponents.length; i++)
            if(fetchedComponents[i].getServiceState().isActive())
            {
                ItemStore service = (ItemStore)registry.getModel(serviceModelId, fetchedComponents[i]);
                wmt.common.components.ChannelTree channelTree = (wmt.common.components.ChannelTree)registry.getModel(channelModelId, fetchedComponents[i]);
                service.addModelChangeListener(serviceListener);
                channelTree.addCheckListener(treeHandler);
                channelTree.addModelChangeListener(componentModelListener);
                wmt.common.framework.ComponentContext context = wmt.common.framework.ComponentContext.forLocation(fetchedComponents[i].getLocation().getKey());
                // components keeps the channel trees in fetch order, so the merged tree's children
                // follow that order and not the HashMap's.
                components.add(channelTree);
                connectorMap.put(context, service);
                serviceByComponent.put(channelTree, fetchedComponents[i]);
                services.add(service);
            }

        SeverityGroupPanel self = this;
        DefaultMutableTreeNode mergedRoot = new DefaultMutableTreeNode();
        // On every reset, a fresh model with a new hidden root replaces the previous merged tree.
        self.tree.setModel(new DefaultTreeModel(mergedRoot));
        self.tree.setCellRenderer(new CheckTreeCellRenderer(true));
        self.tree.setCellEditor(new CheckTreeCellEditor(true));
        self.tree.setEditable(true);
        self.tree.setRootVisible(false);
        self.tree.setShowsRootHandles(true);
        for(Iterator iterator = self.components.iterator(); iterator.hasNext();)
        {
            wmt.common.components.ChannelTree channelTree;
            // Only channel trees with a valid model are merged, and a root that is an
            // AlarmTreeNode is relabelled with its component's name.
            if((channelTree = (wmt.common.components.ChannelTree)iterator.next()).isModelValid())
            {
                MutableTreeNode root = (MutableTreeNode)channelTree.getTreeModel().getRoot();
                wmt.common.framework.ConfigurableComponent component;
                if((component = (wmt.common.framework.ConfigurableComponent)self.serviceByComponent.get(channelTree)) != null && (root instanceof wmt.common.framework.AlarmTreeNode))
                    ((wmt.common.framework.AlarmTreeNode)root).setLabel(component.getName());
                mergedRoot.add(root);
            }
        }

        self.refreshTreeExpansion();
        rebuildGroups();
        // rebuildGroups' clamping refreshes the trees only when the index changes, so
        // updateSelections is called again here.
        updateSelections();
    }

    final void refreshGroups()
    {
        SeverityGroupPanel self = this;
        for(int i = 0; i < self.groups.size(); i++)
            ((EntryEditor)self.groups.get(i)).commit();

        notifyModelChangeListeners();
    }

    protected final void onCancelService()
    {
        for(int i = 0; i < services.size(); i++)
        {
            wmt.common.framework.ValidatableModel model;
            (model = (wmt.common.framework.ValidatableModel)services.get(i)).removeModelChangeListener(serviceListener);
        }

        wmt.common.components.ChannelTree channelTree;
        for(Iterator iterator = serviceByComponent.keySet().iterator(); iterator.hasNext(); channelTree.removeModelChangeListener(componentModelListener))
            (channelTree = (wmt.common.components.ChannelTree)iterator.next()).removeCheckListener(treeHandler);

        super.onCancelService();
    }

    private void clampSelectedIndex()
    {
        // Rules: a negative index with groups present becomes 0; an index at or past the end
        // becomes size - 1, which is -1 for an empty list; the trees are refreshed only when the
        // index changes.
        if(selectedIndex < 0 && groups.size() > 0)
        {
            selectedIndex = 0;
            updateSelections();
        } else
        if(selectedIndex >= groups.size())
        {
            selectedIndex = groups.size() - 1;
            updateSelections();
        }
    }

    protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent event)
    {
        refreshGroups();
    }

    static void handleCheckEvent(SeverityGroupPanel groupPanel, wmt.common.components.CheckEvent event)
    {
        wmt.common.framework.ConfigurableComponent component;
        // The event source must be a channel tree registered in onFetchReset; otherwise the
        // component lookup yields null and getLocation throws NullPointerException.
        wmt.common.framework.ComponentContext context = wmt.common.framework.ComponentContext.forLocation((component = (wmt.common.framework.ConfigurableComponent)groupPanel.serviceByComponent.get(event.getSource())).getLocation().getKey());
        // A checked item is added to the selected group under that component's context and an
        // unchecked one is removed; with no selection getSelectedGroup throws
        // IllegalStateException.
        if(event.isSelected())
        {
            groupPanel.getSelectedGroup().addEntry(context, event.getItem());
            return;
        }
        groupPanel.getSelectedGroup().removeEntry(context, event.getItem());
    }

    private final List services;
    private final List groups;
    private final wmt.common.framework.UpdateListener serviceListener;
    private static final ModelIdentifier serviceModelId = new ModelIdentifier(ComponentKind.SERVICE, ColorKey.DEFAULT);
    private static final ModelIdentifier channelModelId;
    private ConnectorMap connectorMap;
    /**
     * -1 when no group is selected; clampSelectedIndex brings it back into range after the list
     * changes.
     */
    private int selectedIndex;
    ExpandableTree tree;
    private final CheckEventForwarder treeHandler;
    /**
     * Maps each active channel tree to the ConfigurableComponent it came from; rebuilt in
     * onFetchReset.
     */
    final HashMap serviceByComponent;
    private final wmt.common.framework.UpdateListener componentModelListener;
    private final PortDescriptorSource portDescriptorSource;
    private final List components;
    private JPanel panel;
    JComboBox severityCombo;
    private JLabel severityLabel;

    static 
    {
        channelModelId = new ModelIdentifier(ComponentKind.CHANNEL, ColorKey.DEFAULT);
    }
}
