package wmt.radiodist.app;

import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import unnamed.Binder2;
import unnamed.ConfigMenuBuilder;
import unnamed.ConfigurationSecurityWriter;
import unnamed.ConfigurationSink;
import unnamed.ConfigurationWriter;
import unnamed.CombinedSource;
import unnamed.HostListModel;
import unnamed.DebouncedToolbar;
import unnamed.FilteredTable;
import unnamed.FrameFactory;
import unnamed.IpConnectPanel;
import unnamed.MainFrame;
import unnamed.MenuAction;
import unnamed.ModelCache;
import unnamed.ModelEntry;
import unnamed.ModelIdentifier;
import unnamed.Preconditions;
import unnamed.RadioKey;
import unnamed.RemoteService;
import unnamed.RowSource;
import unnamed.ComponentKind;
import unnamed.ColorKey;
import unnamed.EventMulticaster;
import unnamed.Settings2;
import unnamed.StatusMessage;
import unnamed.StandardToolBar;
import unnamed.TextUtil;
import unnamed.ActionManager;
import unnamed.TransactionListener;
import unnamed.Attributes2;
import unnamed.UserRole;
import unnamed.WindowBoundsStore;
import unnamed.ReadOnlyConfigurationWriter;
import unnamed.StartupDialog;

import wmt.common.app.AppInfo;
import wmt.common.app.CommandLineArgumentAcceptor;
import wmt.common.app.LogConfig;
import wmt.common.app.ObjectHandler;
import wmt.common.app.PanelFactory;
import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;
import wmt.common.app.SessionManager;
import wmt.common.app.TerminalSettings;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConnectionException;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ObjectDefinitionsManager;
import wmt.common.framework.StartupException;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;

/**
 * Application implementation: connects to a terminal, handles the login and
 * builds the main window. The steps are driven by events that are processed
 * one at a time by an event loop on the startup thread.
 */
public class RadioWmtBuilderInternal implements Runnable, CommandLineArgumentAcceptor
{
    //////////////////////////////
    // UI components
    //////////////////////////////
    MainFrame mainFrame = null;
    private Settings2 workspace = null;
    StartupDialog loginWindow = null;

    //////////////////////////////
    // Working state
    //////////////////////////////
    /** Session of the IP address window. */
    SessionManager session;
    private final EventMulticaster eventBus;

    // Models requested from the terminal
    static final ModelIdentifier bootPolicy = new ModelIdentifier(ComponentKind.BOOT, ColorKey.DEFAULT);
    static final ModelIdentifier terminalPolicy = new ModelIdentifier(ComponentKind.TERMINAL, ColorKey.DEFAULT);
    static final ModelIdentifier statusPolicy = new ModelIdentifier(ComponentKind.STATUS, ColorKey.DEFAULT);
    static final ModelIdentifier protectionPolicy = new ModelIdentifier(ComponentKind.PROTECTION, ColorKey.DEFAULT);
    private LoginFlow loginFlow = null;
    private IpConnectPanel connectionPanel;
    // Event waiting for the event loop, or -1 if there is none.
    private int pendingEvent = -1;
    private boolean stopped = false;
    private ProtectionManager protection;

    //////////////////////////////
    // Configuration parameters
    //////////////////////////////
    /** User password and role, if given on the command line. */
    protected byte[] loginPassword = null;
    protected UserRole loginUser = null;
    private ConnectionListener sessionListener;

    /** The settings of the terminal connected to the UI. */
    protected final TerminalSettings terminalSettings;

    boolean exiting = false;

    //////////////////////////////
    // Monitors (display on main status bar)
    //////////////////////////////
    /** Connection status indicator. */
    final DebouncedToolbar connectionStatus;

    //////////////////////////////
    // Globals
    //////////////////////////////
    /** Cleared once the multiple users warning has been closed. */
    boolean multipleUsersShowing = false;

    /**
     * True while connecting; status updates from the boot timeout thread are
     * only posted while this is set.
     */
    boolean bootTimeoutActive;
    /** The factory that creates various UI components. */
    FrameFactory frameFactory;

