package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 
 * Representation of an InstanceOID. This has to be 30 bytes in
 * length, and terminated by a 0 byte, followed by zero fill.
 */
public class InstanceOid extends SerializableState {
  /**
   * Holds at most 30 component bytes, ending at the first zero byte.
   */
  protected byte bytes[] = null;

  /** Creates an empty instance oid. */
  public InstanceOid() {
  }

  /** 
   * Creates an InstanceOID from a byte array which is length
   * 30 and properly marshalled.
   */
  public InstanceOid(final byte[] inBytes) {
    // Only the final byte is checked, and only when assertions are enabled.
    assert inBytes[inBytes.length - 1] == 0;

    bytes = inBytes;
  }

  /**
   * Serialises this object
   * @param d The java.io.DataOutputStream on which to write
   * @throws IOException If the object cannot be serialised
   */
  final void writeState(DataOutputStream d) throws java.io.IOException {
    // Type tag 2, which readState requires.
    d.writeByte(2);

    // Writes bytes up to and including the first zero, at most 30, with no fill after it. Example:
    // {1,3,6,0,...} writes the tag plus 4 bytes.
    for (int i = 0; i < 30; i++) {
      final byte b = (bytes == null) ? 0 : bytes[i];
      d.writeByte(b);
      if (b == 0) {
            break;
        }
      }
  }

  void readState(DataInputStream d) throws java.io.IOException {   
    final byte instanceType = d.readByte();
    if (instanceType != 2) {
      throw new IOException(" Wrong Instance TYPE " + instanceType
          + " received by InstanceOid ");    
    }
    
    // make a byte array
    bytes = new byte[30];
    // Reading stops after the terminator, and the rest of the array stays zero.
    for (int i = 0; i < 30; i++) {
      bytes[i] = d.readByte();
      if (bytes[i] == 0) {
            break;
        }
    }
  }

  /** True if this oid has no components. */
  public final boolean isEmptyState() { 
    boolean empty = true;
    if (bytes != null) {
      // A null array and a leading zero both count as empty.
      empty = (bytes[0] == 0);
    }
    return empty;
  }
  
  /**
   * @return String representation of this InstanceOid using '.' as
   *         separator between each component. The value returned by this
   *         function doesn't contain the trailing '.', '0'.
   */
  public String toString() {
    StringBuffer result = new StringBuffer();
    for (int i = 0; (bytes != null) && (i < 30) && (bytes[i] != 0); i++) {
      if (i > 0) {
            result.append('.');
        }
      // Bytes are appended as signed decimals. Example: {1,3,6,0} gives "1.3.6".
      result.append(bytes[i]);
    }

    return result.toString();
  }

  /**
   * Returns the integer array of the components.
   * @return the components of this InstanceOid
   */
  public final int[] getComponents() {
    // length() counts the terminator, so subtracting one leaves only the components.
    int[] components = new int[Math.max(length() - 1, 0)];
    for (int i = 0; i < components.length; i++) {
      components[i] = bytes[i];
    }

    return components;
  }

  // number of components plus the terminating zero, or 0 when empty
  private int length() {    
    int len = 0;
    int i = 0;
    if (isEmptyState()) {
      return 0;
    }

    for (i = 0; (i < 30) && (bytes[i] != 0); i++) {
      // find the terminating zero
    }

    if (!isEmptyState()) {      
      // If none of the 30 bytes is zero, i is 30 and len becomes 31.
      len = i+1;
    }

    return len;
  }

  /**
   * Returns true, if the specified object refers to the same
   * component as represented by this object.
   * @param obj the object to compare to
   */ 
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof InstanceOid)) {
      return false;
    }

    InstanceOid that = (InstanceOid) obj;

    int len = that.length();
    if (length() != len) {
      return false;
    }

    // compare the components before the terminating zero
    for (int i = 0; i < len - 1; i++) {
      if (bytes[i] != that.bytes[i]) {
            return false;
        }
    }

    // bytes array is equal so the objects are equal.
    return true;
  }

  public int hashCode() {
    // Built from the same components that equals compares, so the hash agrees with equals.
    return toString().hashCode();
  }
}
