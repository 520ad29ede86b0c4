/*
 * Shows either a loading message or the protection configuration, as two cards of a CardLayout.
 * onEventB takes the DualComponentView stored under modelKey in the context and keeps it. When
 * that view later sends a change, handleChange puts its two components into the validity group and
 * rebuilds the main card. Every change event, whatever its source, sets the group's enabled state
 * from the view's validity. onEventB has to run before handleChange or onReset, because both use
 * model without a null check.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

public final class ProtectionPanel2 extends AbstractPanel
{
    private wmt.common.components.DualComponentView model = null;

    /**
     * Holds the components whose enabled and visible state follow the model; it starts with only
     * mainPanel and stays disabled until the model is valid.
     */
    private final ValidityGroup validator = new ValidityGroup();
    private final ModelIdentifier modelKey =
            new ModelIdentifier(ComponentKind.PROTECTION_CONFIG, ColorKey.DEFAULT);

    private final JLabel loadingLabel = new JLabel();
    private final JPanel loadingPanel = new JPanel();
    private final CardLayout cardLayout = new CardLayout();

    /**
     * Placeholders until the view supplies real components, so buildLayout can already run in the
     * constructor.
     */
    private JComponent componentsView = new JPanel();
    private JComponent tableView = new JPanel();
    private ContainerPanel mainPanel = new ContainerPanel();

    public ProtectionPanel2()
    {
        validator.add(mainPanel);
        validator.setEnabled(false);

        loadingLabel.setText("Loading protection configuration, please wait...");
        loadingLabel.setIcon(wmt.common.gui.utilities.Icons.LOADING.getIcon(this, false));
        loadingLabel.setFont(PortalLookAndFeel.getBoldFont());

        loadingPanel.setLayout(new ColumnLayout());
        loadingPanel.add(loadingLabel, new GridConstraints(
                0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(12, 12, 12, 12), 0, 0));

        loadingPanel.add(new EmptyPanel(), new GridConstraints(
                10, 10, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        mainPanel.setLayout(new ColumnLayout());
        // The first build lays out the empty placeholder panels.
        buildLayout();

        setLayout(cardLayout);
        add(loadingPanel, "ShowLoadingCard");
        add(mainPanel, "ShowMainCard");
        setBorder(BorderFactory.createEmptyBorder(6, 12, 12, 12));
        // false selects the loading card, so the panel opens on the loading message.
        showCard(false);
    }

    protected final ModelIdentifier[] createItems()
    {
        // The only key, the same one onEventB uses to look up the view.
        return new ModelIdentifier[]{modelKey};
    }

    public final void onEventB(Context context)
    {
        wmt.common.components.DualComponentView view = (wmt.common.components.DualComponentView)
                context.getModel(modelKey);

        Preconditions.checkNoNulls(view);
        model = view;
        handleEvent(context);
    }

    public final void handleChange(wmt.common.framework.ValidatableModel source, wmt.common.framework.AttributedEvent event)
    {
        boolean valid = model.isModelValid();
        validator.setEnabled(valid);

        if (source == model)
        {
            // Only events from the view itself replace the components; events from other sources
            // change just the enabled state above.
            componentsView = model.getFirstComponent();
            tableView = model.getSecondComponent();

            // Clearing first drops mainPanel and any earlier components, so the group then holds
            // only the current two.
            validator.clear();
            validator.add(componentsView);
            validator.add(tableView);

            buildLayout();
        }
    }

    protected final void updateCursor(boolean waiting)
    {
        super.updateCursor(waiting);
        // One flag drives both the card and the group's visibility: true shows the main card and
        // the components, false shows the loading card and hides them.
        showCard(waiting);
        validator.setVisible(waiting);
    }

    private void showCard(boolean waiting)
    {
        cardLayout.show(this, waiting ? "ShowMainCard" : "ShowLoadingCard");
    }

    private void buildLayout()
    {
        // With no horizontal scroll bar, the scroll pane's preferred width is copied from the
        // components view, while its preferred height is fixed at 100.
        JScrollPane componentsScroll = new JScrollPane(
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        int prefWidth = componentsView.getPreferredSize().width;
        componentsScroll.setPreferredSize(new Dimension(prefWidth, 100));

        componentsScroll.getViewport().add(componentsView, "Center");

        // Every rebuild starts from an empty main panel, so repeated calls replace components
        // instead of piling them up.
        mainPanel.removeAll();

        JLabel tableLabel = new JLabel("Protectable System Components:");
        // Alt+R moves focus to the components view given to setLabelFor.
        tableLabel.setDisplayedMnemonic('r');
        tableLabel.setLabelFor(componentsView);

        mainPanel.add(tableLabel, new GridConstraints(
                0, 0, 2, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));

        mainPanel.add(componentsScroll, new GridConstraints(
                0, 1, 2, 1, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0));

        mainPanel.add(tableView, new GridConstraints(
                1, 2, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // Repaint and revalidate make Swing lay out and draw the replaced children again.
        mainPanel.repaint();
        mainPanel.revalidate();
    }

    public final void onReset()
    {
        // Group state is reset before the model reloads; model must already have been set by
        // onEventB.
        validator.resetAll();

        model.update();

        super.onReset();
    }
}
