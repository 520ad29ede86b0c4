package unnamed;

/**
 * Keeps the MIB version a module reports, which MibVersionField reads from the terminal.
 */
public interface MibAgent {
   /** @throws IllegalArgumentException if the version can't be taken */
   void setMibVersion(int version);
}
