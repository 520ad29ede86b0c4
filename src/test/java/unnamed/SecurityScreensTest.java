package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.TestMethodOrder;

import wmt.common.app.TerminalSettings;

/** The Security Accounts and Security screens, opened as the main window opens them, against the terminal stand-in. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
@ExtendWith(TerminalStandIn.class)
class SecurityScreensTest {
    @Test
    @Order(1)
    void accountsAreReadAnEmptyPasswordIsRefusedAndANewNameIsSent() throws Exception {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(engine, "ConfEditSecurity");
        JTextField name = (JTextField) InformationConfigPanelTest.find(frame, "UserName0");
        JTextField password = (JTextField) InformationConfigPanelTest.find(frame, "Password0");
        AbstractButton apply = (AbstractButton) InformationConfigPanelTest.find(frame, "ApplyButton");
        // Edits start only once row 0 shows the terminal's first account name.
        await(() -> name.getText().equals("admin"));

        EventQueue.invokeAndWait(() -> password.setText(""));
        // invokeLater lets the test thread go on to answer the dialog this click opens, instead of
        // waiting for the click to finish.
        EventQueue.invokeLater(apply::doClick);
        answer("OK");
        // Both fields are set and Apply pressed in one event-thread task, so no other event runs
        // between them.
        EventQueue.invokeAndWait(() -> {
            password.setText("secret");
            name.setText("chief");
            apply.doClick();
        });
        // Send (the main window's FileCommitAll) writes the session's pending edits.
        EventQueue.invokeAndWait(((DeviceAgent) engine.getControlTarget()).getState()::applyAll);
        // Each try fetches the accounts through a new Scope. Row 0 must carry both the new name
        // and the new password.
        awaitTerminal(() -> {
            RowSource accounts = new Scope(new Owner(new DeviceContext(), null)).fetchMany(Attributes2.USER_NAME, Attributes2.USER_PASSWORD);
            return accounts;
        }, accounts -> "chief".equals(((RowSource) accounts).getValue(0, Attributes2.USER_NAME))
                       && "secret".equals(((RowSource) accounts).getValue(0, Attributes2.USER_PASSWORD)));
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    @Order(2)
    void securityIsTurnedOnOnlyWhenConfirmed() throws Exception {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(engine, "ConfEditEnableSecurity");
        AbstractButton box = (AbstractButton) InformationConfigPanelTest.find(frame, "SecurityEnabled");
        // Clickable once the screen shows the terminal's value.
        StatusHolder holder = ((EnableSecurityPanel) SwingUtilities.getAncestorOfClass(EnableSecurityPanel.class, box)).enabledBox;
        await(() -> holder.valueHolder != null && holder.valueHolder.hasOutput() && box.isEnabled());
        // The first click is answered Cancel and must leave the box clear. The second, answered
        // OK, must leave it selected.
        EventQueue.invokeLater(box::doClick);
        answer("Cancel");
        await(() -> !box.isSelected());
        EventQueue.invokeLater(box::doClick);
        answer("OK");
        await(box::isSelected);
        EventQueue.invokeAndWait(((DeviceAgent) engine.getControlTarget()).getState()::applyAll);
        // The terminal's SECURITY_ENABLED must read Boolean.TRUE after the send.
        awaitTerminal(() -> new Scope(new Owner(new DeviceContext(), null)).fetch(Attributes2.SECURITY_ENABLED),
                      enabled -> Boolean.TRUE.equals(((Accessor) enabled).getValue()));
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** Reads afresh (a new session) until the terminal's value passes the check. */
    private static void awaitTerminal(java.util.concurrent.Callable<OutputTarget> read, java.util.function.Predicate<Object> check) throws Exception {
        // Retries every 200 ms for about 10 s. Each inner await can itself throw after 10 s if the
        // read never produces output.
        long end = System.currentTimeMillis() + 10000;
        do {
            OutputTarget value = read.call();
            value.addListener(() -> { });
            await(value::hasOutput);
            if (check.test(value)) return;
            Thread.sleep(200);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("the terminal did not take the change");
    }

    /** Presses the button of that text on the dialog the screen opens. */
    static void answer(String button) throws Exception {
        // The one-element array lets the lambda hand back the first showing dialog's matching
        // button.
        AbstractButton[] found = new AbstractButton[1];
        await(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && (found[0] = button(w, button)) != null) return true;
            return false;
        });
        assertNotNull(found[0]);
        EventQueue.invokeAndWait(found[0]::doClick);
    }

    /** The button of that text under the container, or null. */
    static AbstractButton button(Container root, String text) {
        // Searches depth first in component order and returns the first match.
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) return (AbstractButton) c;
            AbstractButton b = c instanceof Container ? button((Container) c, text) : null;
            if (b != null) return b;
        }
        return null;
    }

    /**
     * Unlike BooleanSupplier, a check may throw checked exceptions.
     */
    interface Check {
        boolean holds() throws Exception;
    }

    /**
     * Runs the check on the event thread every 50 ms for up to 10 s, and at least once. A thrown
     * exception is wrapped, so invokeAndWait reports it as an InvocationTargetException.
     */
    static void await(Check check) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        boolean[] ok = new boolean[1];
        do {
            EventQueue.invokeAndWait(() -> {
                try {
                    ok[0] = check.holds();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            if (ok[0]) return;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("not reached in 10 s");
    }
}
