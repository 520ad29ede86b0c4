package wmt.common.components;

import wmt.common.framework.Alarm;

/**
 * index with additional descriptive name, as possible option for combo box.
 * 
 */
public final class LabeledIndex {
    private String name;
    private int id;
    /**
     * Stored and returned as the same array reference, not copied.
     */
    private Alarm[] channels;
    
    /**
     * Creates a new LabeledIndex object.
     *
     * @param id index
     */
    public LabeledIndex(final int id) {
        this.id = id;
    }
    
    /**
     * getId.
     *
     * @return a int index
     */
    public int getId() {
        return this.id;
    }

    /**
     * getName.
     *
     * @return a {@link java.lang.String} object.
     */
    public String getName() {
        return this.name;
    }
    
    /**
     * setName.
     *
     * @param name a {@link java.lang.String} name
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * getChannels.
     *
     * @return an array of {@link wmt.common.framework.Alarm} objects.
     */
    public Alarm[] getChannels() {
        return this.channels;
    }

    /**
     * setChannels.
     *
     * @param channels an array of {@link wmt.common.framework.Alarm} objects.
     */
    public void setChannels(final Alarm[] channels) {
        this.channels = channels;
    }

    /** {@inheritDoc}. */
    public String toString() {
        // Text shown in the combo box: id 3 named "North" gives "3 - North"; before setName it
        // gives "3 - null".
        return new StringBuffer().append(this.id).append(" - ").
            append(this.name).toString();
    }
}
