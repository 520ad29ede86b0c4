package unnamed;

import javax.swing.ComboBoxModel;

import wmt.common.framework.ServiceInterface;

/**
 * Service interface for a selector of PeerPolarity values that also carries editable text.
 */
public interface ComboSelector extends ServiceInterface
{
    public abstract boolean isSelected();
    
    public abstract PeerPolarity getSelectedItem();

    public abstract void setSelectedItem(PeerPolarity obj);

    public abstract String getText();

    public abstract void setText(String value);

    public abstract ComboBoxModel getModel();
}
