/*
 * Interface for a validatable model that accepts string or byte values per user role, reports a
 * size and can be flushed.
 */
package unnamed;

public interface CommandSink extends wmt.common.framework.ValidatableModel {
    void setStringValue(UserRole role, String value);

    void setBytesValue(UserRole role, byte[] value);

    int size();

    UserRole getTarget();

    void flush();
}
