package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.DisplayOptions;
import unnamed.SlotSource;

import wmt.common.framework.ServiceInterface;

/**
 * Provides a combo box model together with its display options.
 */
public interface ComboBoxHolder extends SlotSource, 
    ComponentContext3, Subject, ServiceInterface { 
    /**
     * getComboBoxModel.
     *
     * @return a {@link javax.swing.ComboBoxModel} object.
     */
    ComboBoxModel getComboBoxModel();

    /**
     * getValueModel.
     *
     * @return a {@link unnamed.DisplayOptions} object.
     */
    DisplayOptions getValueModel();

}
