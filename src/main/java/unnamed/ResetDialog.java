/*
 * Modal dialog that first warns about a software reset and then shows its progress. Two cards
 * share one CardLayout: "preReset" holds the warning with Reset and Cancel, and "postReset" holds
 * the status text, a progress line, a progress bar and Close. beginReset must be called first,
 * because it records the target and shows the dialog. startReset then switches cards and starts
 * the save on model.module, refreshStatus copies module state into the controls, and dismiss
 * cancels a running module before disposing of the window.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import wmt.common.app.AppInfo;
import wmt.common.framework.PhysicalComponent;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtilities;
import wmt.common.gui.utilities.GridConstraints;

final class ResetDialog extends EscapeDialog {
    final JProgressBar progressBar = new JProgressBar();
    private final WrappedTextPanel warningText = new WrappedTextPanel();
    private final JTextArea statusArea = new JTextArea();
    private final WrappedTextPanel progressText = new WrappedTextPanel();

    /**
     * Also set as the root pane's default button, so Enter starts the reset while the warning card
     * is showing.
     */
    final JButton resetButton = new JButton("Reset");
    private final JButton cancelButton = new JButton("Cancel");
    private final JButton closeButton = new JButton("Close");

    private final JPanel preResetPanel = new ContainerPanel(new ColumnLayout());
    private final JPanel postResetPanel = new ContainerPanel(new ColumnLayout());

    private final JLabel resettingLabel = new JLabel();
    private final JPanel topPanel = new JPanel(new ColumnLayout());

    final CardLayout cardLayout = new CardLayout();
    final JPanel cardPanel = new JPanel(cardLayout);

    /**
     * Set by beginReset and passed to startSave by startReset, so beginReset must run first or
     * startSave receives null.
     */
    PhysicalComponent target;

    private JScrollPane scrollPane;

    /* package */ ModuleResetView model;

    public ResetDialog(final ModuleResetView parameter) {
        super(MainFrame.getInstance(), "Software Reset", true);
        this.model = parameter;

        setResizable(false);
        getRootPane().setDefaultButton(resetButton);

        // One listener serves both Cancel on the warning card and Close on the progress card.
        final CancelCloseListener cancelCloseListener = new CancelCloseListener(this, parameter);

        cancelButton.addActionListener(cancelCloseListener);
        closeButton.addActionListener(cancelCloseListener);

        resetButton.addActionListener(new ResetStartListener(this, parameter));

        // Setup dialog contents
        {

            warningText.setFont(PortalLookAndFeel.getTextFont());
            statusArea.setFont(PortalLookAndFeel.getTextFont());
            progressText.setFont(PortalLookAndFeel.getTextFont());

            warningText.setText("Resetting the module will affect traffic and clear important log information. "
                + AppInfo.getName() + " will automatically download and save the Helpdesk Data File before " +
                "performing the reset.");

            statusArea.setText(AppInfo.getName()
                + " is downloading the Helpdesk Data File and resetting the module. You may cancel the process during the download.");

            // Indeterminate mode animates without a known fraction, since no progress value is
            // ever set here.
            progressBar.setIndeterminate(true);

            final Dimension sd = new Dimension(200, 12);
            progressBar.setPreferredSize(sd);

            statusArea.setFocusable(true);
            statusArea.setWrapStyleWord(true);
            statusArea.setLineWrap(true);
            statusArea.setOpaque(false);
            statusArea.setEditable(false);
            // The fixed 450 by 280 size goes with setResizable(false), so the layout must fit
            // inside it.
            setSize(450, 280);

            {
                preResetPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
                cardPanel.add(preResetPanel, "preReset");

                preResetPanel.add(warningText, new GridConstraints(0, 1, 3, 1, 0, 0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

                preResetPanel.add(new EmptyPanel(), new GridConstraints(0, 2, 1, 1, 1, 1,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

                preResetPanel.add(resetButton, new GridConstraints(1, 2, 1, 1, 0, 0,
                    GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(18, 0, 0, 12), 0, 0));

                preResetPanel.add(cancelButton, new GridConstraints(2, 2, 1, 1, 0, 0,
                    GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(18, 0, 0, 0), 0, 0));
            }

            {
                postResetPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
                cardPanel.add(postResetPanel, "postReset");

                scrollPane = new JScrollPane(statusArea);
                scrollPane.setBorder(null);
                scrollPane.getViewport().setPreferredSize(new Dimension(50, 50));

                postResetPanel.add(scrollPane, new GridConstraints(0, 1, 2, 1, 1, 1,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

                postResetPanel.add(progressText, new GridConstraints(0, 3, 2, 1, 0, 0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 0, 0));

                postResetPanel.add(progressBar, new GridConstraints(0, 4, 1, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));

                postResetPanel.add(new EmptyPanel(), new GridConstraints(0, 4, 1, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

                postResetPanel.add(closeButton, new GridConstraints(1, 4, 1, 1, 0, 0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 12, 0, 0), 0, 0));
            }

            // The dialog opens on the warning card and changes to the progress card only in
            // startReset.
            cardLayout.show(cardPanel, "preReset");

            // Centers using the 450 by 280 size already set, because the content panels are added
            // after this call.
            WindowUtilities.center(this);
            topPanel.add(resettingLabel, new GridConstraints(1, 0, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            topPanel.add(new EmptyPanel(), new GridConstraints(2, 0, 1, 1, 1, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            getContentPane().setLayout(new ColumnLayout());
            getContentPane().add(topPanel, new GridConstraints(0, 0, 1, 1, 1, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 12, 0, 18), 0, 0));
            getContentPane().add(cardPanel, new GridConstraints(0, 1, 1, 1, 1, 1,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        }

    }

    public final void beginReset(final PhysicalComponent target) {
        this.target = target;
        resettingLabel.setText("Resetting " + this.target.getPhysicalLocation().getLabel());
        resettingLabel.setIcon(this.target.getType().getIcon());

        // On a modal dialog show blocks until the dialog is hidden, so beginReset returns only
        // after the dialog closes.
        show();
    }

    /**
     * Update all the components with status reported by the
     * module. Do nothing if the dialog isn't visible.
     */
    public final void refreshStatus() {
        // Status updates that arrive while the dialog is hidden are dropped rather than stored.
        if (!isShowing()) return;

        progressText.setIcon(model.module.getStatusIcon());
        progressText.setText(model.module.getStatusText());
        // An empty message keeps the current text, so the initial download note stays until the
        // module reports one.
        if (model.module.getMessage().length() > 0)
            statusArea.setText(model.module.getMessage());

        // The same button reads Cancel while the module runs and Close once it stops.
        closeButton.setText(model.module.isRunning() ? "Cancel" : "Close");

        // The bar is visible only while the module reports busy, overriding the setVisible(true)
        // done in startReset.
        progressBar.setVisible(model.module.isBusy());
        closeButton.requestFocusInWindow();
    }

    public final void dismiss() {
        // Closing while the module runs cancels it first, so the download does not continue after
        // the window is gone.
        if (this.model.module.isRunning()) {
            this.model.module.cancel();
        }
        super.dismiss();
        this.dispose();
    }

    /**
     * Switch to the progress view and start resetting the target.
     */
    static void startReset(final ResetDialog dialog) {
        // Reset is disabled so that neither a second click nor Enter can start another save. The
        // bar is shown at once, before any status arrives.
        dialog.cardLayout.show(dialog.cardPanel, "postReset");
        dialog.resetButton.setEnabled(false);
        dialog.progressBar.setVisible(true);
        dialog.model.module.startSave(dialog.target);
    }

}