    /** Main function: parse arguments and launch the application. */
    public static void main(String[] args)
    {
        // hack to allow for specifying the port
        for( int i = 0; i < args.length; i++ ) 
        {
            try 
            {
                if( "--httpport".equalsIgnoreCase(args[i]) && i+1 < args.length )
                {
                    int v = Integer.parseInt(args[i+1]);
                    wmt.common.framework.ObjectDefinitionsManager.getInstance().setPort(v);
                    // Skips the value so it is not examined again as an option; a non-integer
                    // value is not skipped.
                    i = i + 1;
                    System.out.println("using port "+v);
                }
            }
            catch( NumberFormatException ex ) 
            {
                System.out.println("the port '"+args[i+1]+"' is not an integer using port 80");
            }
        }
        System.setSecurityManager(null);
        // Runs the event loop on the calling thread; it returns once shutdown sets stopped or the
        // initial task fails.
        RadioWmtBuilderInternal app = new RadioWmtBuilderInternal();
        // "--key value" pairs become command-line arguments (ip-address, login-user, login-password).
        for (int i = 0; i + 1 < args.length; i++)
        {
            if (args[i].startsWith("--"))
            {
                app.addCommandLineArgument(args[i].substring(2), args[++i]);
            }
        }
        app.startEventLoop();
    }


    /**
     * Installs the look and feel, performs the platform initialization and
     * creates the working state.
     */
    public RadioWmtBuilderInternal()
    {
        // Installed before any Swing component is created, so every frame and dialog uses it.
        PortalLookAndFeel.install();
        // Runs from the constructor: an override executes before subclass fields are initialized
        // and before eventBus and terminalSettings exist.
        initPlatform();

        // initialize state
        eventBus = new EventMulticaster();
        terminalSettings = new TerminalSettings();
        connectionStatus = new DebouncedToolbar();
        frameFactory = new FrameFactory();
    }


    /**
     * Perform platform-specific initialization. This is intended
     * to be overridden by a subclass to do platform-specific initialization
     */
    protected void initPlatform()
    {
        LogConfig.apply();
    }


    /** Starts the event loop. */
    public void run()
    {
        startEventLoop();
    }

    /** Sets the terminal address from a non-empty string argument (else clears it), then compares as Object does. */
    public boolean equals(Object s)
    {
        terminalSettings.setAddress(s == null || !(s instanceof String) || s.toString().trim().length() == 0 ? null : new RemoteService(s.toString()));
        return super.equals(s);
    }

    /** Initiates a connection to a terminal; reports a failure and returns false if it cannot connect. */
    protected boolean connectToTerminal()
    {
        RemoteService address = terminalSettings.getAddress();
        postStatus(1, 65, "Connecting to: " + address);
        ObjectDefinitionsManager.getInstance().setServer(address);
        try
        {
            // progress range reported by the timeout thread
            int startPercent = 65;
            int endPercent = 70;

            // status updates from the timeout thread are only posted while this is set
            bootTimeoutActive = true;
            BootTimeoutThread timeout = new BootTimeoutThread(this, "booting timeout", startPercent, endPercent);
            timeout.start();
            // A ConnectionException skips the progress update below and shows the failure dialog,
            // which queues 190 or exits.
            ConnectionManager.getInstance().connect(address);
            ConnectionManager.getInstance().setListener((TransactionListener) null);
        }
        catch (ConnectionException connFailEx)
        {
            showStartupFailure(describeConnectionFailure(connFailEx.getDetails()));
            return false;
        }
        finally
        {
            // stop posting the timeout thread's status updates
            bootTimeoutActive = false;
        }
        postStatus(1, 70, "Initializing communications...");
        return true;
    }

    /** Returns a message that describes a connection error. */
    protected final String describeConnectionFailure(String details)
    {
        return AppInfo.getName() + " cannot connect to the terminal at IP address '" + terminalSettings.getAddress() +
               "'.\n\n" + details;
    }

