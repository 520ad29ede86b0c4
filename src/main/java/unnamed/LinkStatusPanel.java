/*
 * Shows link protection status: online state and a primary/secondary control for the transmit path
 * and one or two receive paths, plus a status diagram. The constructor registers a DeferredAction
 * on the source and builds once. Each rebuild reads the source as a ProtectionType, clears the one
 * reused panel and adds rows. The hot-standby layout has transmit plus primary and secondary
 * receive; any other type gets transmit plus a single receive. The static requests and control
 * specs are shared by every rebuild.
 */
package unnamed;

import javax.swing.JPanel;

import wmt.common.gui.utilities.Icons;

public final class LinkStatusPanel implements PanelProvider
{
    /**
     * Each request polls one LINK attribute with the same 5000 argument.
     */
    private static final ServiceRequest txOnlineTimer = ServiceRequest.create(wmt.common.framework.ComponentContext.LINK, Attributes2.TX_ONLINE, 5000);
    /**
     * Field names differ from their attributes: rxOnlineTimer reads PRIMARY_RX_ONLINE,
     * primaryRxTimer reads SECONDARY_RX_ONLINE and secondaryRxTimer reads RX_ONLINE. The
     * hot-standby branch uses the first two and the single-receive branch the last.
     */
    private static final ServiceRequest rxOnlineTimer = ServiceRequest.create(wmt.common.framework.ComponentContext.LINK, Attributes2.PRIMARY_RX_ONLINE, 5000);
    private static final ServiceRequest primaryRxTimer = ServiceRequest.create(wmt.common.framework.ComponentContext.LINK, Attributes2.SECONDARY_RX_ONLINE, 5000);
    private static final ServiceRequest secondaryRxTimer = ServiceRequest.create(wmt.common.framework.ComponentContext.LINK, Attributes2.RX_ONLINE, 5000);
    /**
     * Each spec pairs a control attribute with its state attribute, with values typed as
     * ProtectionMode2.
     */
    private static final ChildSpec txControl = new ChildSpec(wmt.common.framework.ComponentContext.LINK, Attributes2.TX_CONTROL, Attributes2.TX_CONTROL_STATE, ProtectionMode2.TYPE);
    private static final ChildSpec primaryRxControl = new ChildSpec(wmt.common.framework.ComponentContext.LINK, Attributes2.PRIMARY_RX_CONTROL, Attributes2.PRIMARY_RX_CONTROL_STATE, ProtectionMode2.TYPE);
    private static final ChildSpec secondaryRxControl = new ChildSpec(wmt.common.framework.ComponentContext.LINK, Attributes2.SECONDARY_RX_CONTROL, Attributes2.SECONDARY_RX_CONTROL_STATE, ProtectionMode2.TYPE);
    private static final ChildSpec rxControl = new ChildSpec(wmt.common.framework.ComponentContext.LINK, Attributes2.RX_CONTROL, Attributes2.RX_CONTROL_STATE, ProtectionMode2.TYPE);
    /**
     * The choices every ChoiceControl offers, in this order; OFF is never offered but is handed to
     * each control as its default state.
     */
    private static final EncodedEnum[] stateOrder = new EncodedEnum[]{ProtectionMode2.PRIMARY, ProtectionMode2.SECONDARY};
    private static final ProtectionMode2 defaultState = ProtectionMode2.OFF;
    /**
     * One instance for the object's lifetime: rebuilds replace its children, so the panel returned
     * by getPanel stays valid.
     */
    private final LinkPanel panel = new LinkPanel();


    public LinkStatusPanel(Owner owner, Accessor source)
    {
        // Rebuild the panel whenever the source changes.
        source.addListener(new DeferredAction(this, owner, source));

        // Set the initial state.
        updateLinks(owner, source);
    }

