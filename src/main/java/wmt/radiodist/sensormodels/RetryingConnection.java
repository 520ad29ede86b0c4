/*
 * Keeps one request open on the shared radio connection for a channel and reopens it after
 * failures. start sets started and connects. connect fetches a connection from ConnectionManager,
 * registers this object for failures, gives the listener a fresh ReplyBuffer, and sends either a
 * continuous or a timed request. A missing connection, a send error or a reported failure goes
 * through scheduleRetry, which disconnects and starts a 5-second retry timer. Shared fields are
 * read and written under the object's lock, while sends and cancels run outside it.
 */
package wmt.radiodist.sensormodels;

import javax.swing.Timer;

import unnamed.Preconditions;
import unnamed.Failure;
import unnamed.FailureListener;
import unnamed.PendingRequest;
import unnamed.Precondition;
import unnamed.Priority;
import unnamed.RadioConnection;
import unnamed.ReplyBuffer;
import unnamed.RequestMode;

import wmt.common.framework.ConnectionManager;
import unnamed.DataContext;
import wmt.common.framework.Keyed;

public final class RetryingConnection extends RadioChannelBase implements FailureListener {

	private PendingRequest request = null;
	private ReplyBuffer replyBuffer = null;
	private RadioConnection connection = null;
	private RadioMessageHandler messageHandler =
		new RadioMessageHandler(this);

	ReplyListener listener = null;
	/**
	 * Duration of timed requests, used only while polling is disabled; it is set from the poll
	 * index.
	 */
	private int timeout = 0;
	boolean started = false;
	Timer retryTimer = null;
	private boolean enabled = false;
	private boolean dirty = false;

	public RetryingConnection(ReplyListener listener_, ChannelBinding binding_, DataContext configSource, Keyed config) {
		super(configSource, config, binding_);
		Preconditions.checkNoNulls(listener_, binding_);
		listener = listener_;
		// javax.swing.Timer counts in milliseconds, so the delay is 5 seconds.
		retryTimer = new Timer(5000, new RetryTimerAction(this));
	}

	public final synchronized void setTimeout(int poll_i_) {
		// Negative indexes are rejected; zero is allowed.
		Precondition.check(poll_i_ >= 0);
		timeout = poll_i_;
	}

	public final synchronized void setEnabled(boolean enable_) {
		enabled = enable_;
	}

	private synchronized boolean isEnabled() {
		return enabled;
	}

	public final void start() {
		synchronized (this) {
			started = true;
		}
		connect();
	}

	public final void stop() {
		synchronized (this) {
			started = false;
			retryTimer.stop();
		}

		disconnect();
	}

	final void connect() {
		RadioConnection newConn_ = ConnectionManager.getInstance().getConnection();
		synchronized (this) {
			connection = newConn_;
		}

		if (newConn_ != null) {
			// Removing before adding means that reconnecting to the same connection does not add
			// this listener a second time.
			newConn_.removeFailureListener(this);
			newConn_.addFailureListener(this);
		} else {
			scheduleRetry();
			return;
		}

		ReplyBuffer workbuffer_ = null;
		synchronized (this) {
			// Each connect gets a new buffer, which is handed to the listener before the request
			// is sent.
			replyBuffer = new ReplyBuffer();
			listener.setBuffer(replyBuffer);
			workbuffer_ = replyBuffer;
		}
		try {
			RadioConnection workconnection_ = null;
			RadioMessageHandler workHandler_ = null;
			PendingRequest req_;

			synchronized (this) {
				workHandler_ = messageHandler;
				workconnection_ = connection;
			}

			// Enabled polling sends a continuous request, and disabled polling sends a timed one
			// bounded by timeout.
			if (isEnabled()) {
				req_ =
					workconnection_.send(
						workHandler_,
						null,
						workbuffer_,
						RequestMode.continuous(Priority.NORMAL));
			} else
				req_ =
					workconnection_.send(
						workHandler_,
						null,
						workbuffer_,
						RequestMode.timed(Priority.NORMAL, timeout));

			synchronized (this) {
				request = req_;
			}

		} catch (Exception e) {
			scheduleRetry();
		}

		boolean stopped_;
		synchronized (this) {
			// If stop ran while connect was working, started is now false and the fresh request is
			// cancelled at once.
			stopped_ = !started;
		}
		if (stopped_)
			disconnect();
	}

	/**
	 * Does nothing until a connection or request exists. Errors while cancelling are ignored.
	 */
	private void disconnect() {
		boolean ok_ = false;
		synchronized (this) {
			if (request != null || connection != null)
				ok_ = true;
		}

		if (ok_) {
			try {
				RadioConnection workconnection_ = null;
				PendingRequest workrequest_ = null;
				synchronized (this) {
					workconnection_ = connection;
					workrequest_ = request;
				}

				// The request is cancelled only when a connection is held, and it is cancelled
				// before this object stops listening for failures.
				if (workconnection_ != null) {
					if (workrequest_ != null)
						RadioConnection.cancel(workrequest_);
					workconnection_.removeFailureListener(this);
				}
			} catch (Exception e) {
			}
		}
	}

	public final void scheduleRetry() {
		// Tearing down first means the retry starts from a fresh connect.
		disconnect();

		synchronized (this) {
			retryTimer.start();
		}
	}

	public final void onFailure(Failure bt_) {
		// A null failure is rejected before any retry is scheduled.
		Preconditions.checkNoNulls(bt_);

		scheduleRetry();
	}

	// Called by the retry timer; reconnects only while the connection is started.
	void retry() {
		boolean started_;
		synchronized (this) {
			// A Swing timer repeats by default, so it is stopped here; a failing connect starts it
			// again through scheduleRetry.
			retryTimer.stop();
			started_ = started;
		}
		if (started_)
			connect();
	}

}
