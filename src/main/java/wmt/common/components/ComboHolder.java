/*
 * Holds a combo box model that starts as an empty DefaultComboBoxModel and is replaced by the
 * loader's model for a given key.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

final class ComboHolder
{
    ComboBoxModel model;
    
    private ComboHolder(final byte unused) {
        this.model = new DefaultComboBoxModel();
    }
    
    public final void loadModel(final ModelLoader loader, final ModelKey key) {
        this.model = loader.getModel(key);
    }
    
    ComboHolder() {
        this((byte) 0);
    }
}
