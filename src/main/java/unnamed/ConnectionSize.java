/*
 * Immutable description of a connection's capacity. It holds a unit (SdhMode), a size in bps, a
 * separate display size, a PriceFormatter that converts between port counts and bps, and the port
 * mode it supports. Static factories build Ethernet, TDM, wayside, aux, sync and combined sizes.
 * Instance methods return new sizes derived by port count or Mbps instead of changing this one.
 * toString shows Ethernet sizes as a rate and other sizes as port count times unit name.
 */
package unnamed;

import wmt.common.framework.SdhMode;

public final class ConnectionSize implements Marker {
    private final SdhMode _unit;
    private final long _size;
    private final long _displaySize;
    private final PriceFormatter _converter;
    private final PortMode _supported;
    /**
     * True when assertions are disabled for this class; the constructor's assertion checks are
     * then skipped.
     */
    private static final boolean assertionsOff;
    private static final Class connectionSizeClass = new ConnectionSize[0]
            .getClass().getComponentType();

    static {
        assertionsOff = !connectionSizeClass.desiredAssertionStatus();
    }

    public ConnectionSize(SdhMode unit, long size,
                          PriceFormatter converter, PortMode supported) {
        this(unit, size, size, converter, supported);
    }

    /**
     * Full constructor; the four-argument form passes the size as the display size too.
     */
    public ConnectionSize(SdhMode unit, long size, long displaySize,
                          PriceFormatter converter, PortMode supported) {
        this._displaySize = displaySize;
        // A converter is required, since port counts and bps are derived through it.
        if (!assertionsOff && converter == null) {
            throw new AssertionError();
        } else {
            // For TDM-capable modes an AUX unit is replaced by WAYSIDE, so a TDM size never stores
            // AUX.
            if (supported.isTdm()) {
                if (unit == SdhMode.AUX) {
                    unit = SdhMode.WAYSIDE;
                }

                if (!assertionsOff && unit == SdhMode.AUX) {
                    throw new AssertionError();
                }
            }

            this._unit = unit;
            this._size = size;
            this._converter = converter;
            this._supported = supported;
        }
    }

    public final SdhMode getUnit() {
        return this._unit;
    }

    public final long getSizeBps() {
        return this._size;
    }

    public final long getDisplaySizeBps() {
        return this._displaySize;
    }

    public final String toString() {
        // Ethernet shows the formatted rate followed by Mbps. Other modes show the port count, an
        // x and the unit name.
        return this._supported.isEthernet() ? RateFormatter
                .format(this._size) + "Mbps" : this
                .getPortCount() + "x" + this._unit
                .getName();
    }

    public final boolean equals(Object object) {
        return ReflectionUtil.equalsByFields(this, object);
    }

    public final int hashCode() {
        return ReflectionUtil.hashCodeOf(this);
    }

    /**
     * The port count is the bps size converted back through the converter.
     */
    public final int getPortCount() {
        return this._converter.toPorts(this._size);
    }

    /**
     * Adds the sizes and the display sizes only when the one-port rate, the unit and the mode all
     * match. Otherwise it returns this unchanged and ignores other.
     */
    public final ConnectionSize sum(ConnectionSize other) {
        return this._converter.toBps(1) == other._converter
                .toBps(1) && this._unit == other._unit && this._supported == other
                ._supported ? new ConnectionSize(this._unit, this._size + other
                ._size, this._displaySize + other._displaySize, this._converter, this._supported)
                                                                                                   : this;
    }

    /**
     * Scales the display size by the new port count. For example, a display of 6000 over 3 ports
     * set to 5 ports gives 6000*5/3 = 10000. Multiplying before dividing keeps precision, and with
     * zero current ports the display equals the new bps.
     */
    public final ConnectionSize setPorts(int ports) {
        long portCount = (long) this.getPortCount();
        long sizeBps = this._converter.toBps(ports);
        long displaySize = sizeBps;
        if (portCount != 0L) {
            displaySize = this._displaySize * (long) ports / portCount;
        }

        return new ConnectionSize(this._unit, sizeBps, displaySize, this._converter, this._supported);
    }

    /**
     * The display size resets to the new bps instead of being scaled.
     */
    public final ConnectionSize setPortsDropDisplay(int ports) {
        long sizeBps = this._converter.toBps(ports);
        return new ConnectionSize(this._unit, sizeBps, this._converter, this._supported);
    }

    /**
     * Keeps the unit, converter and mode; both the size and the display size come from
     * convertMbps.
     */
    public final ConnectionSize createMbps(int mbps) {
        return new ConnectionSize(this._unit, this._converter
                .convertMbps(mbps), this._converter, this._supported);
    }

    public final ConnectionSize createPorts(int ports) {
        return new ConnectionSize(this._unit, this._converter
                .toBps(ports), this._converter, this._supported);
    }

