/*
 * Holds the settings of one Ethernet port as a mutable value object. Enum-typed setters reject
 * null. The numeric setters throw IllegalArgumentException outside their ranges, and several of
 * them return whether the value changed. equals and hashCode cover the same 17 fields, so entries
 * can serve as map keys only while they are not modified.
 */
package unnamed;

public final class EthernetPortEntry implements Cloneable {
  /**
   * Position of the port. It appears in toString and is compared in equals.
   */
  private int index = 0;
  private PortSpeed speed =PortSpeed.DEFAULT;
  private EthernetSpeed duplex =EthernetSpeed.AUTO;
  private EthernetDuplex flowControl =EthernetDuplex.auto;
  private MdixMode portMode =MdixMode.auto;
  private boolean autoNegotiate =false;
  private boolean enabled =false;
  private boolean adminUp = true;
  /**
   * An empty label and description are the defaults. Both take part in equals and hashCode.
   */
  private String label = "";
  /**
   * Starts at the lowest value that setBitRate accepts.
   */
  private int bitRate = 64;
  private boolean tagged =false;
  private int mirrorIndex =0;
  private int vlanId =0;
  private int priority =0;
  private VlanTagMode tag =
    VlanTagMode.TRANSPARENT;
  private FilterSetting filter =FilterSetting.DEFAULT;
  private String description ="";

    public EthernetPortEntry() {
    }

    public final void setIndex(int index) {
      this.index = index;
    }
    public final PortSpeed getSpeed() {
      return this.speed;
    }
    public final void setSpeed(PortSpeed state) {
      // A null state throws NullPointerException, so this field stays non-null when set through
      // the setter.
      if (state==null)
        throw new NullPointerException();
      else
        this.speed = state;
    }
    public final EthernetDuplex getFlowControl() {
      return this.flowControl;
    }
    public final void setFlowControl(EthernetDuplex state) {
      if (state==null)
        throw new NullPointerException();
      else
        this.flowControl = state;
    }
    public final EthernetSpeed getDuplex(){
    return this.duplex;
    }
    public final void setDuplex(EthernetSpeed duplex) {
      if (duplex==null)
        throw new NullPointerException();
      else
        this.duplex = duplex;
    }
    public final MdixMode getPortMode() {
      return this.portMode;
    }
    public final void setPortMode(MdixMode pm) {
      if (pm==null)
        throw new NullPointerException();
      else
        this.portMode=pm;
    }
    public final boolean isAutoNegotiate() {
      return this.autoNegotiate;
    }
    public final void setAutoNegotiate(boolean autoNegotiate) {
      this.autoNegotiate = autoNegotiate;
    }

