/*
 * Sends request messages over a connection and closes it.
 */
package wmt.common.app;

import java.io.IOException;

public interface MessageChannel
{
    public void send(RequestMessage message) throws IOException;
    public void close();
}
