package unnamed;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import wmt.common.framework.Changeable;
import wmt.common.framework.PolaritySettings;
import wmt.common.framework.ServiceDescriptor;
import wmt.radiodist.sensormodels.PolledSensor;

/**
 * A radio access card's peer: the polarity its link's peer uses (PEER_POLARITY) and the peer's
 * partner information (PEER_PARTNER_INFO), as the card reports them. A polarity chosen is written
 * to the card by the model's PeerPolarityTask (which reads both again when the model's service is
 * renewed, while the card's link is a switch: IS_SWITCH); a polarity chosen or a text given is kept
 * until a read gives the card's own.
 */
public final class PeerPolarityModel extends PolledSensor implements Activatable, PolaritySettings {
    private final DefaultComboBoxModel choices = new DefaultComboBoxModel(
        new PeerPolarity[] {PeerPolarity.NONE, PeerPolarity.HORIZONTAL, PeerPolarity.VERTICAL});
    private PeerPolarity chosen;
    private String text;
    private boolean active;

    public PeerPolarityModel(ServiceDescriptor descriptor, Owner owner, Changeable card) {
        super(descriptor, owner, card, new ColumnInfo[] {Attributes2.PEER_POLARITY, Attributes2.PEER_PARTNER_INFO});
    }

    protected synchronized void onValuesRead() {
        chosen = null;
        text = null;
    }

    /** Whether the peer uses a polarity. */
    public boolean isSelected() {
        return getSelectedItem() != PeerPolarity.NONE;
    }

    public synchronized PeerPolarity getSelectedItem() {
        if (chosen != null) return chosen;
        int code = getInt(Attributes2.PEER_POLARITY);
        return code >= 0 && code <= 2 ? PeerPolarity.fromValue(code) : PeerPolarity.NONE;
    }

    public void setSelectedItem(PeerPolarity polarity) {
        synchronized (this) {
            chosen = polarity;
        }
        choices.setSelectedItem(polarity);
        fireDataChanged();
        setModified(true);
    }

    public synchronized String getText() {
        return text != null ? text : getString(Attributes2.PEER_PARTNER_INFO);
    }

    public void setText(String value) {
        synchronized (this) {
            text = value;
        }
        fireDataChanged();
    }

    // The same model as a path's PolaritySettings (PathEndpoint's PEER).
    public boolean isSupported() {
        return isServiceAvailable();
    }

    public PeerPolarity getPolarity() {
        return getSelectedItem();
    }

    public void setPolarity(PeerPolarity polarity) {
        setSelectedItem(polarity);
    }

    // As PeerPolarityTask's peer: whether the card's link is a switch (IS_SWITCH), and the partner
    // information as the text.
    public synchronized void setActive(boolean active) {
        this.active = active;
    }

    public String getPartnerInfo() {
        return getText();
    }

    public void setPartnerInfo(String info) {
        setText(info);
    }

    public ComboBoxModel getModel() {
        choices.setSelectedItem(getSelectedItem());
        return choices;
    }
}
