/*
 * Base for terminal tasks, run as state machines, that open terminal connections through
 * ConnectionManager and listen to them as a TransactionListener. Suspend, reset and any connection
 * status other than UP become handleState calls with -3, -2 and -1. Each new connection request
 * first detaches from the previous request and releases the held connection. Commit, failed commit
 * and rollback do the same cleanup before reporting. Subclasses store the connection itself
 * through setConnection, and it is released only once a request has been made.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ConnectionException;

/*
 * Base class for terminal tasks that react to connection status changes.
 */
public abstract class ConnectionAwareTerminalTask extends AbstractStateMachine implements TransactionListener
{
   private Source        connection      = null;
   private AddressBearing terminalModel;
   private AddressBearing  terminalSource;
   private int           retryCount      = 0;
   private TerminalConnection pendingRequest;
   
   public ConnectionAwareTerminalTask(String name,
                                      AddressBearing source,
                                      AddressBearing model)
   {
      super(name);
      Preconditions.checkNoNulls(model, source);
      terminalModel = model;
      terminalSource = source;
   }
   
   /**
    * Final, so subclasses cannot supply a start step; a call fails with AssertionError when
    * assertions are enabled and does nothing otherwise.
    */
   protected final void onStart()
   {
      assert false;
   }
   
   protected final void onSuspend()
   {
      handleState(-3);
   }
   
   protected final void onReset()
   {
      handleState(-2);
   }
   
   protected abstract void handleState(int state);

   protected final void commitChanges()
   {
      cancelPendingRequest();
      releaseConnection();
      // The listener is removed and the connection released before notifyEvent, so later status
      // changes no longer reach handleState.
      notifyEvent();
   }
   
   protected final void onCommitFailed(String description)
   {
      cancelPendingRequest();
      releaseConnection();
      // Reports a two-line message: a fixed first line, then the description prefixed with a dash.
      notifyStopped(new String[] 
      {
         "Failed to commit changes to the terminal.",
         "- " + description,
      });
   }
   
   protected final void rollbackChanges()
   {
      cancelPendingRequest();
      releaseConnection();
   }

   protected final TerminalConnection getCurrentConnection() throws ConnectionException
   {
      return requestConnection(getTerminalSource());
   }
   
   protected final TerminalConnection getSavedConnection() throws ConnectionException
   {
      return requestConnection(terminalModel.getAddress());
   }
   
   protected final boolean hasConnectionChanged()
   {
      // Compares the source's current address with the model's address using equals; true means
      // getCurrentConnection and getSavedConnection target different addresses.
      if (getTerminalSource().equals(terminalModel.getAddress()))
         return false;

      return true;
   }
   
   protected final void setRetryCount(int count)
   {
      // Locks the same monitor as the synchronized getter, so reads and writes of retryCount are
      // serialized.
      synchronized (this)
      {
         retryCount = count;
      }
   }
   
   protected final synchronized int getRetryCount()
   {
      return retryCount;
   }
   
   protected final void setConnection(Source connection)
   {
      this.connection = connection;
   }
   
   protected final Source getConnection()
   {
      return connection;
   }
   
   private void releaseConnection()
   {
      // Needs both a request made and a connection held; a failure inside release is ignored and
      // the field is cleared either way.
      if (pendingRequest != null && connection != null)
      {
         try
         {
            TerminalConnection.release(connection);
         }
         catch (Exception ex)
         {
         }
         connection = null;
      }
   }
   
   private void cancelPendingRequest()
   {
      // The reference is kept after the listener is removed, so a following releaseConnection
      // still sees a request and releases the connection.
      if (pendingRequest != null)
      {
         pendingRequest.removeListener(this);
      }
   }
   
   private TerminalConnection requestConnection(RemoteService source) throws ConnectionException
   {
      // The old request is detached and the old connection released before the new request
      // replaces pendingRequest; the returned request already has this task as listener.
      cancelPendingRequest();
      releaseConnection();
      pendingRequest = ConnectionManager.getInstance().connect(source);
      pendingRequest.addListener(this);
      return pendingRequest;
   }
   
   private RemoteService getTerminalSource()
   {
      return terminalSource.getAddress();
   }
   
   public final void onStateChange(ConnectionEvent status)
   {
      ConnectionState state = status.getState();
      // Any state other than UP calls handleState(-1), and repeated events call it again each
      // time.
      if (state != ConnectionState.UP)
      {
         new StringBuffer().append("Connection status changed to ").append(state).toString();
         
         handleState(-1);
      }
   }
}
