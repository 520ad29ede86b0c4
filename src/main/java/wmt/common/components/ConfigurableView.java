package wmt.common.components;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import wmt.common.framework.ValidatableModel;

/**
 * A model composed of standard components in a 'selectable' GUI view.
 */
public interface ConfigurableView
    extends ValidatableModel
{
    /**
     * The label, check box, content and button parts are exposed separately, and validation comes
     * from ValidatableModel.
     */
    public JComponent getLabelPanel();

    public JCheckBox getCheckBox();

    public JComponent getContentPanel();

    public JComponent getButtonPanel();

    public boolean isSelected();
}