    public final int getBitRate() {
      return this.bitRate;
    }
    public final void setBitRate(int bitRate) {
      // The accepted range is 64 to 9600 inclusive. Any other value throws without changing the
      // field.
      if (bitRate<64 || bitRate>9600) throw new IllegalArgumentException();
      this.bitRate=bitRate;
    }
    public final int getVlanId() {
      return vlanId;
    }
    public final boolean setVlanId(int vidState) {
      // VLAN ids run from 0 to 4095. The method returns true only when the stored id actually
      // changes, so setting 10 twice returns true and then false.
      if (vidState<0 || vidState>4095) throw new IllegalArgumentException();
      if (vidState!= vlanId) {
        vlanId =vidState;
        return true;
      }
      return false;
    }
    public final int getPriority() {
      return priority;
    }
    public final boolean setPriority(int pri) {
      // Priority runs from 0 to 7, with the same changed/unchanged return as setVlanId.
      if (pri<0 || pri>7) throw new IllegalArgumentException();
      if (pri!= priority) {
        priority =pri;
        return true;
      }
      return false;
    }
    public final VlanTagMode getTag() {
      return tag;
    }
    public final boolean setTag(VlanTagMode state) {
      if (state==null) throw new NullPointerException();
      // Compared by reference, so the result reports a change only for a different object.
      if ( tag !=state) {
         tag =state;
        return true;
      }
      return false;
    }
    public final FilterSetting getFilter() {
      return filter;
    }
    public final boolean setFilter(FilterSetting state) {
      if (state==null) throw new NullPointerException();
      if ( filter !=state) {
         filter =state;
        return true;
      }
      return false;
    }
    public final String getDescription() {
      return description;
    }
    public final boolean setDescription(String state) {
      if (state==null) throw new NullPointerException();
      // Compared with equals, so a different String with the same text counts as no change.
      if (!description.equals(state)) {
         description =state;
        return true;
      }
      return false;
    }
    public final boolean equals(final Object o) {
      if (this == o) return true;
      // Comparing getClass rather than using instanceof means only exact EthernetPortEntry
      // instances can be equal.
      if (o == null || getClass() != o.getClass()) return false;

      final EthernetPortEntry that = (EthernetPortEntry) o;

      if (enabled != that.enabled) return false;
      if (autoNegotiate != that.autoNegotiate) return false;
      if (index != that.index) return false;
      if (bitRate != that.bitRate) return false;
      if (vlanId != that.vlanId) return false;
      if (tagged != that.tagged) return false;
      if (adminUp != that.adminUp) return false;
      if (mirrorIndex != that.mirrorIndex) return false;
      if (priority != that.priority) return false;
      // These null-tolerant comparisons keep equals consistent with hashCode, which maps a null
      // field to 0.
      if (flowControl != null ? !flowControl.equals(that.flowControl) : that.flowControl != null) return false;
      if (filter != null ? !filter.equals(that.filter) : that.filter != null) return false;
      if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
      if (portMode != null ? !portMode.equals(that.portMode) : that.portMode != null) return false;
      if (duplex != null ? !duplex.equals(that.duplex) : that.duplex != null) return false;
      if (speed != null ? !speed.equals(that.speed) : that.speed != null) return false;
      if (label != null ? !label.equals(that.label) : that.label != null) return false;
      if (description != null ? !description.equals(that.description) : that.description != null) return false;

      return true;
    }

    public final int hashCode() {
      int result;
      result = index;
      // Each step multiplies by 29 and adds the next field, in a fixed field order. Changing the
      // order changes every hash value but keeps it consistent with equals.
      result = 29 * result + (speed != null ? speed.hashCode() :
                              0);
      result = 29 * result +
          (duplex != null ? duplex.hashCode() : 0);
      result = 29 * result +
          (flowControl != null ? flowControl.hashCode() :
           0);
      result = 29 * result +
          (portMode != null ? portMode.hashCode() : 0);
      result = 29 * result + (autoNegotiate ? 1 : 0);
      result = 29 * result + (enabled ? 1 : 0);
      result = 29 * result + (adminUp ? 1 : 0);
      result = 29 * result +
          (label != null ? label.hashCode() : 0);
      result = 29 * result + bitRate;
      result = 29 * result + (tagged ? 1 : 0);
      result = 29 * result + mirrorIndex;
      result = 29 * result + vlanId;
      result = 29 * result + priority;
      result = 29 * result + (tag != null ? tag.hashCode() :
                              0);
      result = 29 * result + (filter != null ? filter.hashCode() :
                              0);
      result = 29 * result +
          (description != null ? description.hashCode() : 0);
      return result;
    }

    public final Object clone() throws CloneNotSupportedException {
        // super.clone already copies every field, label included. The reassignments below copy the
        // fields again, and those that go through setters re-run their null and range checks.
        EthernetPortEntry clone = (EthernetPortEntry) super.clone();

        clone.index = index;
        clone.setSpeed(speed);
        clone.setFlowControl(flowControl);
        clone.setDuplex(duplex);
        clone.setPortMode(portMode);
        clone.autoNegotiate = autoNegotiate;
        clone.enabled = enabled;
        clone.adminUp = adminUp;
        clone.setBitRate(bitRate);
        clone.tagged = tagged;
        clone.mirrorIndex = mirrorIndex;
        // Returns false here because the value already matches; the result is ignored.
        clone.setVlanId(vlanId);
        clone.setPriority(priority);
        clone.setTag( tag);
        clone.setFilter( filter);
        clone.setDescription( description);
        return clone;
    }

    public final String toString() {
        StringBuffer buf = new StringBuffer();
        // Only the index is printed, so index 3 gives "EthernetPortEntry[3;]".
        buf.append("EthernetPortEntry["); //$NON-NLS-1$
        buf.append(index);
        buf.append(";"); //$NON-NLS-1$
        buf.append("]"); //$NON-NLS-1$
        return buf.toString();
    }

}
