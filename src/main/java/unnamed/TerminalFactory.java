/*
 * Subclass of OperationFactory2 that fills each creation hook with a terminal-specific provider.
 * createSource builds a SettingsModel bound to the name TerminalCapabilitiesModel and wires a
 * TerminalCapabilitiesCommand to it as its updater. Each create…Operation hook returns a newly
 * built provider, passed the caller's model provider, address, change source and service manager.
 * The sourced operation gets getModel(), and every other hook gets getConfiguration() and the
 * configurable component. The class holds no fields of its own, so all shared state comes through
 * the inherited getters.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EmptyServiceDetails;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;

public final class TerminalFactory extends OperationFactory2
{

    public TerminalFactory()
    {
    }

    public final ValidatableModel createSource(AddressBearing addressBearing, Changeable changeable)
    {
        // The binding name matches the name given to the command below, so model and command refer
        // to the same TerminalCapabilitiesModel; the binding carries EmptyServiceDetails.
        SettingsModel settingsModel = new SettingsModel(new NamedTypeBinding("TerminalCapabilitiesModel", new EmptyServiceDetails()));
        // The command receives the model it will fill, along with the address and change source
        // passed to createSource.
        TerminalCapabilitiesCommand command = new TerminalCapabilitiesCommand("TerminalCapabilitiesModel", addressBearing, changeable, settingsModel);
        // The model has to exist before the command's constructor can take it, so the updater link
        // back from model to command can only be set afterwards. The model returned is the one
        // holding this command.
        settingsModel.setUpdater(command);
        return settingsModel;
    }

    protected final BaseModelProvider createSourcedOperation(ModelProvider modelProvider, ModelEntry modelEntry, AddressBearing addressBearing, Changeable changeable, ServiceManager serviceManager)
    {
        // Unlike every other hook, this one takes a ModelEntry and passes getModel() instead of
        // getConfiguration(), and it receives no ConfigurableComponent.
        return new ComponentFactory4(modelProvider, modelEntry, getModel(), addressBearing, changeable, serviceManager);
    }

    protected final BaseModelProvider createGetOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        // Each hook builds a fresh provider per call and none caches, so two calls give two
        // distinct objects; get operations use ComponentFactory3.
        return new ComponentFactory3(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }

    protected final BaseModelProvider createSetOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        // Set operations are the only hook here that returns an ObjectFactory2.
        return new ObjectFactory2(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }

    protected final BaseModelProvider createQueryOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        // Query operations build ComponentFactory2 with the same arguments as the default hook
        // below, so nothing at this level separates the two.
        return new ComponentFactory2(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }

    protected final BaseModelProvider createDefaultOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        return new ComponentFactory2(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }

    protected final BaseModelProvider createGroupOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        // Group, property and flag operations get the terminal-specific providers
        // TerminalGroupProvider, TerminalPropertyProvider and TerminalFlagProvider.
        return new TerminalGroupProvider(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }

    protected final BaseModelProvider createPropertyOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        return new TerminalPropertyProvider(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }

    protected final BaseModelProvider createStatusOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        // Status operations use SensorFactory2, while list operations further down use
        // SensorFactory; the two are distinct classes with the same constructor arguments.
        return new SensorFactory2(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }

    protected final BaseModelProvider createListOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        return new SensorFactory(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }

    protected final BaseModelProvider createMonitorOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        // Monitor operations build a SensorModelFactory from the shared configuration.
        return new SensorModelFactory(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }

    protected final BaseModelProvider createFlagOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        return new TerminalFlagProvider(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }

    protected final BaseModelProvider createRangeOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        // Range operations use SensorComponentFactory, and point operations below use
        // SensorViewFactory, completing the sensor-side providers.
        return new SensorComponentFactory(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }

    protected final BaseModelProvider createPointOperation(ModelProvider modelProvider, AddressBearing addressBearing, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager serviceManager)
    {
        return new SensorViewFactory(modelProvider, getConfiguration(), addressBearing, changeable, configurableComponent, serviceManager);
    }
}
