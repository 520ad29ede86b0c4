package unnamed;

import javax.swing.JComponent;

/**
 * An editor component seen through its value; listeners hear of edits.
 */
public interface ValueField {
    JComponent getComponent();

    Object getValue();

    void setValue(Object value);

    void addListener(ModelEventListener listener);

    void removeListener(ModelEventListener listener);
}
