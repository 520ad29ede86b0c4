/*
 * Wraps a byte array so that it compares and hashes by content and prints as hex.
 */
package unnamed;

import java.util.Arrays;

/**
 * A class to represent a byte array as a single value.
 */
public final class ByteArrayValue {
  /**
   * Holds the caller's array itself, so later changes to that array change equality and hash.
   */
  private byte[] bytes;

  public ByteArrayValue(byte[] b) { bytes = b; }

  public final boolean equals(Object o) {
    if (!(o instanceof ByteArrayValue)) return false;
    final ByteArrayValue rhs = (ByteArrayValue)o;
    // Arrays.equals treats two null arrays as equal, so two wrappers of null match.
    if (Arrays.equals(bytes, rhs.bytes)) return true;
    return false;
  }

  public final int hashCode() {
    return Arrays.hashCode(bytes);
  }

  public final byte[] getBytes() { return bytes; }

  public final String toString() {
    return TextUtil.toHex(bytes);
  }
}
