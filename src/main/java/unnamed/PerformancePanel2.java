/*
 * Lays out the tributary monitor view taken from the context: its label panel and check box in a
 * top row, then its content panel and its button panel. The whole block is hidden whenever the
 * monitor's model is not valid.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import wmt.common.components.ConfigurableView;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The performance of a tributary module: its tributary monitor (a ConfigurableView such as
 * TributaryMonitorPanel) with its label, enable check box, content and buttons.
 */
public final class PerformancePanel2 extends AbstractPanel {
    private static final ModelIdentifier monitorKey = new ModelIdentifier(ComponentKind.TRIBUTARY_MONITOR, ColorKey.DEFAULT);

    private final JPanel content = new JPanel(new BorderLayout(0, 6));
    ConfigurableView model;

    public PerformancePanel2() {
        setLayout(new BorderLayout());
        PortalLookAndFeel.applyStyle(this);
        add(content, BorderLayout.NORTH);
    }

    protected final ModelIdentifier[] createItems() {
        return new ModelIdentifier[] {monitorKey};
    }

    public final void onEventB(Context context) {
        ConfigurableView monitor = (ConfigurableView) context.getModel(monitorKey);
        Preconditions.checkNoNulls(monitor);
        // The layout is rebuilt only when a different monitor arrives; the same monitor keeps its
        // components, and the event is passed on either way.
        if (model != monitor) {
            model = monitor;
            content.removeAll();
            JPanel top = new JPanel(new BorderLayout(12, 0));
            top.add(model.getLabelPanel(), BorderLayout.WEST);
            top.add(model.getCheckBox(), BorderLayout.CENTER);
            content.add(top, BorderLayout.NORTH);
            content.add(model.getContentPanel(), BorderLayout.CENTER);
            content.add(model.getButtonPanel(), BorderLayout.SOUTH);
        }
        handleEvent(context);
    }

    public final void handleChange(ValidatableModel source, AttributedEvent event) {
        // This relies on onEventB having set model before any change is handled.
        content.setVisible(model.isModelValid());
    }
}
