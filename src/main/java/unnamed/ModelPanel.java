package unnamed;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JPanel;
import wmt.common.gui.utilities.GridConstraints;

/**
 *
 *  TitledComponent implementation whose panel shows a
 * {@link RacDiagnosticsView}.
 *
 */
public final class ModelPanel extends wmt.common.framework.ServiceComponentBase
    implements TitledComponent
{
    /**
     * The panel containing all of the sub-widgets/UI controls.
     */
    private final JPanel panel;

    /**
     * The view shown in the panel.
     */
    private RacDiagnosticsView owner;

    /**
     * Supplies the label text.
     */
    private wmt.common.framework.ConfigurableComponent model;

    /**
     * @param descriptor
     *          The service descriptor.
     * @param resMonitor
     *          Model monitored by this service.
     * @param model
     *          Supplies the label text
     * @param cardElement
     *          Host supplying the component for the view
     * @param bandHolder
     *          The component the status entry is created for
     */
    public ModelPanel(
        wmt.common.framework.ServiceDescriptor descriptor,
        ComboSelector resMonitor,
        wmt.common.framework.ConfigurableComponent model,
        ComponentHost cardElement,
        wmt.common.framework.ConfigurableComponent bandHolder)
    {
        super(descriptor);
        this.model = model;
        this.panel = new ContainerPanel(new ColumnLayout());

        // resMonitor is only monitored and not stored. bandHolder is used only to create the
        // status entry.
        addMonitoredModel(resMonitor);
        setAlwaysAvailable();

        this.owner =
                new RacDiagnosticsView(cardElement.getHostComponent(),
                    LockOutBootPanel.createStatusEntry(bandHolder));

        // The view's panel is the only child added to this panel.
        this.panel.add( this.owner.getPanel(),
            new GridConstraints(0, 1, 1, 1, 1.0, 1.0, 18, 1, new Insets(
                    0, 0, 0, 0), 0, 0) );
    }

    public final Component getRenderComponent()
    {
        return panel;
    }

    public final String getLabelText()
    {
        // The label text is the child component's ID.
        return model.getID();
    }

    protected final void onPrepareService()
    {
        // Adds nothing to the parent's behaviour.
        super.onPrepareService();
    }
}
