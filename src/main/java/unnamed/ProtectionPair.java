package unnamed;

/**
 * A protection pair shown on a port grid: the value of the pair and the head it selects, drawn
 * by the grid renderer through the port lookup. Listeners hear when either value changes.
 */
public final class ProtectionPair implements ChangeNotifier, AnchorEntry {
    private final GridRenderer renderer;
    private final Accessor pair;
    private final Accessor head;
    private LookupSource lookup;

    public ProtectionPair(GridRenderer renderer, Accessor pair, Accessor head) {
        this.renderer = renderer;
        this.pair = pair;
        this.head = head;
    }

    public void setLookup(LookupSource lookup) {
        this.lookup = lookup;
    }

    public void addListener(Callback c) {
        pair.addListener(c);
        head.addListener(c);
    }

    public void removeListener(Callback c) {
        pair.removeListener(c);
        head.removeListener(c);
    }

    /** The owner is a member of this pair's group. */
    public boolean matches(ArgumentSource owner) {
        return pair.isValid() && Boolean.TRUE.equals(((java.util.Map) pair.getValue()).get(owner));
    }

    public GridRenderer getCells() {
        return renderer;
    }

    public boolean isActive() {
        return pair.isActive() || head.isActive();
    }
}
