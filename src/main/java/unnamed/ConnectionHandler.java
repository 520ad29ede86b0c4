/*
 * Reads framed protocol messages from a markable stream on a dedicated reader thread.
 * processMessages marks the stream, reads a header, and either builds, reads and dispatches a
 * message registered for that id, or rewinds and skips it. The loop ends only through an
 * exception: handleError logs it unless close was called, dumping the marked bytes for protocol
 * errors, then runs ConnectionLostTask on the event thread. addMessage may only be used before
 * start.
 */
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

public final class ConnectionHandler
{
    private final MarkableInputStream bufferedInput;
    private final MessageDispatchRegistry registry;
    private final Thread readerThread;
    /**
     * Filled by addMessage, and only before the reader thread runs.
     */
    final List pendingMessages = new ArrayList();
    private volatile boolean closed = false;
    /**
     * Only the reader thread writes this; it is volatile so that getMessageCount sees a current
     * value from other threads.
     */
    private volatile int messageCount;
    
    public ConnectionHandler(MarkableInputStream input, MessageDispatchRegistry dispatchRegistry)
    {
        this.bufferedInput = input;
        this.registry = dispatchRegistry;
        // The thread is created here but does nothing until start is called.
        this.readerThread = new Thread(new ReaderTask(this), "IncomingConnection");
    }
    
    public final void start()
    {
        this.readerThread.start();
    }
    
    public final void processMessages()
    {
        ProtocolMessage decoder = new ProtocolMessage(this.registry);
        
        try
        {
            while (true)
            {
                this.bufferedInput.setBlocking(false);
                // marked so an unknown message can be skipped or dumped after an error
                this.bufferedInput.mark(1600);
                
                decoder.readHeader(this.bufferedInput);
                
                Integer messageId = decoder.getMessageId();
                
                if (this.registry.contains(messageId))
                {
                    ProtocolMessage message = this.registry.create(messageId);
                    message.copyHeader(decoder);
                    
                    ReadResult status = message.read(new DataInputStream(this.bufferedInput), message.getContext());
                    
                    // A message whose read does not report completion is counted but not
                    // dispatched.
                    if (status.isComplete())
                        this.registry.dispatch(message);
                }
                else
                {
                    this.bufferedInput.setBlocking(false);
                    // skipBytes rewinds to the mark first, so the length is counted from the start
                    // of the header.
                    skipBytes(decoder.getLength());
                }
                this.messageCount++;
            }   
        }
        catch(SocketException e)
        {
            handleError(e);
        }
        catch(Exception e)
        {
            handleError(e);
        }
    }
    
    private void handleError(Exception error)
    {
        ConnectionFailure status = ConnectionFailure.fromException(error);
        
        // After close, failures are no longer logged, but the connection-lost task still runs.
        if (! this.closed)
        {
            if (status.isProtocolError())
                reportProtocolError(error);
            else
                System.out.println("Connection Lost: " + status.toString());
        }
        
        try
        {
            // Blocks the reader thread until the task has finished on the Swing event thread.
            EventQueue.invokeAndWait(new ConnectionLostTask(this, status));
        }
        catch(InterruptedException e1)
        {
            e1.printStackTrace();
        }
        catch(InvocationTargetException e2)
        {
            e2.printStackTrace();
        }
    }
    
    private void skipBytes(int skipCount) throws IOException
    {
        this.bufferedInput.reset();
        
        int remaining = skipCount;
        
        // The loop body runs at least once. When skip returns zero, a single read tells end of
        // stream (EOFException) from a byte that can be counted.
        do
        {
            long skipped = this.bufferedInput.skip(remaining);
            
            if (skipped > 0)
                remaining -= skipped;
            else if (this.bufferedInput.read() == -1)
                throw new EOFException();
            else
                remaining--;
        }
        while(remaining > 0);
    }
    
    private void reportProtocolError(Exception protocolError)
    {
        PrintStream out = System.out;
        out.println("Protocol Error: " + protocolError.getMessage());
        
        try
        {
            dumpCurrentTransaction();
        }
        catch(IOException error)
        {
            out.println(" -- Failed to dump current transation --");
        }

        protocolError.printStackTrace(out);
    }
    
    private void dumpCurrentTransaction() throws IOException
    {
        // Prints up to 1000 bytes from the mark, each as lowercase hex padded with '0' to two
        // characters. A newline follows every 32 bytes, because (byteCount & 0x1f) is zero at
        // multiples of 32.
        this.bufferedInput.reset();
        
        int byteCount = 0;
        int nextByte = this.bufferedInput.read();
        
        while ((nextByte != -1) && (byteCount < 1000))
        {
            String decimal = String.valueOf(nextByte & 0xff);
            BigInteger bigNum = new BigInteger(decimal);
            
            String hexValue = bigNum.toString(16);
            String byteName = TextUtils.pad(hexValue, 2, '0', true);
            
            System.out.print(byteName + " ");
            
            nextByte = this.bufferedInput.read();
            byteCount++;
            
            if ((byteCount & 0x1f) == 0)
                System.out.println();
        }
    }
    
    public final void addMessage(OutgoingMessage message)
    {
        // With assertions enabled, this fails once the reader thread is running.
        assert (! this.readerThread.isAlive());

        this.pendingMessages.add(message);
    }
    
    public final void close()
    {
        this.closed = true;
    }
    
    public final int getMessageCount()
    {
        return this.messageCount;
    }
}
