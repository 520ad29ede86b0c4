/*
 * Holds a pending mode request made of a user role and a string, and writes it as a MODE packet at
 * the role's level. setValue stores the request and tells the host. commit marks the request valid
 * and notifies model listeners. A later setValue or readFrom clears that flag.
 */
package unnamed;

public final class ModeRequestModel
    extends wmt.common.framework.ServiceComponentBase
    implements ValueEditor, wmt.radiodist.sensormodels.SensorModel {
  private UserRole mode;
  private String value;
  private boolean pending = false;

  private SensorListener host;

  public ModeRequestModel(SensorListener host,
                          wmt.common.framework.ServiceDescriptor d) {
    super(d);
    this.host = host;
    // The host is notified during construction, while mode and value are still null.
    host.onSensorChanged(this);
  }

  public final void setValue(UserRole mode, String value) {
    // The VENDOR role is rejected. Any other role, including null, is accepted here.
    if (mode==UserRole.VENDOR) throw new java.lang.IllegalArgumentException();
    this.pending=false;
    this.mode=mode;
    this.value=value;
    host.onUpdate();
  }

  /**
   * True only between commit and the next setValue or readFrom.
   */
  public final boolean isValid() {
    return pending;
  }

  public final void writeTo(Transaction k) {
    DatabaseContext ri=
        DatabaseContext.forContext(wmt.common.framework.ComponentContext.MODE_REQUEST, true);

    // Needs setValue to have been called first, since mode starts as null and its getLevel is
    // read.
    Packet p = new Packet(ri, Attributes2.MODE, mode.getLevel());
    p.setString(value);
    k.addEntry(p);
  }

  public final void commit() {
    this.pending=true;
    notifyModelChangeListeners();
  }

  public final void readFrom(Transaction k) {
    // Reading does not use the transaction. It only clears the pending flag and notifies
    // listeners.
    pending=false;
    notifyModelChangeListeners();
  }
}
