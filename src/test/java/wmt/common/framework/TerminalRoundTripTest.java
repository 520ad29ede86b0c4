/*
 * Starts the terminal program as a separate JVM on four free ports and points the definitions
 * manager and connection settings at it. It checks that looking up SITE leaves exactly one
 * downloaded definitions file in the working directory, then sets SITE and reads it back with a
 * GET. Last, it checks that a request released before its reply is read never calls its callback.
 * The finally blocks close the connections on the event thread, kill the process and delete the
 * downloaded files.
 */
package wmt.common.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.jupiter.api.Test;

import unnamed.ColumnInfo;
import unnamed.DatabaseContext;
import unnamed.ObjectDefinitions;
import unnamed.ProtocolObject;
import unnamed.RemoteService;
import unnamed.RequestMode;
import unnamed.RequestType;
import unnamed.TerminalConnection;
import unnamed.TerminalStandIn;
import unnamed.Transaction;
import unnamed.VersionNumber;

/** Against the terminal stand-in (stubs/Terminal.java), started on free loopback ports. */
class TerminalRoundTripTest {

    @Test
    void definitionsAreReadAndASetValueComesBackFromAGet() throws Exception {
        // Four ports: HTTP for the definitions, the request port, a restore port, and the SSL
        // port, which only goes into a system property.
        int[] ports = TerminalStandIn.freePorts(4);
        int http = ports[0], requests = ports[1];
        Process terminal = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Terminal.java",
                                              "--port", "" + http, "--terminal-port", "" + requests, "--restore-port", "" + ports[2]).redirectErrorStream(true).start();
        try {
            // Reading one line of the merged output blocks until the process prints something, so
            // no connection is tried before the program has written its first line.
            new BufferedReader(new InputStreamReader(terminal.getInputStream())).readLine();
            System.setProperty("wmt.terminal.port", "" + requests);
            System.setProperty("wmt.terminal.sslport", "" + ports[3]);
            RemoteService address = new RemoteService("127.0.0.1");
            ObjectDefinitionsManager.getInstance().setPort(http);
            ObjectDefinitionsManager.getInstance().setServer(address);
            ColumnInfo site = ObjectDefinitions.getInstance().getObject("SITE");
            assertTrue(downloaded().length == 1);
            TerminalConnection connection = ConnectionManager.getInstance().connect(address);

            ProtocolObject set = ObjectDefinitions.createObjectType(site, new VersionNumber(), DatabaseContext.DEFAULT);
            set.setValue("Hilltop");
            assertFalse(connection.sendAndWait(new Transaction(set), RequestMode.of(RequestType.SET), 10000).isValid());
            ProtocolObject get = ObjectDefinitions.createObjectType(site, new VersionNumber(), DatabaseContext.DEFAULT);
            assertFalse(connection.sendAndWait(new Transaction(get), RequestMode.of(RequestType.GET), 10000).isValid());
            assertEquals("Hilltop", ObjectDefinitions.readObjectValue(get, site));

            // A request released while pending (a reader that stopped): its reply, read after, reaches no one. The
            // reply lock holds the reader back until the release is done.
            boolean[] heard = new boolean[1];
            // The callback sets heard; the release happens while REPLY_LOCK is held, so the reader
            // cannot deliver the reply between send and release.
            ServiceComponentBase.REPLY_LOCK.lock();
            try {
                TerminalConnection.release(connection.send(e -> heard[0] = true, null, new Transaction(get), RequestMode.of(RequestType.GET)));
            } finally {
                ServiceComponentBase.REPLY_LOCK.unlock();
            }
            // A further round trip on the same connection makes sure the earlier reply has been
            // read before heard is checked.
            assertFalse(connection.sendAndWait(new Transaction(set), RequestMode.of(RequestType.GET), 10000).isValid());
            assertFalse(heard[0]);
        } finally {
            try {
                java.awt.EventQueue.invokeAndWait(ConnectionManager.getInstance()::closeConnections);
            } finally {
                terminal.destroy();
                for (File f : downloaded()) {
                    f.delete();
                }
            }
        }
    }

    /** The definitions the program fetched, kept in its working directory. */
    private static File[] downloaded() {
        return new File(".").listFiles((dir, name) -> name.matches("objects-[0-9a-f]+\\.xml"));
    }
}
