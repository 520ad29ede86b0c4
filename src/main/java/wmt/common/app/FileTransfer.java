package wmt.common.app;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import unnamed.RemoteService;
import unnamed.TransferListener;

/**
 * Sends a configuration backup to the terminal's restore port, on a thread of its own: the file's
 * length (4 bytes), then the file. The terminal answers one byte: 0 when it takes the backup (it
 * then resets), else a failure text (2-byte length, UTF-8). The listener hears the progress in
 * percent, the end and a failure; a cancelled transfer tells it nothing more. The port is the one
 * the caller names (the terminal's, 26000) unless -Dwmt.restore.port names another (a stand-in).
 */
public final class FileTransfer
{
    private Socket socket;
    private TransferListener listener;
    private volatile boolean cancelled;

    public void connect(RemoteService address, int port) throws IOException
    {
        socket = new Socket(address.getInetAddress(), Integer.getInteger("wmt.restore.port", port));
    }

    public void setListener(TransferListener listener)
    {
        this.listener = listener;
    }

    public void send(RequestMessage message)
    {
        new Thread(new TransferTask(this, message), "Restore transfer").start();
    }

    void transfer(RequestMessage message)
    {
        try
        {
            byte[] content = message.getContent();
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            out.writeInt(content.length);
            for (int sent = 0; sent < content.length;)
            {
                int length = Math.min(8192, content.length - sent);
                out.write(content, sent, length);
                sent += length;
                out.flush();
                listener.progress(sent * 100 / content.length);
            }
            DataInputStream in = new DataInputStream(socket.getInputStream());
            int status = in.read();
            if (status == 0)
                listener.done();
            else
                listener.failed(status < 0 ? "The terminal closed the connection." : in.readUTF());
        }
        catch (IOException e)
        {
            if (!cancelled)
                listener.failed(e.getMessage());
        }
        finally
        {
            try
            {
                close();
            }
            catch (IOException e)
            {
            }
        }
    }

    public void cancel()
    {
        cancelled = true;
    }

    public void close() throws IOException
    {
        if (socket != null)
            socket.close();
    }
}