    /**
     * The display size uses the per-port display rate, so the ratio of display size to bps carries
     * over to the new port count.
     */
    public final ConnectionSize createPortsAndDisplay(int ports) {
        return new ConnectionSize(this._unit, this._converter
                .toBps(ports), this
                                          .getDisplaySizeConverter().toBps(ports), this._converter, this._supported);
    }

    public final boolean supportsTdm() {
        return this._supported.isTdm();
    }

    public final boolean supportsEthernet() {
        return this._supported.isEthernet();
    }

    /**
     * Picks the first SdhMode whose rate equals the converter's one-port bps, and falls back to
     * HIGH_CAPACITY when none matches.
     */
    public static ConnectionSize createEthernet(PriceFormatter converter, long size) {
        SdhMode unit = SdhMode.HIGH_CAPACITY;
        EncodedEnum[] values;
        int count = (values = SdhMode.ALL.getValues()).length;

        for (int i = 0; i < count; ++i) {
            SdhMode candidate;
            if ((candidate = (SdhMode) values[i]).getRate() == converter.toBps(1)) {
                unit = candidate;
                break;
            }
        }

        return new ConnectionSize(unit, size, converter, PortMode.ethernet);
    }

    /**
     * The converter is built from the unit's rate, so the size is that rate converted for the
     * given number of ports.
     */
    public static ConnectionSize createTdm(SdhMode unit, int ports) {
        PriceFormatter converter = new PriceFormatter(unit.getRate());
        long sizeBps = converter.toBps(ports);
        return new ConnectionSize(unit, sizeBps, converter, PortMode.tdm);
    }

    public static ConnectionSize createWayside(int ports) {
        PriceFormatter converter = new PriceFormatter(SdhMode.WAYSIDE
                                                         .getRate());
        long sizeBps = converter.toBps(ports);
        return new ConnectionSize(SdhMode.WAYSIDE, sizeBps, converter, PortMode.none);
    }

    /**
     * The size is the port count itself, with a converter built from 1.
     */
    public static ConnectionSize createAux(int ports) {
        PriceFormatter converter = new PriceFormatter(1L);
        return new ConnectionSize(SdhMode.AUX, (long) ports, converter, PortMode.aux);
    }

    /**
     * A single AUX unit with no port mode.
     */
    public static ConnectionSize createSync() {
        PriceFormatter converter = new PriceFormatter(1L);
        return new ConnectionSize(SdhMode.AUX, 1L, converter, PortMode.none);
    }

    /**
     * The per-port rate is the capacity's rate for one port, and the unit is the capacity's
     * technology.
     */
    public static ConnectionSize createBoth(ModemCapacity capacity, int ports) {
        PriceFormatter converter = new PriceFormatter(capacity.rateFor(1));
        long sizeBps = converter.toBps(ports);
        return new ConnectionSize(capacity.getTechnology(), sizeBps, converter, PortMode.ethernetAndTdm);
    }

    /**
     * Same as the form above, but with an explicit display size instead of the bps size.
     */
    public static ConnectionSize createBoth(ModemCapacity capacity, long displaySize, int ports) {
        PriceFormatter converter = new PriceFormatter(capacity.rateFor(1));
        long sizeBps = converter.toBps(ports);
        return new ConnectionSize(capacity.getTechnology(), sizeBps, displaySize, converter, PortMode.ethernetAndTdm);
    }

    public static ConnectionSize createBoth(SdhMode unit, int ports) {
        PriceFormatter converter = new PriceFormatter(unit
                                                         .rateFor(1));
        long sizeBps = converter.toBps(ports);
        return new ConnectionSize(unit, sizeBps, converter, PortMode.ethernetAndTdm);
    }

    public final PortMode getSupported() {
        return this._supported;
    }

    /**
     * Bps of one port, not the total size.
     */
    public final long getBps() {
        return this._converter.toBps(1);
    }

    public final PriceFormatter getConverter() {
        return this._converter;
    }

    /**
     * For Ethernet, returns the formatted rate of that many ports as an int; otherwise returns the
     * port count unchanged.
     */
    public final int getDisplay(int ports) {
        return (int) (this._supported.isEthernet() ? RateFormatter
                .format(this._converter.toBps(ports)) : (long) ports);
    }

    public final PriceFormatter getDisplaySizeConverter() {
        // Spreads the display size evenly over the current ports, so 10000 over 5 ports gives a
        // converter of 2000 per port. Zero ports falls back to the main converter and avoids
        // dividing by zero.
        return this.getPortCount() == 0 ? this.getConverter() : new PriceFormatter(this._displaySize / (long) this.getPortCount());
    }

    public final boolean isHighCapacity() {
        SdhMode unit;
        // Counts as high capacity when the unit is HIGH_CAPACITY or when the one-port bps differs
        // from the unit's nominal rate.
        return (unit = this.getUnit()) == SdhMode.HIGH_CAPACITY || this.getBps() != unit
                .getRate();
    }
}
