/*
 * Keeps track of the clients that request a service and moves the service through start, readiness
 * and stop. The first client to register triggers startService. That either prepares the service
 * at once or, when dependencies are attached, demands each unique dependant under a new
 * DependantsTracker whose events come back through trackerEventArrived. Readiness, successful or
 * not, is reported to the ServiceManager and fired to every client listener along with the
 * warnings gathered since the start. When the last client leaves, stopService clears the clients,
 * resets the flags and releases the dependants.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import unnamed.Preconditions;
import unnamed.TextUtil;
import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;

/**
 * Base class for services that are prepared on request, may depend on other services and report
 * their readiness to the registered clients and to a service manager.
 */
public abstract class AbstractService implements TrackerEventListener, ServiceHost {
  /**
   * Holds the listeners of the registered clients; signalReadiness and signalRemoved fire through
   * it, and setName keeps its name in step with the service name.
   */
  private final ServiceStatusEventSupport _serviceStatusEventSupport = new ServiceStatusEventSupport(this, null);
  private String _name;
  /**
   * Maps each client to its listener so that removeClient can unregister exactly that listener.
   */
  private final Set _clients = new HashSet();
  private final Map _clientListeners = new HashMap();
  /**
   * ComponentAttachment entries, which may name the same target more than once;
   * getUniqueDependants and releaseDependantServices collapse such duplicates.
   */
  private final ArrayList _dependants = new ArrayList();
  /**
   * Replaced on every demandDependantServices call, which first cancels the previous tracker.
   */
  DependantsTracker _dependantsTracker = new DependantsTracker();
  private ServiceClientListener _dependantServiceListener;
  /**
   * Ready means start has finished either way, available means it succeeded (or the service is
   * always available), and started keeps startService to one run per start/stop cycle.
   */
  private boolean _serviceReady = false;
  private boolean _serviceAvailable = false;
  private boolean _serviceStarted = false;
  private final ArrayList _warningMessages = new ArrayList();
  private long _startTime;
  private boolean _alwaysAvailable = false;
  /**
   * Ends with an empty line, as addWarningMessages asserts; it is used when the tracker completes
   * but a non-removable dependant is still unavailable.
   */
  private static String[] SERVICE_UNAVAILABLE_MSG = new String[]{"Software failure:", "- Some services are unavailable.", "Try pressing Refresh after two minutes.", ""};

  private ServiceManager _manager;

  private static final NamedTypeBinding DEFAULT_DETAILS = new NamedTypeBinding("Unknown", new EmptyServiceDetails());

  /**
   * Static debug view shared by all services; the flag is read from preferences once, when the
   * class loads.
   */
  static JTree _tree = new JTree();
  private static ServiceTreeModel _list = new ServiceTreeModel();
  private static JFrame _serviceReadyFrame;
  private static boolean _debugServiceReady = ResourceType.getFlag(PreferenceKey.debugServiceReady);

  static {
    // Shows the debug frame at class load when the preference flag is already set.
    createServiceReadyFrame();
  }


  public AbstractService() {
    this(DEFAULT_DETAILS);
  }


  /**
   * The first manager set is kept; a later call with a different one trips the assertion when
   * assertions are enabled and is otherwise ignored.
   */
  private void setManager(ServiceManager manager) {

    Preconditions.checkNoNulls(manager);
    if (_manager != null) {
      assert (_manager == manager) : "Warning: trying to alter existing service manager";
      return;
    }

    _manager = manager;
  }

  /**
   * Uses the manager field directly, so it depends on the constructor having set a manager.
   */
  protected final void addServiceManagerSubscriber(Lifecycle subscriber) {
    _manager.addSubscriber(subscriber);
  }



  /**
   * Takes the name and manager from the descriptor, and copies the name into the event support so
   * that status messages carry it.
   */
  public AbstractService(ServiceDescriptor details) {


     Preconditions.checkNoNulls(details);
    _name = details.getName();
    _serviceStatusEventSupport.setName(_name);
    setManager(details.getManager());
  }

  /**
   * Sets the name of the Service. This name is used in the status and failure messages of the Service.
   *
   * @param newName the new name for the Service
   */
  public synchronized void setName(String newName) {

    Preconditions.checkNoNulls(newName);
    _name = newName;
    _serviceStatusEventSupport.setName(newName);
  }


