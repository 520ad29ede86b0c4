/*
 * Displayable service component whose view is a RacDiagnosticsView on the host component, titled
 * with the given string and dependent on its combo selector.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class ModelPanel2 extends ServiceComponentBase
    implements Displayable
{

    public ModelPanel2(ServiceDescriptor descriptor, ComboSelector comboselector, ComponentHost provider, ConfigurableComponent configurablecomponent, String s)
    {
        super(descriptor);
        title = s;
        // Fails fast on a null selector, host or component; the title is not checked.
        Preconditions.checkNoNulls(new Object[] {
            comboselector, provider, configurablecomponent
        });
        model = comboselector;
        // Marked always available, while still depending on the selector and monitoring it.
        setAlwaysAvailable();
        addServiceDependencies(model, true);
        addMonitoredModel(model);
        // The view is built from the provider's host component and a status entry created for the
        // configurable component.
        content = new RacDiagnosticsView(provider.getHostComponent(), LockOutBootPanel.createStatusEntry(configurablecomponent));
    }

    public final String getTitle()
    {
        return title;
    }

    public final JComponent getView()
    {
        return content.getPanel();
    }

    private final ComboSelector model;
    private final RacDiagnosticsView content;
    private final String title;
}
