package unnamed;

/**
 * Adaptive modulation of a module's transport channels: ADAPTIVE_MODE is a mask, bit i set while
 * channel i runs AM; the terminal offers AM while it reports the mask.
 */
final class ChannelPanelModel {
    private final Accessor mode;

    ChannelPanelModel(Owner owner, HierarchyNode node) {
        mode = new Scope(owner, node).fetch(Attributes2.ADAPTIVE_MODE);
    }

    /** Whether AM can be set (Boolean). */
    final Accessor getAccessor() {
        return new ParameterBinding(mode, value -> Boolean.valueOf(value != null));
    }

    /** Whether channel i runs AM (Boolean); setting it sets or clears its bit. */
    final Accessor valueAt(final int channel) {
        return new ParameterBinding(mode, new ValueConverter() {
            public Object create(Object value) {
                return Boolean.valueOf((((Number) value).intValue() >> channel & 1) != 0);
            }

            public Object toNumber(Object on) {
                int mask = mode.getValue() instanceof Number ? ((Number) mode.getValue()).intValue() : 0;
                return new DecimalValue(Boolean.TRUE.equals(on) ? mask | 1 << channel : mask & ~(1 << channel));
            }
        });
    }
}
