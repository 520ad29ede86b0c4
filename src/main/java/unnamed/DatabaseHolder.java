/*
 * Contract for a managed value that holds a ProtocolObject, with a read-only flag and a wrote
 * notification. setDaBase may throw FrameworkException.
 */
package unnamed;

public interface DatabaseHolder extends ManagedValue {

  void setDaBase(ProtocolObject mo) throws wmt.common.framework.FrameworkException;

  ProtocolObject getDaBase(DatabaseContext applicationContext);

  void setReadOnly(boolean readOnly);

  boolean isReadOnly();

  void wrote();

}
