package unnamed;

/**
 * An entry of a combo box: the value it stands for, the name it shows and how it is drawn.
 */
public class ComboEntry {
    private final Object value;
    private final String name;
    private final Object renderer;

    public ComboEntry(Object value, String name, Object renderer) {
        this.value = value;
        this.name = name;
        this.renderer = renderer;
    }

    public Object getValue() {
        return value;
    }

    public Object getRenderer() {
        return renderer;
    }

    public String toString() {
        return name;
    }
}