  /**
   * The decision is made under the lock and the action after it. Example: client A registers and
   * starts the service; B registers while the start is pending and only waits; C registers after
   * readiness and triggers signalReadiness again, which fires to A, B and C.
   */
  public final void registerServiceRequest(Object client, ServiceClientListener listener) {
    boolean onServiceStart;
    boolean onServiceReady;
    synchronized (this) {
      System.currentTimeMillis();
      addClient(client, listener);
      onServiceStart = !_serviceStarted;
      if (onServiceStart) _serviceStarted = true;
      onServiceReady = isServiceReady();
    }

    if (onServiceStart) {
      startService();
    } else if (onServiceReady) signalReadiness();

  }


  /**
   * The service stops whenever no clients remain after the removal, even if the removed client was
   * never registered.
   */
  public final void deregisterServiceRequest(Object client) {
    boolean stopService;
    synchronized (this) {
      removeClient(client);
      stopService = !isServiceNeeded();
    }

    if (stopService) stopService();
  }


  /**
   * Walks every attachment rather than the unique set, so a target attached twice is renewed
   * twice, and only then runs this service's own hook.
   */
  public final void renewServiceInformation() {
    boolean hasDependants;

    synchronized (this) {
      hasDependants = hasDependants();
    }

    if (hasDependants) renewDependants();
    onRenewServiceInformation();
  }


  public final synchronized boolean isServiceReady() {

    return _serviceReady;

  }


  /**
   * Checked afresh on each call: this service's own flag, then every non-removable dependant,
   * recursively.
   */
  public final boolean isServiceAvailable() {
    boolean serviceAvailable;
    synchronized (this) {
      serviceAvailable = _serviceAvailable;
    }

    if (serviceAvailable) {
      if (checkDependantServiceAvailability()) return true;
    }

    return false;

  }


  public synchronized String getName() {
    return _name;
  }

  /*
   * Called once all dependants are available, just before the service is prepared.
   */
  protected void onDependantsReady() {

  }


  /**
   * The default marks the service ready at once. An override that prepares later has to end in
   * onServiceReady, onServiceUnavailable or onServiceFailed, because readiness is signalled only
   * from those.
   */
  protected void onPrepareService() {
    onServiceReady();
  }


  /**
   * Hook run at the end of stopService, after the dependants have been released.
   */
  protected void onCancelService() {

  }


  /**
   * Hook run after the dependants have been renewed.
   */
  protected void onRenewServiceInformation() {

  }


  protected final void addServiceDependencies(ServiceHost dependant) {
    addServiceDependencies(dependant, false, false);
  }


  protected final void addServiceDependencies(ServiceHost dependant, boolean removable) {
    addServiceDependencies(dependant, removable, false);
  }


  /**
   * Attachments only take effect at the next startService; removable ones are left out of the
   * availability check.
   */
  protected final void addServiceDependencies(ServiceHost dependant, boolean removable, boolean allowNull) {

    if (dependant == null) {
      assert allowNull : "Not expecting dependant to be NULL!";
      return;
    }

    synchronized (this) {
      _dependants.add(new ComponentAttachment(this, dependant, removable));
    }
  }


  /**
   * Both flags are set before signalling, so listeners see the service as ready and available.
   */
  protected final void onServiceReady() {


    synchronized (this) {

      _serviceReady = true;

      _serviceAvailable = true;
      debugRemovePendingService(this);
    }

    signalReadiness();
  }


  /**
   * Ready becomes true so that waiting clients learn the start has finished, while availability
   * falls back to the always-available setting.
   */
  protected void onServiceUnavailable() {


    synchronized (this) {

      // A service marked as always available stays available even when it could not start
      _serviceAvailable = _alwaysAvailable;
      _serviceReady = true;
      debugRemovePendingService(this);

    }

    signalReadiness();


  }


  /**
   * Each array must end with an empty string, since the messages become warnings that clients
   * receive through onServiceUnavailable's readiness signal.
   */
  public final void onServiceFailed(String[] errorMsgs) {

    TextReport msgException = TextReport.fromLines(errorMsgs);
    System.out.println("Service failed: " + makeServiceMessage() + getFailedDependentsDescription());
    System.out.println(TextUtil.flattenLines(msgException));
    boolean report;
    synchronized (this) {
        report = getManager() != null;

    }

    if (report) {
      getManager().reportFailure(msgException);
    }

     addWarningMessages(errorMsgs);

     onServiceUnavailable();
  }


