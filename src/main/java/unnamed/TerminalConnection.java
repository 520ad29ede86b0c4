package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import wmt.common.app.RadioConnection;
import wmt.common.framework.ConnectionException;

/**
 * This class represents a socket connection to a terminal. It tries SSL first and
 * falls back to a plain socket. Messages are written through requests and read
 * by a reader.
 */
public final class TerminalConnection implements Connection 
{	
	public static final ColumnInfo logSetting = new ColumnInfo(10000, "log on/off", -1, true);

	/** Creates a shared encoder for all events through this connection **/
	private final MessageEncoder encoder = new MessageEncoder();

	private Socket socket = null;
	private final InetAddress address;
	private final int plainPort;
	private final int sslPort;
	private ConnectionState state = ConnectionState.WAITING;
	private OutputStream output;
	private ConnectionReader receiver;
	private final List listeners = new ArrayList();
	private int pendingCount = 0;

	//{ContextHolder} - requests queued if the request could not be created
	final List deferred = new ArrayList();

	/**
	 * This initializes the connection.
	 */
	public TerminalConnection(final InetAddress address, final int plainPort, final int sslPort)
	{
		this.address = address;
		this.plainPort = plainPort;
		this.sslPort = sslPort;
	}


	public final void connect() throws ConnectionException
	{
		try
		{
			RadioConnection radio = new RadioConnection(address);

			try
			{
				radio.open();

				//SSL client mode
				TrustManager[] trustManagers = new TrustManager[] {new NullTrustManager(this)};

				final SSLContext sc = SSLContext.getInstance("TLS");
				sc.init(null, trustManagers, new SecureRandom());
				SSLSocketFactory factory = sc.getSocketFactory();

				try
				{
					socket = null;
					socket = factory.createSocket(address, sslPort);
					((SSLSocket)socket).startHandshake();
				}
				catch(Exception x)
				{
					if(socket != null)
					{
						closeQuietly(socket);
					}

					// fall back to a plain socket
					socket = new Socket(address, plainPort);
				}

				socket.setTcpNoDelay(false);
				socket.setSoTimeout(10*60*1000);

				final ConnectionInputStream da = new ConnectionInputStream(new BufferedInputStream(socket.getInputStream()));
				output = new BufferedOutputStream(socket.getOutputStream(), 1024);
				receiver = new ConnectionReader(da, encoder);

				receiver.addHandler(new UpdateRelay(this));
				receiver.start();

			}
			finally
			{
				radio.close();
			}

			this.setState(ConnectionState.WAITING);

			Transaction test = new Transaction();
			IntegerValue tag = new IntegerValue(DatabaseContext.DEFAULT, logSetting, new VersionNumber());
			tag.setIntValue(111111);
			test.addEntry(tag);

			Transaction reply = sendAndWait(test, RequestMode.of(RequestType.SET), 600000);

			if(!reply.isValid())
			{
				setState(ConnectionState.UP);
				return;
			}
		}
		catch(Exception e)
		{
			this.setState(ConnectionState.FAILED);

			if(socket != null)
			{
				if(receiver != null)
				{
					receiver.close();
				}

				closeQuietly(socket);
				socket = null;
			}

			throw new ConnectionException();
		}

		// report the hosts the terminal is connected to
		ClientConnectionReport usage = new ClientConnectionReport(this);
		String addresses = usage.discoverHosts();
		disconnect();
		throw new ConnectionException("Too many connections", 
										"The maximum number of connections to the terminal has been exceeded.\n" +
										"Try closing other connections to the terminal.\n\n" + 
										"The terminal is currently connected to the following hosts:" + 
										addresses + "\n");
	}

	/** Closes a socket that is given up; an error while closing is ignored. */
	private static void closeQuietly(Socket unused)
	{
		try
		{
			unused.close();
		}
		catch(IOException ignored)
		{
			//ignore
		}
	}

	/**
	 * This will disconnect the socket connection.
	 */
	public final void disconnect()
	{
		if(this.socket != null  && this.socket.isConnected())
		{
			Transaction test = new Transaction();
			IntegerValue tag = new IntegerValue(DatabaseContext.DEFAULT, logSetting, new VersionNumber());
			tag.setIntValue(222222);
			test.addEntry(tag);
	
			try
			{
				send(new NoOpListener(this), null, test, RequestMode.of(RequestType.SET));
			}
			catch(Exception e)
			{
				this.setState(ConnectionState.DISRUPTED);
			}
	
			receiver.close();
	
			Socket local = this.socket;
			this.socket = null;
	
			// Flush the output stream buffer and close the connection
			try
			{
				if(!local.isOutputShutdown() && !(local instanceof SSLSocket))
				{
					local.shutdownOutput();
				}

				Thread.sleep(500L);

				output.close();
				local.close();
			}
			catch(IOException ioe)
			{
				//ignore
			}
			catch(InterruptedException ie)
			{
				//ignore
			}
			catch(NullPointerException npe)
			{
				//ignore
			}

			this.setState(ConnectionState.DOWN);
		}

		listeners.clear();
	}

