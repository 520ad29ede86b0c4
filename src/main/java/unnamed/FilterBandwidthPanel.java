package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import wmt.common.gui.utilities.GridConstraints;

// panel displaying tx and rx filter settings
public final class FilterBandwidthPanel implements PanelProvider {
    
    // the view panel created as part of this model
    private final JPanel panel = new JPanel(new BorderLayout());
    
    // container of grid content
    private final ContentPanel grid = new ContentPanel();
    
    // the rx centerFreq field
    private final LabeledNumberField rxCenterField =
        new LabeledNumberField(3);

    // the rx bandwidth field
    private final LabeledNumberField rxBandwidthField =
        new LabeledNumberField(3);

    // the rx loss field
    private final LabeledNumberField rxLossField =
        new LabeledNumberField(1);
    
    // the tx centerFreq field
    private final LabeledNumberField txCenterField =
        new LabeledNumberField(3);

    // the tx bandwidth field
    private final LabeledNumberField txBandwidthField =
        new LabeledNumberField(3);

    // the tx loss field
    private final LabeledNumberField txLossField =
        new LabeledNumberField(1);
    
    // construct panel and bind its fields to the node's settings
    public FilterBandwidthPanel(Scope e) {
        grid.setLayoutManager(new ColumnLayout());
        grid.setContent(LinkSettingsFactory.createSignal(e));

        // Tx rows bind to the local link settings and Rx rows to the remote ones.
        LinkSettingsFactory tx = LinkSettingsFactory.createLinkSettings(e);
        LinkSettingsFactory rx = LinkSettingsFactory.createRemoteSettings(e);
        
        configureFilter(
            tx, txCenterField, txBandwidthField, txLossField);
        configureFilter(
            rx, rxCenterField, rxBandwidthField, rxLossField);
        
        // Rows 0 to 5 put Tx before Rx and bandwidth before center frequency, the reverse of the
        // field order in configureFilter.
        addRow(0, "Tx Filter Bandwidth (MHz)", txBandwidthField);
        addRow(1, "Tx Filter Center Freq. (MHz)", txCenterField);
        addRow(2, "Tx Insertion Loss (dB)", txLossField);
        
        addRow(3, "Rx Filter Bandwidth (MHz)", rxBandwidthField);
        addRow(4, "Rx Filter Center Freq. (MHz)", rxCenterField);
        addRow(5, "Rx Insertion Loss (dB)", rxLossField);
        
        // This panel is set to grow and sits past the used columns 0-1 and rows 0-5, so it takes
        // the spare space instead of the field rows.
        grid.getPanel().add(new EmptyPanel(), 
            new GridConstraints(6, 10).grow().build());
        
        panel.add(grid.getPanel());
    }

    // configure keyed values on field based on the named sources.
    private static void configureFilter(
        LinkSettingsFactory profile,
        LabeledNumberField centerField,
        LabeledNumberField bandwidthField,
        LabeledNumberField lossField) {
        
        // Fresh sources are made per call. Tx and Rx never share them, while center and bandwidth
        // of one side share d_cast.
        final Accessor d_cast = LinkSettingsFactory.createScaled(ConstantValue.ONE);
        final Accessor magnitude = 
            LinkSettingsFactory.createMagnitude(ConstantValue.ONE);

        centerField.bind(
            profile.getPilot(),
            profile.getPilotAlt(),
            d_cast,
            profile.getSecondary());
        
        bandwidthField.bind(
            profile.getBaseline(),
            profile.getPrimary(),
            d_cast,
            profile.getSignal());
        
        // Loss has no first source and uses the magnitude conversion instead of the scaled one.
        lossField.bind(
            null,
            profile.getGainControl(),
            magnitude,
            profile.getReference());
    }
   
    // utility - add widget row to panel
    private void addRow(int r, String label_text, LabeledNumberField widget) {
        // The colon is appended here, so row texts are passed without one. Labels go in column 0
        // and fields in column 1; only the field gets the last inset flag set.
        widget.getLabel().setText(label_text + ":");
        widget.setColumns(10);
        grid.getPanel().add(widget.getLabel(), 
            new GridConstraints(0, r).anchorWest().withInsets(true, true, false, false).build());
        grid.getPanel().add(widget.getComponent(),
            new GridConstraints(1, r).anchorWest().withInsets(true, true, false, true).build());
    }

    // implementation returns this set panel
    public final JPanel getPanel() {
        return panel;
    }
}