  /**
   * Passes this service to the manager's registerService.
   */
  protected final void onServiceNotResponding() {

    ServiceManager manager = getManager();

    manager.registerService(this);

  }


  /**
   * Lists every attached target that is currently unavailable, removable ones included. Example:
   * "Dependents not available: A B ".
   */
  private String getFailedDependentsDescription() {
    StringBuffer message = new StringBuffer();

    message.append("Dependents not available: ");

    Iterator componentIterator = _dependants.iterator();
    while (componentIterator.hasNext()) {
      ComponentAttachment component = (ComponentAttachment) componentIterator.next();
      if (!component.getTarget().isServiceAvailable()) {
        message.append(component.getTarget().getName());
        message.append(" ");
      }
    }

    return message.toString();
  }


  /**
   * Removing the client first means that registering again with a new listener replaces the old
   * one instead of adding a second. A null listener counts the client but delivers it no events.
   */
  private synchronized void addClient(Object client, ServiceClientListener listener) {
    if (client == null) throw new NullPointerException();

    removeClient(client);
    _clients.add(client);

    if (listener != null) {
      _serviceStatusEventSupport.addListener(listener);
      _clientListeners.put(client, listener);
    }

  }


  /**
   * Returns whether the client was present; a null client raises NullPointerException.
   */
  private synchronized boolean removeClient(Object client) {

    if (client == null) throw new NullPointerException();

    Object listener = _clientListeners.get(client);
    if (listener instanceof ServiceClientListener) {
      _serviceStatusEventSupport.removeListener((ServiceClientListener) listener);
    }

    _clientListeners.remove(client);
    return _clients.remove(client);
  }


  private synchronized void removeAllClients() {
    _clients.clear();
    _clientListeners.clear();
    _serviceStatusEventSupport.clearListeners();
  }


  /**
   * Each iterator step is taken under the lock, but renewServiceInformation runs outside it, so a
   * dependant can call back into this service.
   */
  private void renewDependants() {

    Iterator componentIterator;
    synchronized (this) {
      // Obtain the components enumeration
      componentIterator = _dependants.iterator();
    }

    while (true) {
      ComponentAttachment component;
      synchronized (this) {
        if (!componentIterator.hasNext()) return;
        component = (ComponentAttachment) componentIterator.next();
      }
      if (component.getTarget() != null) {
        component.getTarget().renewServiceInformation();
      } else
        assert false;
    }
  }

  /**
   * The tracker is filled and started before any registration, because a dependant that is already
   * ready signals its listener synchronously inside registerServiceRequest.
   */
  private void demandDependantServices() {
    Set dependants = getUniqueDependants();

    if (_dependantsTracker != null) _dependantsTracker.cancel();
    _dependantsTracker = new DependantsTracker();
    for (Object dependant : dependants) {
      _dependantsTracker.add(dependant);
    }
    // This service is added to the tracker alongside its dependants.
    _dependantsTracker.add(this);
    _dependantsTracker.start();
    _dependantServiceListener = new DependantsEventListener(this, _dependantsTracker, this);

    for (Object aDependant : dependants) {
      ServiceHost dependant = (ServiceHost) aDependant;
      dependant.registerServiceRequest(this, _dependantServiceListener);
    }

  }


  private void makeNewTracker() {
    if (_dependantsTracker != null) _dependantsTracker.cancel();
    _dependantsTracker = new DependantsTracker();
  }


  /**
   * A HashSet removes repeated targets. Example: attachments A, B, A give {A, B}.
   */
  final Set getUniqueDependants() {

    // Add the dependants to a set to get a unique list
    Set dependantsSet = new HashSet();
    Iterator componentIterator;
    synchronized (this) {
      // Obtain the components enumeration
      componentIterator = _dependants.iterator();
    }

    while (true) {
      ComponentAttachment component;
      synchronized (this) {
        if (!componentIterator.hasNext()) break;

        component = (ComponentAttachment) componentIterator.next();
      }
      if (component.getTarget() != null) {
        dependantsSet.add(component.getTarget());
      } else
        assert false;
    }

    return dependantsSet;
  }


