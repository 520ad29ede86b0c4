package unnamed;

/**
 * Selectors that have an active state.
 */
public interface Activatable extends ComboSelector {
    /**
     * Set or clear the active state.
     */
    void setActive(final boolean active);

    /** The polarity the peer uses. */
    PeerPolarity getPolarity();

    void setPolarity(PeerPolarity polarity);

    /** The peer's partner information. */
    String getPartnerInfo();

    void setPartnerInfo(String info);
}
