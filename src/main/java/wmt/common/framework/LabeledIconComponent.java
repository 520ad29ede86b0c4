package wmt.common.framework;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import wmt.common.gui.utilities.Icons;

/**
 * Named, optionally labelled icon node. Equality is by identity and ordering by creation.
 */
public abstract class LabeledIconComponent implements Alarm {

    private final String name;

    private String label;

    private ImageIcon icon;

    private static int instanceCount = 0;

    /**
     * Records construction order. compareTo depends on it.
     */
    private final int instanceId = instanceCount++;

    /**
     * C'tor.
     *
     * @param aComponentType the name of the component
     * @param iconFactory the implementation independent image factory
     * @param aSbuspId the component label, may be null
     */
    protected LabeledIconComponent(String aComponentType, Icons iconFactory, String aSbuspId) {
        assert aComponentType != null;
        assert iconFactory != null;

        name = aComponentType;
        label = aSbuspId;

        // Name and label are set first so the factory can read them. Subclass fields are not yet
        // initialized at this call.
        icon = iconFactory.getIcon(this, false);
        assert icon != null;
    }

    /**
     * C'tor.
     *
     * @param aComponentType the name of the component
     * @param aIconName the image path (on the CLASSPATH) of the icon image
     * @param aSbuspId the component label, may be null
     */
    protected LabeledIconComponent(String aComponentType, String aIconName, String aSbuspId) {
        assert aComponentType != null;
        assert aIconName != null;

        name = aComponentType;
        label = aSbuspId;

        // Create the icon
        icon = Icons.load(this, aIconName);
        assert icon != null;
    }

    public final String getName() {
        return name;
    }

    /**
     * @return the label of the Component. May be null indicating none has been
     *         assigned
     */
    /** The kind of value this is (a table column of such values renders them by it). */
    public final Class toDataType() {
        return getClass();
    }

    public final String getLabel() {
        return label;
    }

    public final Icon getIcon() {
        return icon;
    }

    /** The label, or the name when there is none. */
    public String getText() {
        return label != null ? label : name;
    }

    protected final ImageIcon getImageIcon() {
        return icon;
    }

    public final String getDescription() {
        return icon.getDescription();
    }

    /**
     * Takes the largest child icon width and height. With no children the result is 0x0, and
     * children are rebuilt on every call.
     */
    public final Dimension getMaxIconSize() {
        double width = 0;
        double height = 0;
        Alarm[] children = createChildren();

        for (int i = 0; i < children.length; i++) {
            height = Math.max(height, children[i].getIcon().getIconHeight());
            width = Math.max(width, children[i].getIcon().getIconWidth());
        }

        return new Dimension((int) width, (int) height);
    }

    public String toString() {
        return name;
    }

    /**
     * Identity only; two components with the same name and label are not equal.
     */
    public boolean equals(Object o) {
        if (this == o) { return true; }
        return false;
    }

    public int compareTo(Object o) {
        // Earlier-created instances sort first. A non-LabeledIconComponent argument throws
        // ClassCastException.
        return this.instanceId - ((LabeledIconComponent) o).instanceId;
    }

    protected abstract Alarm[] createChildren();

    /**
     * Builds a new array on every call.
     */
    public final Alarm[] getChildren() {
        return createChildren();
    }

    /**
     * Creates the icon for the given component type and label.
     *
     * @param aIconFactory the factory.
     * @param aLabel the label.
     */
    protected final void updateIcon(Icons aIconFactory, String aLabel) {
        // The factory runs while label still holds its previous value. aLabel is stored
        // afterwards.
        this.icon = aIconFactory.getIcon(this, false);
        this.label = aLabel;
    }

}
