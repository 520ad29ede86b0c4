package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.ModemProfileType;
import wmt.common.framework.ServiceInterface;

/** The modem profiles of the primary and secondary device: their combo models, selections and choices. */
public interface ModelLoader extends ServiceInterface {
    boolean hasFirst();

    boolean hasSecond();

    ComboBoxModel getModel(ModelKey key);

    boolean isSelectable(ModelKey key);

    ModemProfileType getSelectionType(ModelKey key);

    ModemProfileType[] getSelectionTypes(ModelKey key);
}
