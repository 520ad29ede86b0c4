package wmt.radiodist.app;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetSocketAddress;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import unnamed.Accessor;
import unnamed.Attributes2;
import unnamed.ChangeNotifier;
import unnamed.CommandSink;
import unnamed.ConnectionInfo;
import unnamed.Context;
import unnamed.ControlTarget;
import unnamed.LoginCallback;
import unnamed.ModelIdentifier;
import unnamed.RootPaneHandler;
import unnamed.ServiceRequest;
import unnamed.StartupDialog;
import unnamed.UserRole;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.TrackerEventListener;
import wmt.common.framework.UpdateListener;

/**
 * The login after the connect: reads whether the terminal has security on, then requests the
 * terminal's BOOT model (its login, a CommandSink); the tracker queues the next start step when
 * the request is answered. With security on, the user logs in with a role and its password (from
 * the command line, or in the login view shown in the startup window); the BOOT model sends the
 * login and tells how it ended.
 */
final class LoginFlow implements UpdateListener
{
    private static final int LOGGED_IN = 2, WRONG_PASSWORD = 3, OTHER_ERROR = 4;
    private static final int READ_TIMEOUT = 20000;

    final RadioWmtBuilderInternal internal;
    final ControlTarget loginState;
    private final LoginCallback outcome;
    private Accessor security;
    private CommandSink login;
    private LoginView view;
    private boolean loggedIn;

    LoginFlow(RadioWmtBuilderInternal internal, ControlTarget target)
    {
        this.internal = internal;
        this.loginState = target;
        this.outcome = new SessionListener(this, new Session(internal.terminalSettings.getAddress().toString()));
    }

    /** Reads the security setting, then requests the BOOT model; the tracker hears when it is answered. */
    void start()
    {
        security = loginState.getState().resolve(ServiceRequest.create(ComponentContext.DEFAULT, Attributes2.SECURITY_ENABLED));
        final Object read = new Object();
        unnamed.Callback told = new unnamed.Callback() {
            public void run() {
                synchronized (read) {
                    read.notifyAll();
                }
            }
        };
        security.addListener(told);
        long end = System.currentTimeMillis() + READ_TIMEOUT;
        synchronized (read)
        {
            while (!security.hasOutput() && security.getTarget() == unnamed.Selection.NONE && System.currentTimeMillis() < end)
            {
                try
                {
                    read.wait(Math.max(1, end - System.currentTimeMillis()));
                }
                catch (InterruptedException e)
                {
                    break;
                }
            }
        }
        security.removeListener(told);
        ModelIdentifier[] boot = {RadioWmtBuilderInternal.bootPolicy};
        Context models = loginState.startRequest(boot, null);
        login = (CommandSink) models.get(RadioWmtBuilderInternal.bootPolicy);
        login.addModelChangeListener(this);
        // The tracker hears this request alone: the screens' requests of the start's next steps are not the login's.
        loginState.processResult(this, models, new TrackerEventListener[] {new LoginTrackerListener(this)});
    }

    void stop()
    {
        loginState.accept(this);
        if (login != null)
            login.removeModelChangeListener(this);
    }

    /** Whether the terminal has security on, so that a user must log in. */
    boolean requiresLogin()
    {
        return security.hasOutput() && Boolean.TRUE.equals(security.getValue());
    }

    /**
     * Whether the vendor has logged in (its role, not a user's): the main window then offers only
     * the security screens, Security Accounts first.
     */
    boolean isAuthenticated()
    {
        return login != null && login.getTarget() == UserRole.VENDOR;
    }

    /**
     * Shows the login view; logs in with the command line's user and password when given (once: a
     * refused login is told in the view, where the user types another).
     */
    void showLogin(StartupDialog window)
    {
        view = new LoginView();
        window.setContent(view, view);
        if (internal.loginUser != null && internal.loginPassword != null)
        {
            view.role.setSelectedItem(internal.loginUser);
            view.setEnabled(false);
            login.setBytesValue(internal.loginUser, internal.loginPassword);
        }
    }

    /** What the workspace follows: the security setting, whose changes change what may be done. */
    ChangeNotifier getSettings()
    {
        return security;
    }

    /** Connects to the terminal again and starts the login over. */
    void connect(ConnectionInfo connection)
    {
        try
        {
            ConnectionManager.getInstance().connect(new unnamed.RemoteService(connection.getHost()));
            start();
        }
        catch (Exception e)
        {
            outcome.onCancel();
        }
    }

    /** The BOOT model changed: a login has ended, or is under way. */
    public void modelChanged(AttributedEvent event)
    {
        final int state = login.size();
        if (state == LOGGED_IN && !loggedIn)
        {
            loggedIn = true;
            outcome.onLogin(login.getTarget());
        }
        else if (state == WRONG_PASSWORD || state == OTHER_ERROR)
        {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    view.message.setText(state == WRONG_PASSWORD ? "The password is not correct." : "The terminal refused the login.");
                    view.setEnabled(true);
                    // The window takes the message's width, so that the message shows whole.
                    SwingUtilities.getWindowAncestor(view).pack();
                }
            });
        }
    }

    /** The login view in the startup window: role, password, Log in and Cancel. */
    private final class LoginView extends JPanel implements RootPaneHandler, ActionListener
    {
        final JComboBox role = new JComboBox(new UserRole[] {UserRole.ADMIN, UserRole.ENGINEER, UserRole.OPERATOR});
        final JPasswordField password = new JPasswordField(16);
        final JLabel message = new JLabel(" ");
        final JButton ok = new JButton("Log in");
        final JButton cancel = new JButton("Cancel");

        LoginView()
        {
            super(new GridLayout(0, 2, 6, 6));
            add(new JLabel("User:"));
            add(role);
            add(new JLabel("Password:"));
            add(password);
            add(message);
            add(new JLabel());
            add(ok);
            add(cancel);
            ok.addActionListener(this);
            cancel.addActionListener(this);
        }

        public void actionPerformed(ActionEvent event)
        {
            if (event.getSource() == cancel)
            {
                outcome.onCancel();
                return;
            }
            setEnabled(false);
            message.setText("Logging in...");
            login.setBytesValue((UserRole) role.getSelectedItem(), new String(password.getPassword()).getBytes());
        }

        public void setEnabled(boolean enabled)
        {
            super.setEnabled(enabled);
            ok.setEnabled(enabled);
            password.setEnabled(enabled);
            role.setEnabled(enabled);
        }

        public void install(JRootPane rootPane)
        {
            rootPane.setDefaultButton(ok);
        }

        public void release()
        {
        }
    }

    /** The session the login goes over: the terminal's address, for a reconnect. */
    private static final class Session implements ConnectionInfo
    {
        private final String host;

        Session(String host)
        {
            this.host = host;
        }

        public PhysicalComponent[] getProtocols()
        {
            return new PhysicalComponent[0];
        }

        public String getHost()
        {
            return host;
        }

        public String getUser()
        {
            return null;
        }

        public String getPassword()
        {
            return null;
        }

        public String getDescription()
        {
            return host;
        }

        public InetSocketAddress getAddress()
        {
            return new InetSocketAddress(host, 0);
        }
    }
}