    // Rebuilds the panel for the current protection type.
    private void updateLinks(Owner owner, Accessor source)
    {
        // Without output the panel is simply emptied, so a source with no value shows nothing
        // rather than stale rows.
        if(source.hasOutput())
        {
            final wmt.common.framework.ProtectionType protection = (wmt.common.framework.ProtectionType)source.getValue();
            final Owner contextNode = owner;
            // The transmit status and control are built before the branch because both layouts use
            // them.
            final ParameterBinding txStatus = new ParameterBinding(contextNode.request(txOnlineTimer), new EnumerationConverter(ProtectionMode2.TYPE));
            final ChoiceControl txControlPanel = createControl(contextNode, txControl);
            final StatusPanel txLabel = new StatusPanel(Localizer.getString("LINK_TX_ONLINE"));

            txLabel.bindStatus(txStatus);
            // Clearing before adding keeps rows from accumulating across rebuilds.
            panel.removeAll();

            // Identity comparison: only this exact ProtectionType gets three paths, and every
            // other type falls to the single-receive layout.
            if(protection == wmt.common.framework.ProtectionType.IDU_HOT_STANDBY_NON_PROTECTED_TRIBUTARY)
            {
                final ParameterBinding primaryRxStatus = new ParameterBinding(contextNode.request(rxOnlineTimer), new EnumerationConverter(ProtectionMode2.TYPE));
                final ParameterBinding secondaryRxStatus = new ParameterBinding(contextNode.request(primaryRxTimer), new EnumerationConverter(ProtectionMode2.TYPE));
                final StatusPanel primaryRxLabel = new StatusPanel(Localizer.getString("LINK_PRIM_RX_SRC"));
                primaryRxLabel.bindStatus(primaryRxStatus);
                final StatusPanel secondaryRxLabel = new StatusPanel(Localizer.getString("LINK_SEC_RX_SRC"));
                secondaryRxLabel.bindStatus(secondaryRxStatus);

                final ChoiceControl primaryRxControlPanel = createControl(contextNode, primaryRxControl);
                final ChoiceControl secondaryRxControlPanel = createControl(contextNode, secondaryRxControl);
                final IconPanel iconPanel = new IconPanel(Icons.HOT_STANDBY_DEFAULT.getIcon());

                // Keys follow the binding order given to loadValues (transmit, primary receive,
                // secondary receive), so {PRIMARY, SECONDARY, PRIMARY} maps to HOT_STANDBY_PSP.
                // The eight entries cover every primary/secondary combination.
                iconPanel.putIcon(new Object[]{ProtectionMode2.PRIMARY, ProtectionMode2.PRIMARY, ProtectionMode2.PRIMARY}, Icons.HOT_STANDBY_PPP.getIcon());
                iconPanel.putIcon(new Object[]{ProtectionMode2.PRIMARY, ProtectionMode2.PRIMARY, ProtectionMode2.SECONDARY}, Icons.HOT_STANDBY_PPS.getIcon());
                iconPanel.putIcon(new Object[]{ProtectionMode2.PRIMARY, ProtectionMode2.SECONDARY, ProtectionMode2.PRIMARY}, Icons.HOT_STANDBY_PSP.getIcon());
                iconPanel.putIcon(new Object[]{ProtectionMode2.PRIMARY, ProtectionMode2.SECONDARY, ProtectionMode2.SECONDARY}, Icons.HOT_STANDBY_PSS.getIcon());
                iconPanel.putIcon(new Object[]{ProtectionMode2.SECONDARY, ProtectionMode2.PRIMARY, ProtectionMode2.PRIMARY}, Icons.HOT_STANDBY_SPP.getIcon());
                iconPanel.putIcon(new Object[]{ProtectionMode2.SECONDARY, ProtectionMode2.PRIMARY, ProtectionMode2.SECONDARY}, Icons.HOT_STANDBY_SPS.getIcon());
                iconPanel.putIcon(new Object[]{ProtectionMode2.SECONDARY, ProtectionMode2.SECONDARY, ProtectionMode2.PRIMARY}, Icons.HOT_STANDBY_SSP.getIcon());
                iconPanel.putIcon(new Object[]{ProtectionMode2.SECONDARY, ProtectionMode2.SECONDARY, ProtectionMode2.SECONDARY}, Icons.HOT_STANDBY_SSS.getIcon());
                iconPanel.loadValues(new ParameterBinding[]{txStatus, primaryRxStatus, secondaryRxStatus});
                panel.setDiagram(iconPanel.getComponent());

                // This layout labels its first column per row; the single-receive layout passes
                // null there and sets a panel title instead.
                panel.addPrimaryRow(Localizer.getString("LINK_PROT_CNTL"), Localizer.getString("LINK_TX_ONLINE"), txLabel.getComponent(), txControlPanel.getComponent());
                panel.addSecondaryRow(Localizer.getString("LINK_PRIM_CNTL"), Localizer.getString("LINK_RX_SRC"), primaryRxLabel.getComponent(), primaryRxControlPanel.getComponent());
                panel.addSecondaryRow(Localizer.getString("LINK_SEC_CNTL"), Localizer.getString("LINK_RX_SRC"), secondaryRxLabel.getComponent(), secondaryRxControlPanel.getComponent());
            }
            else
            {
                final ParameterBinding rxStatus = new ParameterBinding(contextNode.request(secondaryRxTimer), new EnumerationConverter(ProtectionMode2.TYPE));
                final StatusPanel rxLabel = new StatusPanel(Localizer.getString("LINK_RX_ONLINE"));

                rxLabel.bindStatus(rxStatus);

                final ChoiceControl rxControlPanel = createControl(contextNode, rxControl);
                final IconPanel iconPanel = new IconPanel(Icons.LINK_DEFAULT.getIcon());

                // Pairs are ordered transmit then receive, matching the two bindings given to
                // loadValues.
                iconPanel.putIcon(new Object[]{ProtectionMode2.PRIMARY, ProtectionMode2.PRIMARY}, Icons.LINK_PP.getIcon());
                iconPanel.putIcon(new Object[]{ProtectionMode2.PRIMARY, ProtectionMode2.SECONDARY}, Icons.LINK_PS.getIcon());
                iconPanel.putIcon(new Object[]{ProtectionMode2.SECONDARY, ProtectionMode2.PRIMARY}, Icons.LINK_SP.getIcon());
                iconPanel.putIcon(new Object[]{ProtectionMode2.SECONDARY, ProtectionMode2.SECONDARY}, Icons.LINK_SS.getIcon());
                iconPanel.loadValues(new ParameterBinding[]{txStatus, rxStatus});
                panel.setDiagram(iconPanel.getComponent());

                panel.addPrimaryRow(null, Localizer.getString("LINK_TX_ONLINE"), txLabel.getComponent(), txControlPanel.getComponent());
                panel.addSecondaryRow(null, Localizer.getString("LINK_RX_ONLINE"), rxLabel.getComponent(), rxControlPanel.getComponent());
                panel.setTitle(Localizer.getString("LINK_PROT_CNTL"));
            }

            // Children changed, so validate and repaint are needed for Swing to lay out and show
            // the new rows.
            panel.validate();
            panel.repaint();
        }
        else
        {
            panel.removeAll();
            panel.validate();
            panel.repaint();
        }
    }

    /**
     * Each call makes a new ChildNode tying the spec to the owner, so every rebuild gets fresh
     * controls rather than reusing earlier ones.
     */
    private static ChoiceControl createControl(final Owner contextNode, ChildSpec control)
    {
        final ChildNode controlChild = new ChildNode(control, contextNode);
        final ChoiceControl controlPanel = new ChoiceControl(stateOrder, defaultState);

        controlPanel.setModel(controlChild);
        return controlPanel;
    }

    public final JPanel getPanel()
    {
        return panel;
    }

    // The rebuild DeferredAction runs when the source changes.
    static void updateLinks(LinkStatusPanel panel, Owner owner, Accessor source)
    {
        // Lets the DeferredAction reach the private instance rebuild.
        panel.updateLinks(owner, source);
    }
}
