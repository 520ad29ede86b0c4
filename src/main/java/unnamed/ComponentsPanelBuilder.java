/*
 * Builds the Swing panel that shows one tile per detected component, drawn from the status entries
 * of a ComponentStatusModel. The constructor creates a TerminalModel, the status model and a
 * cached value from the same scope, and hands all three, with the root panel and a PanelRebuilder,
 * to one Binder2. buildGrid walks the status entries and makes an icon-and-label tile for each
 * shown one through createRow. For each such tile it registers a ComponentCellListener with the
 * dependency registry, both under the component's own or parent key and along the hierarchy path
 * found by sendToRelated.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.Channel;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.PortDirection;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

public final class ComponentsPanelBuilder {
    /**
     * The panel passed to the Binder2 in the constructor and the one getComponent returns.
     */
    final ContainerPanel rootPanel= new ContainerPanel(new BorderLayout());
    final Binder2 layoutHelper= new Binder2();
    final TerminalModel treeBuilder;
    final ComponentStatusModel itemsSource;
    /**
     * One hand cursor shared by every tile built here.
     */
    static final Cursor handCursor= Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    final Scope context;
    final DependencyRegistry dispatcher;
    Accessor parentNode;

    public ComponentsPanelBuilder(Scope context, DependencyRegistry disp) {
        dispatcher= disp;
        this.context= context;
        treeBuilder= new TerminalModel(this.context);
        itemsSource= ComponentStatusModel.create(this.context);
        parentNode= CachedValueFactory.create(this.context);
        layoutHelper.bindAll(new ChangeNotifier[] { treeBuilder,
                itemsSource, parentNode }, rootPanel,
                new PanelRebuilder(this));
    }

    final void sendToRelated(List partners,
        ComponentContext source, Dependent message)
    {
        // Walks the partner nodes, which must be HierarchyNode instances, and uses only the first
        // one with a non-empty path from the source.
        Iterator it= partners.iterator();

        while(it.hasNext())
        {
            HierarchyNode partner= (HierarchyNode) it.next();
            List pathToSource=
                (new HierarchyNode(source)).findPath(partner);

            if(!pathToSource.isEmpty())
            {
                // The partner iterator is replaced by the path iterator; the break below ends the
                // outer loop, so no further partners are read.
                it= pathToSource.iterator();

                while(it.hasNext())
                {
                    ComponentContext next=
                        (ComponentContext) it.next();

                    // Every node on the path except the source gets the message, since the caller
                    // has already registered it under the source's key.
                    if(!next.equals(source))
                        dispatcher.addDependent(new DependencyKey(next,
                            PortDirection.DEFAULT,
                            Channel.DEFAULT),
                            message);
                }

                break;
            }
        }
    }

    final JPanel createRow(ComponentType type, Accessor component)
    {
        // The label holds the type's icon and is handed to the IconPanelUpdater, which the new
        // Binder2 ties to the component accessor and this panel.
        JLabel label= new JLabel(type.getIcon());
        JPanel panel= new JPanel(new ColumnLayout());
        panel.add(label, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, 18,
            0, new Insets(0, 0, 0, 0), 0, 0));
        Binder2 helper= new Binder2();
        helper.bind(component, panel,
                new IconPanelUpdater(this, component,
                label, panel));
        return panel;
    }

    public final JComponent getComponent()
    {
        return rootPanel;
    }

    // Builds the grid of component panels from the current status entries
    static ComponentGrid buildGrid(ComponentsPanelBuilder builder)
    {
        ComponentGrid grid= new ComponentGrid(builder.treeBuilder.getLayoutMode());

        for(Object item : (List) builder.itemsSource.getStatusEntries())
        {
            ComponentDetectionInfo entry= (ComponentDetectionInfo) item;
            ComponentType componentType= entry.getAnyComponentType();

            if(builder.treeBuilder.isCompact())
            {
                ComponentContext contextId= entry.getContextId();

                // In compact mode an IDU context gets a fixed 30 by 30 icon tile captioned "IDU",
                // built from the scope's IDU icon model rather than the entry, with no listener
                // registration.
                if(contextId.isIdu())
                {
                    JPanel panel= new JPanel(new ColumnLayout());
                    panel.setOpaque(false);
                    JPanel iconPanel= builder.createRow(ComponentType.IDU,
                        IconModel.forIdu(builder.context));
                    iconPanel.setOpaque(true);
                    iconPanel.setPreferredSize(new Dimension(30, 30));
                    panel.add(iconPanel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, 18,
                        0, new Insets(1, 1, 1, 1), 4, 4));
                    JLabel label= new JLabel("IDU");
                    label.setFont(PortalLookAndFeel.getCaptionFont());
                    panel.add(label, new GridConstraints(1, 0, 1, 1, 1.0, 0.0, 18,
                        0, new Insets(0, 2, 0, 0), 0, 0));
                    panel.setCursor(handCursor);
                    grid.add(panel);
                    continue;
                }

                // Compact mode also skips every other entry without a parent, so only entries with
                // a parent and the IDU tile appear.
                if(!contextId.hasParent())
                    continue;
            }

            // HIDDEN types never get a tile, in either mode.
            if(componentType != ComponentType.HIDDEN)
            {
                // Each tile's icon model is built on a scope for that entry's context id, not the
                // builder's own scope.
                Scope scope= new Scope(builder.context.getProvider(), entry.getContextId());
                // The status is wrapped once as a constant, so the grid holds the value read
                // during this build.
                ConstantValue status= new ConstantValue(entry.getStatus());
                String id= entry.getId();
                JPanel iconPanel= builder.createRow(componentType, new IconModel(scope).getIcon());
                JLabel label= new JLabel(id);
                label.setFont(PortalLookAndFeel.getLabelFont());
                JPanel panel= new JPanel(new ColumnLayout());

                // stacked types put the label below the icon
                if((componentType != ComponentType.STACKED)
                    && (componentType != ComponentType.STACKED_ALTERNATE))
                {
                    panel.add(iconPanel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, 10,
                        1, new Insets(0, 0, 0, 0), 0, 0));

                    if(componentType != ComponentType.ICON_ONLY)
                        panel.add(label, new GridConstraints(1, 0, 1, 1, 1.0, 0.0, 17,
                            0, new Insets(0, 2, 0, 0), 0, 0));
                }
                else
                {
                    panel.add(iconPanel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, 10,
                        0, new Insets(1, 0, 0, 0), 0, 0));
                    panel.add(label, new GridConstraints(0, 1, 1, 1, 0.0, 0.0, 18,
                        0, new Insets(0, 0, 0, 0), 0, 0));
                }

                panel.setCursor(handCursor);
                ComponentCellListener listener= new ComponentCellListener(panel,
                    entry.isGhosted(), componentType, grid);
                ComponentContext contextId= entry.getContextId();

                // A component with a parent registers under its parent's key and spreads along the
                // path from the parent; one without a parent uses its own context for both.
                if(contextId.hasParent())
                {
                    builder.dispatcher.addDependent(new DependencyKey(contextId.getParent(),
                        PortDirection.DEFAULT, Channel.DEFAULT), listener);
                    builder.sendToRelated((List) builder.parentNode.getValue(),
                        contextId.getParent(), listener);
                }
                else
                {
                    builder.dispatcher.addDependent(new DependencyKey(contextId,
                        PortDirection.DEFAULT, Channel.DEFAULT), listener);
                    builder.sendToRelated((List) builder.parentNode.getValue(),
                        contextId, listener);
                }

                // The four-argument add stores context id, type and status with the panel, unlike
                // the bare add used for the IDU tile.
                grid.add(entry.getContextId(), componentType, status, panel);
            }
        }

        return grid;
    }
}
