package wmt.common.components;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

import unnamed.AreaMode;
import unnamed.EncodedEnum;
import unnamed.IoPortModel;
import unnamed.OspfAreaId;

/**
 * The OSPF part of the Networking screen: the area panel over the terminal's OSPF area settings
 * (the topology overview's channel settings), editable unless the settings are read-only.
 */
public final class OspfConfigPanel extends JPanel {
    IoPortModel areaConfig;
    private final OspfAreaPanel areaPanel = new OspfAreaPanel(this);
    private TopologyOverviewPanel overview;
    private boolean updating;
    private DefaultComboBoxModel modes;
    /** The settings last shown: the view follows the configuration's changes, not every change of the screen's models. */
    private OspfAreaId shownArea;
    private Object shownMode;
    private boolean shownEnabled;
    private boolean shownEditable;

    public OspfConfigPanel() {
        super(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder("OSPF"));
        setName("OspfConfig");
        add(areaPanel, BorderLayout.CENTER);
        areaPanel.setContentsEnabled(false);
    }

    public final void setModel(TopologyOverviewPanel overview) {
        this.overview = overview;
        areaConfig = overview.getPorts();
    }

    /** Shows the configuration's area and mode; the controls are enabled while it is valid and writable. */
    public final void refresh() {
        if (overview == null || updating)
            return;
        updating = true;
        try {
            boolean valid = overview.isModelValid() && areaConfig.getFirst() != null;
            areaPanel.setEnabled(valid);
            if (!valid)
                return;
            boolean editable = !overview.isReadOnly();
            if (areaConfig.getFirst().equals(shownArea) && areaConfig.getSecond() == shownMode
                && areaConfig.isEnabled() == shownEnabled && editable == shownEditable)
                return;
            shownArea = areaConfig.getFirst();
            shownMode = areaConfig.getSecond();
            shownEnabled = areaConfig.isEnabled();
            shownEditable = editable;
            areaPanel.setArea(areaConfig.getFirst());
            if (areaConfig.getSecond() != null) {
                // The modes are known once one has been read.
                if (modes == null) {
                    modes = new DefaultComboBoxModel(EncodedEnum.getAll(AreaMode.class));
                    areaPanel.setModeModel(modes);
                }
                areaPanel.setSelectedMode(areaConfig.getSecond());
            }
            areaPanel.setControlsEnabled(editable);
        } finally {
            updating = false;
        }
    }
}
