/*
 * Edits the three role accounts through the USER_NAME and USER_PASSWORD columns, where table row i
 * belongs to ROLES[i]. onEventB fetches that table for the connection and binds it so that run
 * refills the fields on every change. run and actionPerformed both read the accounts field, which
 * stays null until the first connection arrives, so they depend on onEventB having run first.
 * Apply checks every row and only then writes all of them.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;

/**
 * The Security Accounts screen: the user name and password of each role's account (rows 1 to 3:
 * admin, engineer, operator), read from the terminal's USER_NAME and USER_PASSWORD table through
 * the connection's data service. Apply writes them back; an empty name or password is refused.
 */
public final class SecurityPanel extends AbstractPanel implements ActionListener, Callback {
    private static final ModelIdentifier CONNECTION = new ModelIdentifier(ComponentKind.CONNECTION, ColorKey.DEFAULT);
    private static final UserRole[] ROLES = {UserRole.ADMIN, UserRole.ENGINEER, UserRole.OPERATOR};

    final JTextField[] names = new JTextField[ROLES.length];
    final JPasswordField[] passwords = new JPasswordField[ROLES.length];
    final JButton applyButton = new JButton("Apply");
    private final Binder2 binder = new Binder2();
    private ConnectionHolder connection;
    private RowSource accounts;

    public SecurityPanel() {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        // One grid row per role plus a header row, with role, name and password columns.
        JPanel form = new JPanel(new GridLayout(ROLES.length + 1, 3, 12, 6));
        form.add(new JLabel("Role"));
        form.add(new JLabel("User Name"));
        form.add(new JLabel("Password"));
        for (int i = 0; i < ROLES.length; i++) {
            names[i] = new JTextField(16);
            names[i].setName("UserName" + i);
            passwords[i] = new JPasswordField(16);
            passwords[i].setName("Password" + i);
            form.add(new JLabel(ROLES[i].toString()));
            form.add(names[i]);
            form.add(passwords[i]);
        }
        JPanel north = new JPanel(new BorderLayout(0, 12));
        north.add(form, BorderLayout.NORTH);
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.add(applyButton, BorderLayout.WEST);
        north.add(buttons, BorderLayout.CENTER);
        add(north, BorderLayout.NORTH);
        applyButton.setName("ApplyButton");
        // Stays off until run finds the accounts read.
        applyButton.setEnabled(false);
        applyButton.addActionListener(this);
    }

    protected ModelIdentifier[] createItems() {
        return new ModelIdentifier[] {CONNECTION};
    }

    public void onEventB(Context models) {
        ConnectionHolder holder = (ConnectionHolder) models.get(CONNECTION);
        // The table is fetched and bound again only when the connection holder itself changes. The
        // same holder passes straight on to handleEvent.
        if (holder != connection) {
            connection = holder;
            accounts = new Scope(holder.getConnection()).fetchMany(Attributes2.USER_NAME, Attributes2.USER_PASSWORD);
            binder.bind(accounts, this, this);
        }
        handleEvent(models);
    }

    public void handleChange(ValidatableModel source, AttributedEvent event) {
    }

    /** Shows the accounts as read. */
    public void run() {
        // The fields are filled only when there is output with at least one row per role. With two
        // rows, for example, every field is cleared and Apply stays off.
        boolean read = accounts.hasOutput() && accounts.getRowCount() >= ROLES.length;
        for (int i = 0; i < ROLES.length; i++) {
            names[i].setText(read ? String.valueOf(accounts.getValue(i, Attributes2.USER_NAME)) : "");
            passwords[i].setText(read ? String.valueOf(accounts.getValue(i, Attributes2.USER_PASSWORD)) : "");
        }
        applyButton.setEnabled(read);
    }

    /** Apply: every name and password must be given; then each changed one is written. */
    public void actionPerformed(ActionEvent event) {
        for (int i = 0; i < ROLES.length; i++) {
            // The name is trimmed but the password is not. A name of spaces is refused, while a
            // password of spaces passes.
            if (names[i].getText().trim().length() == 0 || passwords[i].getPassword().length == 0) {
                JOptionPane.showMessageDialog(this, "Enter a user name and a password for the " + ROLES[i] + " account.",
                        "Security Accounts", JOptionPane.WARNING_MESSAGE);
                // A single empty row stops the whole apply before anything is written.
                return;
            }
        }
        // Taken first: each write shows the accounts again (run), which resets the fields.
        String[][] typed = new String[ROLES.length][];
        for (int i = 0; i < ROLES.length; i++) {
            typed[i] = new String[] {names[i].getText().trim(), new String(passwords[i].getPassword())};
        }
        // Every row's name and password are written in role order, using the values taken above.
        for (int i = 0; i < ROLES.length; i++) {
            accounts.setValue(i, Attributes2.USER_NAME, typed[i][0]);
            accounts.setValue(i, Attributes2.USER_PASSWORD, typed[i][1]);
        }
    }
}
