package unnamed;

/** Shows an enabled member's weight as its range of slots, in the member's colour; a disabled member has none. */
final class MemberUpdater implements Callback {
    private final EthernetConfigPanel panel;
    private final AggregationMember member;
    private final int colorIndex;

    MemberUpdater(EthernetConfigPanel panel, AggregationMember member, int colorIndex) {
        this.panel = panel;
        this.member = member;
        this.colorIndex = colorIndex;
    }

    public void run() {
        boolean enabled = Boolean.TRUE.equals(member.getEnabled().getValue());
        Object weight = member.getWeight().getValue();
        EthernetConfigPanel.updateSlotRange(panel, colorIndex, enabled && weight instanceof Number,
                weight instanceof Number ? ((Number) weight).intValue() : 0);
    }
}
