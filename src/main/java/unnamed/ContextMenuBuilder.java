/*
 * Builds the context-menu items for a ComponentContext: one item per configured command, then an
 * optional rename item and an optional disable-for-removal item. Four change sources, the group
 * list, component status, protection info and terminal selection, are bound to the host component
 * through a Binder2. The optional items are added only once that binder reports ready. Command
 * clicks go to CommandDispatchListener, and the rename and eject items have their own listeners
 * that call back into this builder.
 */
package unnamed;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ProtectionType;

public final class ContextMenuBuilder
implements ContextMenuProvider {
    private final String[] items;
    private final boolean showRename;
    /**
     * Holds the default command; it is set to the first name at construction and is what applyItem
     * fires.
     */
    private String selectedItem;
    private final Accessor groupSource;
    private final ComponentStatusModel permissionSource;
    private final ProtectionManager typeResolver;
    private final SelectableSource availabilitySource;
    final Scope context;
    private Binder2 helper = new Binder2();

    /**
     * itemNames must contain at least one entry, because the first one becomes the default
     * command. An empty array throws ArrayIndexOutOfBoundsException.
     */
    public ContextMenuBuilder(JComponent jComponent, Scope scope, String[] itemNames, boolean showRename) {
        this.context = scope;
        this.items = itemNames;
        this.selectedItem = itemNames[0];
        this.showRename = showRename;
        this.groupSource = CachedValueFactory.create(scope);
        this.permissionSource = ComponentStatusModel.create(scope);
        this.typeResolver = ProtectionManager.getInstance(scope);
        this.availabilitySource = new TerminalModel(scope);
        this.helper.bind(new ChangeNotifier[]{this.permissionSource, this.typeResolver, this.availabilitySource, this.groupSource}, jComponent, new NoOpTask());
    }

    @Override
    public final JComponent[] createMenuItems(ComponentContext componentContext, BidirectionalMap bidirectionalMap) {
        // One listener instance is shared by all the command items; each item tells it apart by
        // its action command string.
        CommandDispatchListener actionListener = new CommandDispatchListener(this, componentContext);
        ArrayList arrayList = new ArrayList();
        int index = 0;
        while (index < this.items.length) {
            String command = this.items[index];
            JMenuItem jMenuItem = new JMenuItem();
            jMenuItem.setText(ActionManager.getInstance().getMenuItem(command).getName());
            jMenuItem.setActionCommand(command);
            jMenuItem.addActionListener(actionListener);
            // The default command is shown bold and the others plain.
            if (!command.equals(this.selectedItem)) {
                jMenuItem.setFont(jMenuItem.getFont().deriveFont(Font.PLAIN));
            } else {
                jMenuItem.setFont(jMenuItem.getFont().deriveFont(Font.BOLD));
            }
            arrayList.add(jMenuItem);
            ++index;
        }
        // Until the bound sources are ready, only the plain command items are returned, with no
        // rename or eject entries.
        if (this.helper.isReady()) {
            // Rename needs a name map to edit and an editable ancestor to rename, in addition to
            // the showRename switch.
            if (this.showRename && bidirectionalMap != null && null != this.findEditableAncestor(componentContext)) {
                JMenuItem renameItem = new JMenuItem("Rename...");
                renameItem.setFont(renameItem.getFont().deriveFont(Font.PLAIN));
                renameItem.addActionListener(new ShowActionListener(this, componentContext, bidirectionalMap));
                arrayList.add(new JSeparator());
                arrayList.add(renameItem);
            }
            // The handler is looked up only when the terminal selection is not unavailable and the
            // context belongs to some group; otherwise it stays null and no eject item is added.
            ValueHolder7 ejectHandler = !this.availabilitySource.getSelection().isUnavailable() && null != this.findGroup(componentContext)
                    ? SlotPanel.resolveHandler(this.context.resolveGroup(this.findGroup(componentContext)))
                    : null;
            if (ejectHandler != null) {
                JMenuItem ejectItem = new JMenuItem(Localizer.get("DISABLE_FOR_REMOVE"));
                // The item starts disabled; the Binder2 with EjectMenuUpdater is then tied to the
                // handler so the updater can change the item after that.
                ejectItem.setEnabled(false);
                ejectItem.setFont(ejectItem.getFont().deriveFont(Font.PLAIN));
                arrayList.add(new JSeparator());
                arrayList.add(ejectItem);
                new Binder2().bind(ejectHandler, ejectItem, new EjectMenuUpdater(this, ejectHandler, ejectItem));
                ejectItem.addActionListener(new EjectAction(this, ejectHandler));
            }
        }
        return (JComponent[])arrayList.toArray(new JComponent[arrayList.size()]);
    }

    /**
     * Returns the group node's item when that item is renameable. Otherwise it walks the
     * protection chain starting at the context. At each step it returns the current context if
     * SlotPanel.isSelectable accepts its protection type and boot flag; if not and the type is
     * protected, it moves on to getOidA with fresh protection info and boot flag true. It returns
     * null when no group contains the context, when an unprotected type is rejected, or when the
     * chain ends.
     */
    final ComponentContext findEditableAncestor(ComponentContext componentContext) {
        HierarchyNode hierarchyNode;
        if (null == (hierarchyNode = this.findGroup(componentContext))) {
            return null;
        }
        if (hierarchyNode.getItem().isRenameable()) {
            return hierarchyNode.getItem();
        }
        ProtectionInfo protectionInfo = this.typeResolver.getProtectionInfoByChild(componentContext);
        ProtectionType protectionType = protectionInfo.getFactory();
        // Only a leaf's boot flag is read from the status model; non-leaves, and every step after
        // the first, are treated as bootable.
        boolean isBootable = componentContext.isLeaf() ? this.permissionSource.resolve(componentContext).isBootable() : true;
        do {
            if (componentContext != null && !SlotPanel.isSelectable(protectionType, isBootable)) {
                if (!protectionType.isProtected()) {
                    // Setting the context to null makes the next loop test fail, and the method
                    // then returns null.
                    componentContext = null;
                    continue;
                }
                if ((componentContext = protectionInfo.getOidA()) == null) continue;
                protectionInfo = this.typeResolver.getProtectionInfoByChild(componentContext);
                protectionType = protectionInfo.getFactory();
                isBootable = true;
                continue;
            }
            return componentContext;
        } while (true);
    }

    /**
     * Returns the first group whose item is the context, by identity, or whose descendants contain
     * it by equals. If none matches, it returns null.
     */
    private HierarchyNode findGroup(ComponentContext componentContext) {
        for (HierarchyNode hierarchyNode : (List<HierarchyNode>)this.groupSource.getValue()) {
            if (!hierarchyNode.getDescendants().contains(componentContext) && hierarchyNode.getItem() != componentContext) continue;
            return hierarchyNode;
        }
        return null;
    }

    public final void applyItem(ComponentContext componentContext) {
        ActionManager.getInstance().fireActionWithData(this.selectedItem, componentContext, this);
    }

    /**
     * Renames through the editable ancestor's name entry, so it relies on findEditableAncestor
     * finding the same node it found when the menu was built.
     */
    static void renameComponent(ContextMenuBuilder builder, ComponentContext componentContext, BidirectionalMap bidirectionalMap) {
        NameEntry nameEntry = bidirectionalMap.entryFor(builder.findEditableAncestor(componentContext));
        RenameOperation renameOperation = new RenameOperation(ComponentModels.of(builder.context.resolveComponent(componentContext)).getNamingModel());
        renameOperation.apply(nameEntry.getName());
    }
}
