package wmt.common.framework;

/**
 * Which of a model's three selections a holder keeps: PRIMARY, SECONDARY or TERTIARY.
 */
public final class ModelState {
    public static final int PRIMARY = 0;
    public static final int SECONDARY = 1;
    public static final int TERTIARY = 2;

    private final int selection;

    public ModelState(int selection) {
        this.selection = selection;
    }

    public int getSelection() {
        return selection;
    }
}
