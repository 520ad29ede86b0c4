package unnamed;

import java.awt.EventQueue;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

/**
 * An object that eagerly parses and processes transactions from a connection.
 *
 *
 */
public final class ConnectionReader
{
    /**
        The input stream to read from
     */
    private final ConnectionInputStream input;

    /**
        The protocol through which events are read
     */
    private final Protocol protocol;

    /**
        List of event handlers for this connection
     */
    final List handlers=
            new ArrayList();
    
    /**
     * The thread which handles reading in from the socket
     */
    private final Thread thread;

    /**
     * Keep track of the number of messages on this connection. 
     */
    private volatile int messageCount;

    /**
     * Flag to set if the connection gets closed on purpose.
     */
    private volatile boolean closed;
    
    /**
    	Creates an object to eagerly parse and process transactions from an
    	existing connection.

        @param      input
                    the stream of connection traffic

        @param      protocol
                    the protocol for initial parsing of connection traffic
     */
    public ConnectionReader(
        ConnectionInputStream input,
        Protocol protocol)
    {
        closed =false;
        this.input=
            input;
        this.protocol=
            protocol;
        // The thread is only created here. start() runs it, and handlers have to be added before
        // that.
        this.thread=
            new Thread(new ReaderTask(this),"IncomingConnection");
    }

    public final void start()
    {
        this.thread.start();
    }

    /**
        Reads all available messages.
     */
    public final void readMessages()
    {
        // One header transaction is reused for every message read.
        final ProtocolMessage inputHeader=
            new ProtocolMessage(protocol);
        try
        {
            // This loop ends only by an exception. close() just sets a flag that handleError
            // reads.
            while (true)
            {
                // Wait for the input
                input.awaitInput(false);

                // Read the header for this message
                input.mark(1600);
                // The mark set just above lets skipBytes and dumpBytes reset to the start of this
                // header. By the InputStream mark contract, that reset holds only while no more
                // than 1600 bytes have been read since the mark.
                inputHeader.readHeader(input);

                // Read the body of the message, if it is recognized
                final Integer type=
                    inputHeader.getType();
                if (protocol.isKnownType(type))
                {
                    // Read out the body of the message
                    final ProtocolMessage transaction=
                        protocol.getTransaction(type);
                    // The header is copied so the pooled transaction knows its own body length.
                    transaction.copyHeader(inputHeader);
                    final Interpreter interpreter=
                        transaction.readBody(
                            new DataInputStream(input),
                            transaction.getBodyLength());

                    // Can we  re-use this interpreter? If yes, place it back in the pool
                    if (interpreter.isReusable())
                    {
                        // Only transactions whose interpreter is reusable go back to the pool.
                        protocol.recycle(transaction);
                    }
                }
                else
                {
                    // throw away the data that is not recognized
                    input.awaitInput(false);
                    // skipBytes first resets to the mark, so the count is measured from the start
                    // of the header, not the end.
                    skipBytes(inputHeader.getMessageLength());
                }
                // Unknown messages are counted as well as known ones.
                ++messageCount;
            }
        }
        catch (final SocketException exc)
        {
            handleError(exc);
        }
        catch (Exception exc)
        {
            handleError(exc);
        }        
    }

    /**
     * Run by the reader when we get an exception reading the stream.  We 
     * determine if we stopped reading on purpose, or there was an error
     * communicating.
     * 
     * @param exc   The exception thrown.
     */
    private void handleError( final Exception exc )
    {
        // determine why we stopped reading
        final ConnectionState state =
            ConnectionState.fromException(exc);

        // Errors are reported only when the connection was not closed on purpose. The
        // lost-connection task below runs in both cases.
        if (!closed)
        {
            // if this inherits from the base class for protocol corruptions
            if ( state.isCorrupt() )
            {
                reportProtocolError(exc);
            }
            else
            {
                // We most likely got closed
                System.out.println("Connection Lost: " +
                   state.toString() );
            }
        }
        
        try
        {
            // Blocks the calling thread until the task has finished on the event dispatch thread.
            // By the Swing contract, calling this from that thread throws an Error.
            EventQueue.invokeAndWait(
				new ConnectionLostTask(this, state));
        }
        catch(InterruptedException expt)
        {
            expt.printStackTrace();
        }
        catch(InvocationTargetException expt)
        {
            expt.printStackTrace();
        }
    }

    /**
        Skips the given number of bytes in the input stream.

        @param      count
                    the number of bytes to skip
     */
    private void skipBytes(int count)
        throws IOException
    {
        input.reset();


        // Skip the given number of bytes
        long skipped;
        do
        {
            // skip may skip fewer bytes than asked, or none, so the loop repeats until the whole
            // count is used up.
            if ((skipped=input.skip(count))>0)
            {
                count-=skipped;
            }
            else if (input.read()==-1)
            {
                throw new EOFException();
            }
            else
            {
                --count;
            }
        }
        while (count>0);
    }

    private void reportProtocolError(Exception e)
    {
        final PrintStream out=
            System.out;
        out.println("Protocol Error: "+e.getMessage());
        try
        {
            dumpBytes();
        }
        catch (IOException exc)
        {
            out.println(" -- Failed to dump current transation --");
        }
        e.printStackTrace(out);
    }

    private void dumpBytes() throws IOException
    {
        // Dumps from the marked header onwards, at most 1000 bytes.
        input.reset();
        int character;
        int bytesRead=
            0;
        while ((character=input.read())!=-1&&bytesRead<1000)
        {
            // Each byte is printed as two hex digits, so 10 prints as "0a".
            final String hex=
                new BigInteger(String.valueOf(character&0xff)).toString(16);
            System.out.print(TextUtil.pad(hex,2,'0',true)+" ");
            ++bytesRead;
            // Starts a new line after every 32 bytes.
            if ((bytesRead&31)==0)
            {
                System.out.println();
            }
        }
    }
    
    /**
		Adds a transaction listener to this connection.
		<br>
		This method should only be called while the reader thread is not
		running.
		
        @param      handler
                    the message listener
     */
    public final void addHandler(TransactionListener handler)
    {
        // Checked only when assertions are enabled. The handler list is not synchronised with the
        // reader thread.
        assert !this.thread.isAlive();
        this.handlers.add(handler);
    }

    public final void close()
    {
    	closed=true;
	}
	
    /**
     * Accessor to get the number of messages on this connection. 
     *  
     * @return  The number of messages on this connection.
     */
    public final int getMessageCount()
    {
        return this.messageCount;
    }

}
