/*
 * A dialog showing a message with an info or warning icon, a hidden scrollable details area, a
 * hidden check box and one button. The button, the root pane's default button (Enter) and Escape
 * in the content panel all lead to the abstract onOk, which subclasses supply. The window-close
 * control does nothing, so the dialog must be closed from code. Showing details grows the dialog
 * from 150 to 300 pixels high.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

public abstract class WarningDialog extends EscapeDialog implements ActionListener, ActionTarget
{
    /**
     * Stays -1 only until the constructor calls setType.
     */
    private int type;
    private Icon infoIcon;
    private Icon warningIcon;
    private JPanel contentPanel;
    private ColumnLayout contentLayout;
    private JLabel messageLabel;
    private JPanel detailsPanel;
    private JButton okButton;
    private BorderLayout detailsLayout;
    private JScrollPane detailsScroll;
    private JTextArea detailsArea;
    private CheckBoxPanel checkBox;
    
    public WarningDialog(final Frame frame, final String title, final int type) {
        super(frame, title, true);
        this.type = -1;
        this.infoIcon = null;
        this.warningIcon = null;
        this.contentPanel = new JPanel();
        this.contentLayout = new ColumnLayout();
        this.messageLabel = new JLabel();
        this.detailsPanel = new JPanel();
        this.okButton = new JButton();
        this.detailsLayout = new BorderLayout();
        this.detailsScroll = new JScrollPane();
        this.detailsArea = new JTextArea();
        this.checkBox = new CheckBoxPanel();
        this.infoIcon = wmt.common.gui.utilities.Icons.INFO.getIcon(this, false);
        this.warningIcon = wmt.common.gui.utilities.Icons.WARNING.getIcon(this, false);
        // The constructor accepts only types 1 and 2, although setType also handles 3.
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("Unknown type " + type);
        }
        this.setType(type);
        // Ignores the close button, so only onOk-driven code can dismiss the dialog.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setSize(500, 150);
        this.setLocationRelativeTo(frame);
        // Enter presses OK.
        this.getRootPane().setDefaultButton(this.okButton);
        // 27 is the Escape key code, handled by PerformActionListener.
        wmt.common.gui.utilities.KeyBindings.register(this.contentPanel, 27, new PerformActionListener(this));
        this.contentPanel.setLayout(this.contentLayout);
        this.okButton.setMnemonic('C');
        this.okButton.setText("OK");
        this.okButton.addActionListener(this);
        this.contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        this.messageLabel.setForeground(Color.black);
        this.detailsPanel.setLayout(this.detailsLayout);
        this.detailsArea.setWrapStyleWord(true);
        this.detailsArea.setLineWrap(true);
        this.detailsArea.setMargin(new Insets(0, 2, 0, 2));
        // The details area starts empty, is read-only and wraps at word boundaries.
        this.detailsArea.setText("");
        this.detailsArea.setEditable(false);
        // Details stay hidden until setDetailsVisible(true) is called.
        this.detailsScroll.setVisible(false);
        this.setCheckBoxText("Do not show further warnings during this session", 'D');
        this.checkBox.setFont(PortalLookAndFeel.getDefaultFont());
        this.contentPanel.add(this.messageLabel, new GridConstraints(0, 0, 2, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 11, 0), 0, 0));
        this.contentPanel.add(this.detailsPanel, new GridConstraints(0, 1, 2, 1, 1.0, 1.0, 18, 1, new Insets(0, 0, 5, 0), 0, 0));
        this.contentPanel.add(this.checkBox, new GridConstraints(0, 2, 1, 1, 0.0, 0.0, 18, 0, new Insets(12, 0, 0, 0), 0, 0));
        this.contentPanel.add(this.okButton, new GridConstraints(1, 2, 1, 1, 0.0, 0.0, 14, 0, new Insets(12, 0, 0, 0), 0, 0));
        // The check box has its caption, but stays hidden until setCheckBoxVisible(true) is
        // called.
        this.checkBox.setVisible(false);
        this.detailsPanel.add(this.detailsScroll, "Center");
        this.detailsScroll.getViewport().add(this.detailsArea, null);
        this.getContentPane().add(this.contentPanel, "Center");
    }
    
    public final void setMessage(final String text) {
        this.messageLabel.setText(text);
    }
    
    public final void setButtonText(final String text, final char mnemonic) {
        this.okButton.setText(text);
        this.okButton.setMnemonic(mnemonic);
    }
    
    public final void setType(final int type) {
        this.type = type;
        // Type 1 shows the info icon; types 2 and 3 show the warning icon. Any other value goes to
        // Failures.fail.
        switch (this.type) {
            case 1: {
                this.messageLabel.setIcon(this.infoIcon);
                break;
            }
            case 2:
            case 3: {
                this.messageLabel.setIcon(this.warningIcon);
                break;
            }
            default: {
                Failures.fail();
                break;
            }
        }
    }
    
    public final void setDetails(final String[] array) {
        final StringBuffer sb = new StringBuffer();
        // Null input gives a single placeholder line. Otherwise each entry ends with a newline, so
        // {"a", "b"} gives "a\nb\n".
        if (array == null) {
            sb.append("Unkown error\n");
        }
        else {
            for (int i = 0; i < array.length; ++i) {
                sb.append(array[i]);
                sb.append('\n');
            }
        }
        this.detailsArea.setText(sb.toString());
    }
    
    public final void setDetailsVisible(final boolean b) {
        if (b) {
            // Growing the height makes room for the details. Moving the caret to 0 scrolls the
            // view to the start of the text.
            this.setSize(500, 300);
            this.detailsArea.setCaretPosition(0);
        }
        else {
            this.setSize(500, 150);
        }
        this.detailsScroll.setVisible(b);
        // Lays the content out again after the details area is shown or hidden.
        this.validate();
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        // Only the OK button's events lead to onOk.
        if (actionEvent.getSource() == this.okButton) {
            this.onOk();
        }
    }
    
    protected final void setCheckBoxText(final String text, final char mnemonic) {
        this.checkBox.setCaption(text);
        this.checkBox.setMnemonicChar(mnemonic);
    }
    
    protected abstract void onOk();

    /** Escape in the content panel acts as OK. */
    public final void perform() {
        this.onOk();
    }
    
    protected final void setCheckBoxVisible(final boolean visible) {
        this.checkBox.setVisible(visible);
    }
    
    protected final boolean isCheckBoxSelected() {
        // Reports whether the user ticked the check box.
        return this.checkBox.isChecked();
    }
}
