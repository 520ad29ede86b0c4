/*
 * Panel showing a please-wait label above a content area, whose view comes from a host. onEventB
 * records the current item and hands it on to handleEvent. onShow asks the host for a new view of
 * that item, attaches it with no event and places it in the content area, and onHide drops it.
 * While a view exists, model changes are forwarded to its attach, and updateCursor swaps between
 * the content and the label.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import wmt.common.framework.ValidatableModel;
import wmt.common.framework.AttributedEvent;

public final class WaitablePanel extends AbstractPanel {

    private final Describable2 host;

    private ViewPanel currentView;

    private Context currentItem;

    private ContainerPanel contentPanel = new ContainerPanel(new BorderLayout());

    private JLabel waitLabel = new JLabel(Localizer.getString("VIEW_PLEASE_WAIT"));

    public WaitablePanel(final Describable2 host) {
        super();

        this.host = host;

        setLayout(new BorderLayout());

        add(waitLabel, BorderLayout.NORTH);
        add(contentPanel, BorderLayout.CENTER);
    }

    protected final ModelIdentifier[] createItems() {
        return host.getDescriptors();
    }

    public final void onEventB(final Context center) {
        currentItem = center;

        handleEvent(center);
    }

    protected final void onShow() {
        // Clearing first keeps only one view in the content area when the panel is shown again.
        contentPanel.removeAll();

        currentView = host.createRuntime(currentItem);

        currentView.attach(null);

        contentPanel.add(currentView.getComponent(), BorderLayout.CENTER);

        // The container is already displayed, so validate is needed for Swing to lay out the newly
        // added component.
        contentPanel.validate();
    }

    protected final void onHide() {
        contentPanel.removeAll();

        currentView = null;
    }

    /**
     * Changes that arrive while hidden are ignored, since onHide cleared currentView.
     */
    public final void handleChange(final ValidatableModel change, final AttributedEvent value) {
        if (currentView != null)
            currentView.attach(value);
    }

    /**
     * Exactly one of the two is visible: enabled shows the content, and otherwise the wait label.
     */
    protected final void updateCursor(final boolean enabled) {
        contentPanel.setVisible(enabled);

        waitLabel.setVisible(!enabled);
    }
}