  /**
   * Releases each unique dependant once, even when it was attached several times.
   */
  private void releaseDependantServices() {

    // Set.add returns false for a target already handled, so deregisterServiceRequest runs once
    // per target.
    Set released = new HashSet();
    Iterator componentIterator;
    synchronized (this) {
      // Obtain the components enumeration
      componentIterator = _dependants.iterator();
    }


    while (true) {
      ComponentAttachment component;
      synchronized (this) {
        if (!componentIterator.hasNext()) return;
        component = (ComponentAttachment) componentIterator.next();
      }

      if (component.getTarget() != null) {
        ServiceHost dependant = component.getTarget();
        if (released.add(dependant)) dependant.deregisterServiceRequest(this);
      } else
        assert false;
    }
  }


  private synchronized boolean hasServiceWarnings() {
    if (_warningMessages.size() > 0)
      return true;
    else
      return false;
  }


  /**
   * Returns a copy, so callers cannot change the stored list.
   */
  private synchronized String[] getWarnings() {
    String[] strWarning = new String[_warningMessages.size()];
    strWarning = (String[]) _warningMessages.toArray(strWarning);
    return strWarning;
  }


  final synchronized boolean hasDependants() {
    if (_dependants.size() > 0)
      return true;
    else
      return false;
  }


  private synchronized boolean isServiceNeeded() {

    if (_clients.size() > 0)
      return true;
    else
      return false;
  }


  private void prepareService() {

    onPrepareService();
  }


  /**
   * Called only by the first registration of a start/stop cycle.
   */
  private void startService() {

    debugAddPendingSercie(this);
    boolean hasDependants;

    synchronized (this) {
      // Warnings from an earlier run are dropped, so clients see only the ones from this start.
      _warningMessages.clear();
      hasDependants = hasDependants();

    }

    if (this.shouldStartService()) {
      if (hasDependants) {
        demandDependantServices();
      } else {
        onPrepareService();
      }
    } else {
      // When the policy forbids starting, the service ends up ready but unavailable, and its
      // dependants are never demanded.
      onServiceUnavailable();
    }

  }


  /**
   * An always-available service ignores the manager policy; otherwise ManagerConfig.isStartAllowed
   * decides.
   */
  protected final boolean shouldStartService() {
    if (_alwaysAvailable || getManager() == null) return true;

    ManagerConfig config = getManager().getPolicy();
    return config.isStartAllowed();
  }


  /**
   * Resetting the started flag lets the next registerServiceRequest start the service again; the
   * cleared clients get no further events.
   */
  protected void stopService() {


    boolean hasDependants;

    synchronized (this) {
      // Record whether or not there are dependants
      hasDependants = hasDependants();

      // Remove all clients listening since service is being cancelled
      removeAllClients();
      _serviceReady = false;
      _serviceStarted = false;
      _serviceAvailable = false;
    }// end synchronized

    if (hasDependants) releaseDependantServices();


    onCancelService();
  }


  /** The clients' trackers wait till the service is ready again (DependantsEventListener's removed). */
  protected final void signalRemoved() {
    _serviceStatusEventSupport.fireRemoved();
  }


  /**
   * The manager is notified first; listeners then receive a copy of the warnings, or null when
   * there are none.
   */
  private void signalReadiness() {

    boolean hasWarnings;
    synchronized (this) {
      hasWarnings = hasServiceWarnings();
    }

    _manager.notifyServiceReady(this);

    if (hasWarnings) {
      String[] warnings = getWarnings();
      _serviceStatusEventSupport.fireChanged(warnings);
    } else
      _serviceStatusEventSupport.fireChanged(null);
  }


  /**
   * Warnings reported by dependants join this service's own list and reach its clients at the next
   * readiness signal.
   */
  private synchronized void handleDependantWarning(String[] msgsArray) {

    addWarningMessages(msgsArray);
  }


  /**
   * The completion event does not by itself mean every dependant is available, so availability is
   * checked again before preparing.
   */
  private void handleDependantsSuccess() {


    if (checkDependantServiceAvailability()) {
      onDependantsReady();
      onPrepareService();
    } else {

      onServiceFailed(SERVICE_UNAVAILABLE_MSG);
    }
  }


  private void handleDependantsFail(String[] msgsArray) {

    onServiceFailed(msgsArray);
  }


