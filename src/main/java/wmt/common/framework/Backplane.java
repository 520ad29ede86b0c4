package wmt.common.framework;

/**
 * The backplane a card location is on: the unit's own, or a cross box joining units (whose
 * protectable cards are not disabled for removal).
 */
public final class Backplane {
    public static final Backplane STANDARD = new Backplane(false);
    public static final Backplane CROSS_BOX = new Backplane(true);

    private final boolean crossBox;

    private Backplane(boolean crossBox) {
        this.crossBox = crossBox;
    }

    public boolean isCrossBox() {
        return crossBox;
    }
}
