/*
 * Base for state objects that write themselves to and read themselves back from data streams,
 * report whether they are empty and supply their own toString.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class SerializableState
{
    abstract void writeState(final DataOutputStream out) throws IOException;
    
    abstract void readState(final DataInputStream in) throws IOException;
    
    abstract boolean isEmptyState();
    
    public abstract String toString();
}
