package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EmptyServiceDetails;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;

/**
 * Operation factory for terminal capabilities: one source model and one provider per operation
 * kind.
 */
public final class TerminalFactory extends OperationFactory2
{

    public TerminalFactory()
    {
    }

    public final ValidatableModel createSource(AddressBearing addressbearing, Changeable changeable)
    {
        // The command and the model share the name TerminalCapabilitiesModel.
        SettingsModel settingsmodel = new SettingsModel(new NamedTypeBinding("TerminalCapabilitiesModel", new EmptyServiceDetails()));
        TerminalCapabilitiesCommand command = new TerminalCapabilitiesCommand("TerminalCapabilitiesModel", addressbearing, changeable, settingsmodel);
        // The handler is set after both exist, because the command already needs the model when it
        // is built.
        settingsmodel.setUpdater(command);
        return settingsmodel;
    }

    protected final BaseModelProvider createSourcedOperation(ModelProvider modelprovider, ModelEntry modelentry, AddressBearing addressbearing, Changeable changeable, ServiceManager servicemanager)
    {
        // Only the sourced operation gets getModel() and the model entry; every other kind gets
        // getConfiguration() and the configurable component.
        return new ComponentFactory4(modelprovider, modelentry, getModel(), addressbearing, changeable, servicemanager);
    }

    protected final BaseModelProvider createGetOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        // The get, set, query, default, group, property, status, list, monitor, flag, range and
        // point methods take the same arguments; only the provider class differs. A new operation
        // kind follows the same pattern.
        return new ComponentFactory3(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }

    protected final BaseModelProvider createSetOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        return new ObjectFactory2(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }

    protected final BaseModelProvider createQueryOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        return new ComponentFactory2(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }

    protected final BaseModelProvider createDefaultOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        return new ComponentFactory2(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }

    protected final BaseModelProvider createGroupOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        return new TerminalGroupProvider(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }

    protected final BaseModelProvider createPropertyOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        return new TerminalPropertyProvider(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }

    protected final BaseModelProvider createStatusOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        return new SensorFactory2(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }

    protected final BaseModelProvider createListOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        return new SensorFactory(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }

    protected final BaseModelProvider createMonitorOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        return new SensorModelFactory(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }

    protected final BaseModelProvider createFlagOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        return new TerminalFlagProvider(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }

    protected final BaseModelProvider createRangeOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        return new SensorComponentFactory(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }

    protected final BaseModelProvider createPointOperation(ModelProvider modelprovider, AddressBearing addressbearing, Changeable changeable, ConfigurableComponent configurablecomponent, ServiceManager servicemanager)
    {
        return new SensorViewFactory(modelprovider, getConfiguration(), addressbearing, changeable, configurablecomponent, servicemanager);
    }
}