  /**
   * An empty list gives true. Example: A non-removable and available, B removable and unavailable
   * gives true; adding C, non-removable and unavailable, gives false.
   */
  private boolean checkDependantServiceAvailability() {
    // Only dependants that are not removable have to be available
    Iterator componentIterator;

    synchronized (this) {
      // Obtain the components enumeration
      componentIterator = _dependants.iterator();
    }// end synchronized


    while (true) {
      ComponentAttachment component;
      synchronized (this) {
        if (componentIterator.hasNext())
          component = (ComponentAttachment) componentIterator.next();
        else
          break;
      }// end synchronized

      if (component.isRemovable() == false) {
        if (component.getTarget().isServiceAvailable())
          continue;
        else
          return false;
      }
    }

    return true;
  }


  /**
   * Example: the name "Db" gives " service 'Db' ".
   */
  final String makeServiceMessage() {
    return " service '" + getName() + "' ";
  }


  /**
   * Types 0 and 1 return and types 2 and 5 break; an unknown type trips the assertion only when
   * assertions are enabled and is otherwise ignored.
   */
  public final void trackerEventArrived(final ProgressEvent event) {

    switch (event.getType()) {
      case 0:
        return;
      // All dependants have completed
      case 2:
        handleDependantsSuccess();
        break;
      // A dependant has failed
      case 5: {
        String[] msgs = event.getDetails();
        handleDependantsFail(msgs);
        break;
      }
      // A dependant reported warnings
      case 1: {
        String[] msgs = event.getDetails();
        handleDependantWarning(msgs);
        return;
      }
      default:
        assert false : this + makeServiceMessage() + " received unexpected dependant tracker event " + event.getType();
    }// end switch
  }


  private static void showDebugDependantReadiness() {

  }


  /** A report's lines as warnings. */
  protected final void addWarningMessages(TextReport report) {
    // The formatted lines have to end with an empty string as well.
    addWarningMessages(TextReport.formatBuffer(report));
  }

  /**
   * Messages are appended in order and kept until the next startService clears them.
   */
  public final synchronized void addWarningMessages(String[] warnings) {

    // Sanity check: Warning messages should end with blank string
    assert (warnings[warnings.length - 1].equals("")) : "Warning Messages need to end with a blank string\n" + Arrays.asList(warnings);
    _warningMessages.addAll(Arrays.asList(warnings));

  }


  // Once set, the service stays available even when it could not be started
  protected final void setAlwaysAvailable() {
    _alwaysAvailable = true;
  }

  /**
   * Throws IllegalStateException, naming the service, instead of returning null.
   */
  private ServiceManager getManager() {
    if (_manager == null) {
      throw new IllegalStateException("Manager not set for service '" + getName() + "'");
    }

    return _manager;
  }


  /**
   * Debug tree updates are posted to the Swing event thread and do nothing while the flag is off.
   */
  private static void debugRemovePendingService(final AbstractService _this) {
    if (!_debugServiceReady) return;

      SwingUtilities.invokeLater(new ServiceRemovedTask(_list,_this));

  }


  private static void debugAddPendingSercie(AbstractService _this) {

    if (!_debugServiceReady) return;

    SwingUtilities.invokeLater(new ServiceAddedTask(_list, _this));
  }


  /**
   * Builds the frame once, on first use, and afterwards only shows it or hides it according to the
   * flag.
   */
  private static void createServiceReadyFrame() {
    if (_debugServiceReady) {
      if (_serviceReadyFrame == null) {
        _serviceReadyFrame = new JFrame();
        _serviceReadyFrame.setSize(300, 800);
        JScrollPane scroller = new JScrollPane(_tree);
        _tree.setModel(_list);
        _serviceReadyFrame.getContentPane().add(scroller);
      }

      _serviceReadyFrame.setVisible(true);
      return;
    }

    if (_serviceReadyFrame != null) _serviceReadyFrame.setVisible(false);
  }


  /**
   * Flips the flag, saves it through ResourceType.setFlag, and shows or hides the frame to match.
   */
  public static void startDebugServiceComplete() {
    ResourceType.setFlag(PreferenceKey.debugServiceReady, _debugServiceReady = !_debugServiceReady);
    createServiceReadyFrame();
  }

}
