/*
 * Builds a modeless start-up dialog with a header image on top and a center panel holding
 * swappable content above a footer with the version text. setContent replaces the content,
 * repacks, and installs the new handler on the root pane; releaseContent lets callers release the
 * current handler. The constructor installs a placeholder as both component and handler, so
 * content is set from then on.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.app.AppInfo;
import wmt.common.app.StartupView;
import wmt.common.gui.utilities.WindowUtilities;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.KeyBindings;

/**
 * <p>A dialog which is visible while the client starts up, and which shows the
 * content given to it.</p>
 *
 */
public final class StartupDialog extends EscapeDialog implements StartupView {
    private final ImageButtonPanel statusBar = new ImageButtonPanel(AppInfo.getHeaderImage());
    /**
     * The handler of the current content.
     */
    RootPaneHandler content = null;
    private final JPanel centerPanel = new JPanel();
    private final JPanel footerPanel = new JPanel();
    private final JLabel versionLabel = new JLabel();

    public StartupDialog(Frame frame) {
        super(frame, new StringBuffer().append(AppInfo.getName()).append(" - Start up").toString(), false);
        final StartupDialog self = this;

        this.setResizable(false);
        // With the default close operation doing nothing, closing is left to WindowCloseListener;
        // key code 27 on the root pane goes to CloseActionListener.
        self.setDefaultCloseOperation(EscapeDialog.DO_NOTHING_ON_CLOSE);
        self.addWindowListener(new WindowCloseListener(self));
        self.setName("StartupDialog");
        KeyBindings.register(
                self.getRootPane(),
                27,
                new CloseActionListener(self));

        // Setup version text.
        Color color = Color.GRAY.darker();
        self.versionLabel.setFont(new Font("Dialog", Font.BOLD, 10));
        self.versionLabel.setForeground(color);
        self.versionLabel.setText(AppInfo.getVersionText());

        // Setup the footer panel.
        self.footerPanel.setLayout(new ColumnLayout());
        // The footer holds only the version label; setContent adds the footer back under each new
        // component.
        self.footerPanel.add(
                self.versionLabel,
                new GridConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        self.getContentPane().setLayout(new BorderLayout());
        self.getContentPane().add(self.statusBar, BorderLayout.NORTH);
        self.getContentPane().add(self.centerPanel, BorderLayout.CENTER);
        self.centerPanel.setLayout(new ColumnLayout());

        PlaceholderPanel placeholder = new PlaceholderPanel();
        placeholder.setPreferredSize(new Dimension(200, 340));
        // A 200 by 340 placeholder sizes the first pack before real content arrives.
        this.setContent(placeholder, placeholder);
        // Centering comes after the first setContent has packed the dialog, so the dialog already
        // has its packed size.
        WindowUtilities.center(this);
        this.addComponentListener(
            new FrameSyncListener(
                this,
                frame));
    }

    public final void setContent(final JComponent component, final RootPaneHandler content) {
        Preconditions.checkNotNull(component, content);
        // removeAll also drops the footer, which is why it is added again after the component. The
        // previous handler is not released here; that is left to releaseContent.
        this.centerPanel.removeAll();
        this.centerPanel.add(
                component,
                new GridConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 0, 0));
        this.centerPanel.add(
                this.footerPanel,
                new GridConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 0), 0, 0));
        this.invalidate();
        // pack resizes the dialog to the new content before the new handler is installed on the
        // root pane.
        this.pack();
        this.content = content;
        this.content.install(this.getRootPane());
    }

    /**
     * Releases the current content, if any.
     */
    static void releaseContent(final StartupDialog dialog) {
        if (dialog.content != null) {
            dialog.content.release();
        }
    }
}