	/**
	 * This method will send a transaction to the server without waiting for a reply.
	 * It returns the created request, or <code>null</code> if none could be created.
	 */
	public final Source send(final SelectionListener owner, final TransactionListener listener,
									  final Transaction request, final RequestMode session)
	{
		if(request.hasObjects())
		{
			pendingCount++;
		}

		addListener(listener);

		PendingRequest reply = null;

		try
		{
			reply = createRequest(request, session);

			reply.write(owner, socket.getOutputStream());

			if(!request.hasObjects())
			{
				encoder.track(reply);
			}
		}
		catch(ProtectionException re)
		{
			this.setState(ConnectionState.OUT_OF_RESOURCES);
		}
		catch(IOException ioe)
		{
			this.setState(ConnectionState.DISRUPTED);
		}

		return reply;
	}

	/**
	 * This method will send a request to the server without waiting for a reply.
	 * If the request cannot be created yet, it is queued.
	 */
	public final void sendAsync(final SelectionListener owner,
		final TransactionListener listener,
		final Transaction request, final RequestMode session)
	{
		if(request.hasObjects())
		{
			pendingCount++;
		}

		addListener(listener);

		sendDeferred(new ContextHolder(new DelegatingListener(this, owner),
										  request, session));
	}

	/**
	 * Sends asynchronous message immediately, or puts on queue if the request
	 * could not be created
	 */
	void sendDeferred(final ContextHolder context)
	{
		try
		{
			final PendingRequest reply = createRequest(context.request, context.session);

			final OutputStream aTransmitter = socket.getOutputStream();
			reply.write(context.owner, aTransmitter);

			if(!context.request.hasObjects())
			{
				encoder.track(reply);
			}
		}
		catch(ProtectionException re)
		{
			// save for later
			deferred.add(context);
		}
		catch(IOException ioe)
		{
			this.setState(ConnectionState.DISRUPTED);
		}
	}

	/**
	 * Sends a transaction and waits up to the given time for the response before the
	 * process continues.
	 */
	public final Transaction sendAndWait(final Transaction request, final RequestMode session, final int millis)
	{
		final Object sync = new Object();
		SyncResponse response = new SyncResponse(sync);

		synchronized(sync)
		{
			this.send(response, null, request, session);

			try
			{
				sync.wait(millis);
			}
			catch(InterruptedException e)
			{
				Thread.currentThread().interrupt();
				return null;
			}
		}

		return response.getResponse();
	}

	/**
	 * Releases the given request, if any
	 */
	public static void release(final Source r)
	{
		if(r != null)
		{
			r.refresh();
		}
	}

	/**
	 * This method returns the remote address of this connection.
	 */
	public final InetAddress getAddress()
	{
		return address;
	}


	public final InetAddress getLocalAddress()
	{
		return socket.getLocalAddress();
	}


	/**
	 * This method creates a request object that is to be queued up to get sent to the network.
	 */
	private PendingRequest createRequest(final Transaction request,
			final RequestMode session) throws ProtectionException
	{
		return encoder.build(request, session);
	}

	public final void addHandler(final ToggleListener handler)
	{
		encoder.addHandler(handler);
	}

	/**
	 * This method will add listener to the network's list of listeners. This
	 * list will get iterated when the network state changes. If the listener is
	 * already added or is <code>null</code> then this does nothing.
	 */
	public final void addListener(final TransactionListener listener)
	{
		if(listener != null)
		{
			if(listeners.contains(listener))
			{
				return;
			}

			listeners.add(listener);
		}
	}

	/**
	 * This method will try to remove the given listener from the network
	 */
	public final void removeListener(final TransactionListener listener)
	{
		listeners.remove(listener);
	}

	/**
	 * Returns the current state of the connection.
	 */
	public final ConnectionState getState()
	{
		return state;
	}


	/**
	 * This method sets the state of the network and notify all listeners attached
	 * to this connection.
	 */
protected final void setState(final ConnectionState state) 
{ 
	this.state = state;
	ConnectionEvent event = new ConnectionEvent(this, state);

//copy the list because some listeners can remove themselves
	final ArrayList dup = new ArrayList(listeners); 
	for(final Iterator iter = dup.iterator(); iter.hasNext(); )
	{
		TransactionListener client = (TransactionListener) iter.next();
		client.onStateChange(event);
	}
}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString()
	{
		return super.toString() + " - " + "ipAddress = " + address;
	}

	/**
	 * This method returns the message count of the reader of this connection.
	 */
	public final int getReadCount()
	{
		return receiver.getMessageCount();
	}

	/**
	 * This method returns the number of sent transactions that carried objects.
	 */
	public final int getPendingCount()
	{
		return pendingCount;
	}

	public final boolean isBusy()
	{
		return encoder.isBusy();
	}

}
