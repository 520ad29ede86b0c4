package unnamed;

/**
 * One tributary's settings: its number, name (at most 128 characters), commissioned state and bus
 * mapping (transparent virtual tributaries until set).
 */
public final class TributaryRecord {
    public static final int MAX_NAME_LENGTH = 128;

    private int number;
    private String name = "";
    private boolean commissioned;
    private TributaryType mapping = TributaryType.TRANSPARENT_VIRTUAL_TRIBUTARIES;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    /** Refuses no name or one longer than 128 characters. */
    public void setName(String name) {
        if (name == null || name.length() > MAX_NAME_LENGTH)
            throw new IllegalArgumentException("Tributary name must have 0 to " + MAX_NAME_LENGTH + " characters");
        this.name = name;
    }

    public boolean isCommissioned() {
        return commissioned;
    }

    public void setCommissioned(boolean commissioned) {
        this.commissioned = commissioned;
    }

    public TributaryType getMapping() {
        return mapping;
    }

    public void setMapping(TributaryType mapping) {
        Preconditions.checkNoNulls(mapping);
        this.mapping = mapping;
    }
}
