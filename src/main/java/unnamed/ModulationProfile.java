package unnamed;

/**
 * The <code>ModulationProfile</code> holds the width, depth, step and
 * limit values that belong to a group kind.
 */
final class ModulationProfile {

    private final GroupKind mode;
    private final int width;
    private final int depth;
    private final int step;
    private final int limit;

    /**
     * Creates a profile for the given group kind.
     */
    public ModulationProfile(final LinkStatusIcon controller, final GroupKind type) {
        // A null kind is rejected before the comparisons below.
        Preconditions.checkNoNulls(type);

        mode = type;
        
        // SINGLE and DOUBLE have fixed values. Any other kind gets zero width, depth and step with
        // a limit of 1.
        if (mode == GroupKind.SINGLE) {
            width = 4;
            depth = 1;
            step = 1;
            limit = 2;
        } else if (mode == GroupKind.DOUBLE) {
            width = 10;
            depth = 2;
            step = 1;
            limit = 4;
        } else {
            width = 0;
            depth = 0;
            step = 0;
            limit = 1;
        }
    }

    /**
     * Gets the mode associated with the current state.
     *
     * @return the profile's mode.
     */
    public GroupKind getMode() {
        return mode;
    }

    /**
     * Gets the width associated with the current state.
     *
     * @return the state's width.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Gets the depth associated with the current state.
     *
     * @return the state's depth.
     */
    public int getDepth() {
        return depth;
    }

    public int getStep() {
        return step;
    }

    public int getLimit() {
        return limit;
    }

    /** The kind's name and the profile's values, for messages. */
    public String getDescription() {
        return mode.getName() + " width " + width + " depth " + depth + " step " + step + " limit " + limit;
    }
}
