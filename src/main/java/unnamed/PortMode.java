/*
 * Five fixed port modes, each flagging TDM and Ethernet support, registered with OrdinalEnum in
 * declaration order. combine reduces two modes to the one both support.
 */
package unnamed;

public final class PortMode extends OrdinalEnum
{
  public static final PortMode ethernet = new PortMode("ethernet", 0, false, true);
  public static final PortMode tdm = new PortMode("tdm", 1, true, false);
  public static final PortMode aux = new PortMode("aux", 2, false, false);
  public static final PortMode ethernetAndTdm = new PortMode("ethernetAndTdm", 3, true, true);
  public static final PortMode none = new PortMode("none", 4, false, false);
  private final boolean hasTdm;
  private final boolean hasEthernet;
  private static final PortMode[] values = { ethernet, tdm, aux, ethernetAndTdm, none };

  static {
    // A clone is registered, so the private array is not handed out.
    OrdinalEnum.register((PortMode[])values.clone(), PortMode.class);
  }

  private PortMode(String name, int ordinal, boolean withTdm, boolean withEthernet)
  {
    super(name, ordinal);

    this.hasTdm = withTdm;
    this.hasEthernet = withEthernet;
  }

  public final boolean isTdm() {
    return this.hasTdm;
  }

  public final boolean isEthernet() {
    return this.hasEthernet;
  }

  public final PortMode combine(PortMode paramPortMode) {
    // Equal modes return themselves. When one side is ethernetAndTdm, the other side is kept if it
    // is tdm or ethernet. For example, tdm with ethernetAndTdm gives tdm, aux with ethernetAndTdm
    // gives none, and ethernet with tdm gives none.
    if (this == paramPortMode)
      return this;
    if (paramPortMode == ethernetAndTdm)
      return pickSingle(this);
    if (this == ethernetAndTdm) {
      return pickSingle(paramPortMode);
    }
    return none;
  }

  /** The modes both support: another name callers use for combine. */
  public final PortMode intersect(PortMode other) {
    return combine(other);
  }

  private static PortMode pickSingle(PortMode paramPortMode) {
    if (paramPortMode == tdm)
      return paramPortMode;
    if (paramPortMode == ethernet) {
      return paramPortMode;
    }
    return none;
  }
}
