/*
 * Builds a grid view of component models. addModels walks each model tree depth first and keeps
 * listener entries: one for every displayable model, plus outdoor-unit entries for link models.
 * createView turns those entries into components, gives each a context menu and a SelectionMarker
 * registered for its managed object and its ancestors, and places them through a
 * ViewLayoutBuilder. When the context shows the IDU, a footer icon takes the colour of the highest
 * status among displayable entries. addModels must run before createView, because createView reads
 * only the stored entries.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ViewBuilder {
    private final wmt.common.framework.ViewFactory viewFactory;
    private final ViewContext context;
    private final SelectionRegistry registry;
    /**
     * Entries in the order addModel made them, which is also the order createView places them in.
     */
    private List items;
    /**
     * Replaced in the constructor by a controller whose settings include the contributor. The
     * footer's mouse listener receives it.
     */
    MenuController menuModel;
    static final Cursor HAND_CURSOR;

    public ViewBuilder(wmt.common.framework.ViewFactory viewFactory, ViewContext context, SelectionRegistry registry, MenuContributor contributor) {
        this.items = new ArrayList();
        this.menuModel = new MenuController(new MenuSettings(MenuSettings.DEFAULT));
        this.viewFactory = viewFactory;
        this.context = context;
        this.registry = registry;

        MenuSettings settings = new MenuSettings(MenuSettings.DEFAULT);
        settings.addContributor(contributor);
        this.menuModel = new MenuController(settings);
    }

    public final void addModels(wmt.common.framework.ComponentModel[] models) {
        // A copy drained from the front keeps the input order and leaves the array untouched.
        LinkedList list = new LinkedList(Arrays.asList(models));
        while (!list.isEmpty()) {
            addModel((wmt.common.framework.ComponentModel) list.removeFirst());
        }
    }

    private void addModel(wmt.common.framework.ComponentModel model) {
        // The listener is added to the registration before the displayability test, so it stays
        // registered even when no entry is kept.
        wmt.common.framework.ModelEntry registration = viewFactory.lookup(model);

        OwnerChangeListener listener = new OwnerChangeListener(this, model);
        registration.addListener(listener);
        if (listener.isDisplayable()) {
            items.add(listener);
        }

        // Link models add their outdoor-unit entries and return, so their children are not
        // visited.
        if (model instanceof wmt.common.framework.LinkModel) {
            wmt.common.framework.LinkModel cg = (wmt.common.framework.LinkModel) model;

            // One extra entry per outdoor unit; the second only when protection is on.
            OwnerChangeListener listener1 = new OwnerChangeListener(this, model);
            registration.addListener(listener1);
            listener1.setType(wmt.common.framework.ComponentType.ODU);
            // The first entry takes unit 0 with the identity's plain label. The second takes unit
            // 1 with the label for the secondary side.
            listener1.setUnit(cg.getUnits()[0]);
            listener1.setLabel(cg.getIdentity().getLabel());
            // Added without the isDisplayable check used for the main entry.
            items.add(listener1);

            if (cg.getProtection().isEnabled()) {
                listener1 = new OwnerChangeListener(this, model);
                registration.addListener(listener1);
                listener1.setType(wmt.common.framework.ComponentType.ODU);
                listener1.setUnit(cg.getUnits()[1]);
                listener1.setLabel(cg.getIdentity().getLabel().forSide(wmt.common.framework.Side.SECONDARY));
                items.add(listener1);
            }

            return;
        }

        // Each child is handled, and its own subtree finished, before the next child.
        for (wmt.common.framework.ComponentModel child : (Collection<wmt.common.framework.ComponentModel>) listener.getChildren()) {
            addModel(child);
        }
    }

    /**
     * Each call uses a fresh ViewLayoutBuilder and walks the stored entries in order.
     */
    public final JComponent createView() {
        ViewLayoutBuilder pc = new ViewLayoutBuilder(context);

        for (int idx = 0; idx < items.size(); idx++) {
            OwnerChangeListener ocl = (OwnerChangeListener) items.get(idx);

            JComponent item = ocl.getComponent();
            wmt.common.framework.ManagedObject managedObject = ocl.getManagedObject();

            wmt.common.gui.utilities.GuiUtils.addContextMenu(item, new ContextMenuHandler(registry, managedObject));
            wmt.common.gui.utilities.GuiUtils.setToolTip(item, "Right click for menu");
            SelectionMarker popup = new SelectionMarker(item, ocl.getHighlight(), ocl.getModel(), pc);

            registry.registerObject(managedObject, popup, true);

            item.invalidate();
            pc.addItem(ocl.getRow(), ocl.getModel(), ocl.getColumn(), item);

            // Registers the same marker under each ancestor up to the root. For a model three
            // levels deep, both its parent and its grandparent get this marker.
            for (wmt.common.framework.ComponentModel parent = ocl.model.getParent(); parent != null; parent = parent.getParent()) {
                registry.registerModel(parent, popup, true);
            }
        }

        // The footer entry is the displayable entry with the highest status by compareTo. Only a
        // strictly greater status replaces the current pick, so ties keep the earliest entry.
        if (context.isIduShown()) {
            OwnerChangeListener maxIdu = null;
            for (Iterator itr = items.iterator(); itr.hasNext(); ) {
                OwnerChangeListener idx = (OwnerChangeListener) itr.next();

                if (idx.isDisplayable() && ((maxIdu == null) || (maxIdu.getStatus().compareTo(idx.getStatus()) < 0))) {
                    maxIdu = idx;
                }
            }

            // Needs at least one displayable entry. The assert checks this only when assertions
            // are enabled.
            assert maxIdu != null;

            JPanel st = new JPanel(new GridBagLayout());
            st.setOpaque(false);

            ImageIcon icon = wmt.common.framework.ComponentType.IDU.getIcon();
            JLabel jl = new JLabel(icon);
            jl.setOpaque(true);
            // The setOpaque(true) above is what lets this background colour paint.
            jl.setBackground(maxIdu.getStatus().getColor());

            jl.setPreferredSize(new Dimension(30, 30));

            // Anchor 18 is NORTHWEST. An ipadx and ipady of 4 enlarge the 30 by 30 icon cell to 34
            // by 34.
            st.add(jl, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(1, 1, 1, 1), 4, 4));

            jl = new JLabel("IDU");
            jl.setFont(PortalLookAndFeel.getSmallFont());
            // Weightx 1.0 gives the text label any spare width in the footer.
            st.add(jl, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, 18, 0, new Insets(0, 2, 0, 0), 0, 0));

            st.setCursor(HAND_CURSOR);
            // The listener receives the chosen entry's managed object and the contributor-based
            // menuModel.
            st.addMouseListener(new MenuMouseListener(maxIdu.getManagedObject(), menuModel));

            pc.addFooter(st);
        }

        return pc.build();
    }

    static {
        // 12 is Cursor.HAND_CURSOR. The one shared cursor is set on each footer.
        HAND_CURSOR = Cursor.getPredefinedCursor(12);
    }
}
