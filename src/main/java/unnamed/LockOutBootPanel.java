/*
 * Builds a padded panel with one labelled number field for the lock-out boot time, bound to that
 * attribute of a Scope with a constant 3600.0 as its second bind argument. The static
 * createStatusEntry turns a configurable component into a HierarchyNode tree: a terminal node for
 * null, a protection node with primary and secondary children for a protected NsmMarker, and
 * otherwise a single node named by the component's ID.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.NsmMarker;

public class LockOutBootPanel implements PanelProvider
{
    private JPanel panel;
    private LabeledNumberField bootTimeField;
    
    /**
     * This constructor builds nothing, so getPanel returns null for such an instance.
     */
    public LockOutBootPanel() {
    }

    public LockOutBootPanel(Scope instrument)
    {
        super();

        panel = LayoutHelper.createPaddedPanel();
        bootTimeField = new LabeledNumberField(0);

        JPanel form = LayoutHelper.createFlowPanel();

        // The label text comes from MessageKey.LOCK_OUT_BOOT_TIME formatted with no arguments.
        bootTimeField.getLabel().setText(MessageKey.LOCK_OUT_BOOT_TIME.format(new String[0]));
        LayoutHelper.addFormRow(form, bootTimeField.getLabel(), bootTimeField.getField(), 0);
        bootTimeField.setColumns(10);

        // The form is wrapped in a west-aligned panel and placed at the top of the padded panel.
        panel.add(LayoutHelper.createWestPanel((Component) form), BorderLayout.NORTH);

        bootTimeField.bind(null, new ConstantValue(new DecimalValue(3600.0)), 
                null, instrument.fetch(Attributes2.LOCK_OUT_BOOT_TIME));

    }
    /**
     * @see PanelProvider
     */
    public final JPanel getPanel()
    {
        return panel;
    }

    public static HierarchyNode createStatusEntry(ConfigurableComponent config)
    {
        // A null component stands for the terminal itself and gets the terminal context.
        if (config == null)
        {
            return new HierarchyNode(ComponentContext.TERMINAL_CONTEXT, Localizer
                    .getString("COMMON_TERMINAL"));
        }

        if (config instanceof NsmMarker)
        {
            NsmMarker marker = (NsmMarker) config;
            // An unprotected marker falls through to the plain single node below.
            if (marker.isProtected())
            {
                HierarchyNode topLevel = new HierarchyNode(ComponentContext.forLocation(config.getLocation()),
                        Localizer.getString("COMMON_PROTECTION"));
                // Each child uses the location context of the primary or secondary component and
                // is labelled with that side's ID.
                topLevel.addChild(new HierarchyNode(ComponentContext.forLocation(marker
                        .getPrimaryComponent().getLocation()),
                        marker.getPrimaryID()));
                topLevel.addChild(new HierarchyNode(ComponentContext.forLocation(marker
                        .getSecondaryComponent().getLocation()),
                        marker.getSecondaryID()));
                return topLevel;
            }
        }
        return new HierarchyNode(ComponentContext.forLocation(config.getLocation()), 
                config.getID());
    }

}
