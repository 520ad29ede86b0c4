package unnamed;

/**
 * The host of a card's view: the card's data service (the Owner its diagnostics view reads and
 * writes through), and the relayout of its components when they change.
 */
public interface ComponentHost {
    Owner getHostComponent();

    void refreshLayout();
}
