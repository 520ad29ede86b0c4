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

    // The names the link model (ProtectionPanelModel2) reads the peer by.

    /** Whether the card has its peer (the model's service), whichever polarity is chosen, None included. */
    default boolean isPeerEnabled() {
        return isServiceAvailable();
    }

    default ComboBoxModel getPeerListModel() {
        return getModel();
    }

    default String getPeerText() {
        return getText();
    }

    /** Chooses the peer polarity of that name. */
    default void setPeerName(String name) {
        ComboBoxModel model = getModel();
        for (int i = 0; i < model.getSize(); i++)
            if (String.valueOf(model.getElementAt(i)).equals(name))
                setSelectedItem((PeerPolarity) model.getElementAt(i));
    }
}