    /** Receives command-line arguments from the code that calls the application's startup routine. */
    public void addCommandLineArgument(String key, String value)
    {
        // Keys are matched case-sensitively and unknown keys are ignored; a null key throws
        // NullPointerException.
        if (key.equals("ip-address"))
        {
            terminalSettings.setAddress(new RemoteService(value));
        }
        else if (key.equals("login-user"))
        {
            loginUser = UserRole.fromName(value);
        }
        else if (key.equals("login-password"))
        {
            // Encoded with the platform default charset.
            loginPassword = value.getBytes();
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////
    // State Machine Methods
    ///////////////////////////////////////////////////////////////////////////////////

    /** The main event loop for processing actions, executed in the startup thread. */
    private void startEventLoop()
    {
        try
        {
            // create the main frame and show the IP address window on the event dispatch thread
            EventQueue.invokeAndWait(new InitTask(this));
            // Polls for the single pending event about every 50 ms until shutdown sets stopped.
            while (!stopped)
            {
                processEvent();
                sleepBriefly(50);
            }
        }
        catch (InterruptedException interruptedEx)
        {
            interruptedEx.printStackTrace();
        }
        catch (InvocationTargetException invocationEx)
        {
            invocationEx.printStackTrace();
        }
    }


    /** Displays the IP address window and waits for the user to select a terminal. */
    protected final void showMainWindow()
    {
        // The first call builds the session and windows; later calls, after a failure or a
        // canceled login, reset and reuse them.
        boolean first = session == null;
        if (first)
        {
            session = new SessionManager();
            sessionListener = new ConnectionListener(this);
            session.setListener(sessionListener);
            eventBus.addListener(session);
            HostListModel connOpt = new HostListModel();
            RemoteService nullService = new RemoteService(wmt.common.app.AddressUtils.MAINTENANCE_ADDRESS);
            wmt.common.app.ConnectionMonitor mon = new wmt.common.app.ConnectionMonitor(nullService);
            connectionPanel = new IpConnectPanel(session, connOpt, mon);
            
            // create the startup dialog
            loginWindow = new StartupDialog(mainFrame);
            loginWindow.addMouseMotionListener(new MouseActivityListener(this, mon));
            loginWindow.setContent(connectionPanel, connectionPanel);

            // give the main frame the location and size of the login window
            mainFrame.setLocation(loginWindow.getLocation());
            mainFrame.setSize(loginWindow.getSize());
            mainFrame.setExtendedState(JFrame.NORMAL);

            mainFrame.show();
            loginWindow.show();
        }
        else
        {
            session.reset();
            loginWindow.setContent(connectionPanel, connectionPanel);
        }
        // An address from the command line wins; the stored one is only recalled at the first
        // call, when none is set (after a failure or a canceled login the user enters one).
        if (first && terminalSettings.getAddress() == null)
        {
            terminalSettings.setAddress(ResourceType.recall());
        }
        // if a terminal address is known, try to connect automatically
        if (terminalSettings.getAddress() != null)
        {
            session.setHostText(terminalSettings.getAddress().toString());
            // Requires that no other event is pending.
            queueEvent(110);
        }
    }


    /** Stops the event loop and releases the IP address window's listeners. */
    protected final void shutdown()
    {
        // The loop ends after the event it is processing, even if another event was queued.
        stopped = true;
        if (session != null)
        {
            session.removeListener(sessionListener);
            eventBus.removeListener(session);
        }
        if (connectionPanel != null)
        {
            connectionPanel.dispose();
            connectionPanel = null;
        }
        if (loginFlow != null)
        {
            loginFlow.stop();
        }
    }


    /**
     * Applies the window bounds of the given layout to the main frame, with an
     * offset of 50 if the session reports low memory.
     */
    private void showIndicator(PreferenceKey key)
    {
        // The bounds are shifted by 50 when the session reports low memory, else by 0.
        int offset = session.isLowMemory() ? 50 : 0;
        mainFrame.onChange(new WindowBoundsStore(key, offset));
    }


    /** Constructs the menus and the content for the main window. */
    private void setupLoggedInUi()
    {
        ModelEntry currentEntry = terminalSettings.getCurrentEntry();
        boolean protectedUnit = protection.isLoggedIn();
        assert currentEntry != null;
        // Authenticated logins get the security writer; otherwise a read-only entry gets
        // ConfigMenuBuilder and any other entry the read-only writer.
        ConfigurationWriter config =
            loginFlow.isAuthenticated() ? new ConfigurationSecurityWriter() :
            currentEntry.isReadOnly() ? new ConfigMenuBuilder(!loginFlow.requiresLogin(), currentEntry, protectedUnit) :
            new ReadOnlyConfigurationWriter(!loginFlow.requiresLogin());
        ConfigurationSink sink = new ConfigurationSink();
        sink.setWriter(config);

        // "dashboard" info
        DebouncedToolbar conn = connectionStatus;
        JLabel userLogIn = new JLabel();
        {
            userLogIn.setName("userLoggedIn");
            userLogIn.setIcon(Icons.LOGGED_IN.getIcon());
            userLogIn.setVisible(false);
            RadioKey key = RadioKey.create(ComponentContext.PRIMARY, Attributes2.REMOTE_ADDRESS, 4000);
            CombinedSource state = terminalSettings.getControlTarget().getState().resolve(key);
            FilteredTable logins = new FilteredTable(state, new RemoteUserFilter(this));
            Binder2 binder = new Binder2();
            // The watcher makes userLogIn visible only when logins come from more than one
            // distinct remote address.
            binder.bind(logins, mainFrame.getRootPane(), new MultipleUserWatcher(this, logins, userLogIn));
        }

        // default actions
        sink.attach(conn, userLogIn, frameFactory);
        sink.attachTo(mainFrame);
        ObjectHandler handler = new ObjectHandler();
        sink.addItem("New...", MenuAction.NEW, handler, null);
        for (Iterator it = ResourceType.names(); it.hasNext();)
        {
            String resType = (String)it.next();
            try {
                // A resource type that throws IllegalArgumentException is left out; the remaining
                // types are still added.
                sink.addItem(resType, MenuAction.RESOURCE, handler, resType);
            }
            catch (IllegalArgumentException e) {
                // skip resource types that cannot be added
            }
        }
        // Add the protection actions
        try {
            // isLoggedIn throws IllegalStateException when binding the status request fails.
            if (protection.isLoggedIn())
            {
                protection.populateMenu(sink);
            }
        }
        catch (IllegalStateException e) {
            showStartupFailure(AppInfo.getName() + " cannot determine the unit protection status of this terminal.\n" +
                               "This problem may occur when connecting to a terminal that is booting,\n" +
                               "following a power-cycle or software reset.\n" + "If this problem persists, "
                               +
                               "please contact a customer support representative.\n\n");
        }
        // The indicator starts from the current connection state; the listener keeps it updated
        // afterward.
        conn.setActiveLater(ConnectionManager.getInstance().isConnected());
        ConnectionManager.getInstance().setListener(new ConnectionModeListener(this));
    }


    /** Returns whether the address is the one of the local host. */
    private static boolean isLocalAddress(RemoteService s)
    {
        try
        {
            // Any other address, including one of several local interfaces, counts as not local;
            // an unresolvable local host counts as not local.
            return s.equals(new RemoteService(InetAddress.getLocalHost()));
        }
        catch (UnknownHostException exceptnut)
        {
            return false;
        }
    }


    /** Used by an asynchronous thread, and before the event log window is present, to submit a status update to the startup window. */
    public final void postStatus(int severity, int progress, String text)
    {
        // Delivered through eventBus, whose listeners include the session once showMainWindow has
        // registered it.
        eventBus.post(new StatusMessage(this, severity, progress, text));
    }


    /** Display an error to the user explaining that the terminal is in an unknown state. */
    private void showUnknownTerminalError()
    {
        showStartupFailure(AppInfo.getName() + " cannot determine the type of the terminal at IP address '" +
                           TextUtil.stringOrDefault(terminalSettings.getAddress(), "(unknown)") + "'.\n" +
                           "This problem may occur when connecting to a terminal that is booting,\n" +
                           "following a power-cycle or software reset.\n" + "If this problem persists, "
                           +
                           "please contact a customer support representative.\n\n");
    }


    /** Sleeps a short period of time, ignoring exceptions. */
    private static void sleepBriefly(int milliseconds)
    {
        try
        {
            Thread.sleep(50);
        }
        catch (InterruptedException exceptnut)
        {
        }
    }


    /**
     * Shuts down the event loop and exits the JVM.
     */
    final void exit()
    {
        shutdown();
        // Exits with status 0 once the loop has been told to stop.
        System.exit(0);


    }

    /**
     * Null until InitTask has created the main frame.
     */
    public final Window getWindow()
    {
        return mainFrame;
    }


    /**
     * Changes the terminal address and queues a connect request, unless the
     * address equals the current one.
     *
     * @param address the new IP address of the terminal radio to target.
     */
    private void setTerminalAddress(RemoteService address)
    {
        // A connect is queued only when the address changes.
        if (!Preconditions.equalOrNull(terminalSettings.getAddress(), address))
        {
            terminalSettings.setAddress(address);
            queueEvent(110);
        }
    }


    /** Queues an event for the event loop; only one event may be pending. */
    void queueEvent(int milestone)
    {
        // One slot only: with assertions enabled a second event trips this; without them it
        // replaces the first.
        assert pendingEvent == -1 : "Event " + pendingEvent + " is already in the queue!";
        pendingEvent = milestone;
    }

    /**
     * Processes the pending event, if there is one.
     */
    private void processEvent()
    {
        if (pendingEvent == -1)
        {
            return;
        }
        int index = pendingEvent;
        // Cleared before handling so a handler can queue the next step, such as 120 queueing 131,
        // without tripping the assertion.
        pendingEvent = -1;
        switch (index)
        {
            case 110:
            {
                // connect to the terminal
                if (terminalSettings.getAddress() != null && connectToTerminal())
                {
                    try
                    {
                        // The login flow reports back through 120 or 121 from
                        // LoginTrackerListener.
                        startSession();
                    }
                    catch (StartupException leeter)
                    {
                        showUnknownTerminalError();
                    }
                }
                break;
            }
            case 207:
            {
                // the main window could not be set up
                showUnknownTerminalError();
                break;
            }
            case 120:
            {
                // login requirements known
                if (loginFlow.requiresLogin())
                {
                    loginFlow.showLogin(loginWindow);
                }
                else
                {
                    queueEvent(131);
                }
                break;
            }
            case 121:
            {
                // login requirements unknown
                showStartupFailure(AppInfo.getName() + " cannot determine the login requirements for this terminal.\n" +
                                   "This problem may occur when connecting to a terminal that is booting,\n" +
                                   "following a power-cycle or software reset.\n" +
                                   "If this problem persists, please contact a customer support representative.\n\n");
                break;
            }
            case 131:
            {
                // logged in: load the main window
                loginWindow.setContent(connectionPanel, connectionPanel);
                postStatus(1, 80,
                           "Loading " + AppInfo.getName() + " ...");
                try
                {
                    workspace = new Settings2(mainFrame);
                    workspace.setSource(loginFlow.getSettings());
                    ActionManager.getInstance().addListener(workspace);
                    workspace.setTarget(terminalSettings.getControlTarget());
                    ModelCache cache =
                        new ModelCache(new PanelFactory(mainFrame, terminalSettings.getContext(), terminalSettings.getControlTarget(),
                                                        terminalSettings.getCurrentEntry(), workspace));
                    workspace.setCache(cache);

                    // Obtain a protection context that will be used later to examine the terminal's 'unit lock' state.
                    protection = new ProtectionManager(terminalSettings.getControlTarget());
                    setupLoggedInUi();
                    mainFrame.addToolBar(new StandardToolBar(ActionManager.getInstance()));

                    // The window layout depends on the terminal's protection state.
                    protection.getProtection().onChange(mainFrame);
                    if (protection.isUnitProtected())
                    {
                        showIndicator(protection.isUsageLocked() ? PreferenceKey.multipleWindowLayout1
                                                                 : PreferenceKey.multipleWindowLayout2);
                    }
                    else
                    {
                        showIndicator(PreferenceKey.defaultWindowLayout);
                    }
                }
                catch (IllegalStateException layoutEx)
                {
                    queueEvent(207);
                    break;
                }
                postStatus(1, 90,
                           "Loading complete, starting application...");
                // The address is stored only after a successful load, so the next start can
                // connect to it automatically.
                ResourceType.persist(terminalSettings.getAddress());
                terminalSettings.getControlTarget().reset();
                mainFrame.setVisible(true);
                workspace.setFlag(loginFlow.isAuthenticated());
                assert loginWindow != null;
                loginWindow.hide();
                loginWindow.dispose();
                loginWindow = null;
                // Ends the startup event loop; the main frame stays shown.
                shutdown();
                break;
            }
            // Falls through into 132: both show the IP address window again.
            case 190:
            {
                // the startup failure was acknowledged: show the IP address entry again
            }
            case 132:
            {
                // the login was canceled
                setTerminalAddress(null);
                showMainWindow();
                break;
            }
            default:
            {
                break;
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    // State Methods (not state machine)
    //////////////////////////////////////////////////////////////////////////////////
    /**
     * Loads the terminal settings and starts the login flow.
     */
    protected void startSession()
    throws StartupException
    {
        {
            // Prints the version and the running Java version to standard output.
            StringBuffer sb = new StringBuffer();
            sb.append("Starting ");
            sb.append(AppInfo.getName());
            sb.append(": ");
            sb.append("5.1.186");
            sb.append(" (with Java ");
            sb.append(System.getProperty("java.version"));
            sb.append(")");
            System.out.println(sb.toString());
        }

        // Loaded before the login flow receives the control target.
        terminalSettings.load();
        loginFlow = new LoginFlow(this, terminalSettings.getControlTarget());
        loginFlow.start();
    }


    /** Notifies the user that the session could not be started; the user may retry or close the application. */
    private void showStartupFailure(String text)
    {
        final String closeText = "Close " + AppInfo.getName();
        Object[] options = {"OK", closeText };
        // "OK" is index 0, which equals OK_OPTION; "Close" (1) and closing the dialog
        // (CLOSED_OPTION, -1) both exit.
        int input = JOptionPane.showOptionDialog(mainFrame, text, "Start up Failure", JOptionPane.DEFAULT_OPTION,
                                                 JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        if (input == JOptionPane.OK_OPTION)
        {
            // The loop then shows the IP address window again; no other event may be pending.
            queueEvent(190);
        }
        else
        {
            exit();
        }
    }


    /** Handles a request of the IP address window: exit, or connect to the entered address. */
    void handleSessionRequest()
    {
        // An exit request wins over a connect request.
        if (session.isExitRequested())
        {
            exit();
            return;
        }
        if (session.isConnectRequested())
        {
            try
            {
                setTerminalAddress(new RemoteService(session.getHostText(), true));
            }
            catch (Exception resolveEx)
            {
                showStartupFailure(AppInfo.getName() + " cannot resolve the IP address '" + session.getHostText() + "'.");
            }
        }
    }


    /**
     * Builds the warning that lists the hosts of the logged-in users. The first
     * local address is left out unless one was already seen.
     */
    StringBuffer buildOtherUsersWarning(boolean localSeen, RowSource logins)
    {
        StringBuffer buffer = new StringBuffer("<html><b>Warning</b> there are other users logged in from:<table>");
        // Example: rows [local, A, B] with localSeen false list A and B; rows [local, local] list
        // the second local entry.
        for (int row = 0; row < logins.getRowCount(); row++)
        {
            RemoteService address = (RemoteService)logins.getValue(row, Attributes2.REMOTE_ADDRESS);
            if (!localSeen && isLocalAddress(address))
            {
                localSeen = true;
            }
            else
            {
                buffer.append("<tr><td>");
                buffer.append(address.getInetAddress().getHostName());
                buffer.append("</td></tr>");
                if (row + 1 < logins.getRowCount()) {}
            }
        }
        buffer.append("</table>");
        return buffer;
    }
}
