/*
 * For each component fetched by its LogicalModelService base, holds a status indicator model and a
 * severity model, and serves them as the rows of a ProblemSource. onFetched requests both model
 * kinds. onFetchReset rebuilds three parallel lists indexed by row: the components, their status
 * models and their severity models. It also registers one shared StatusTableListener on every
 * model, and onCancelService removes that listener again before cancelling the base. Row i
 * therefore combines entry i of all three lists, so the lists must stay equal in length.
 * getValuesFor instead reads alarms directly from any component that is a ModelProvider.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import wmt.common.sensormodels.SeverityValueInterface;

/**
 * A model provider for status tables.
 */
public final class StatusTableModel extends wmt.common.framework.LogicalModelService implements ProblemSource {
    /**
     * Holds the fetched components in row order, and startListening and size count rows from this
     * list.
     */
    private final java.util.List statusModels = new ArrayList();
    /**
     * Holds the status indicator models at the same index as their component in statusModels.
     * getStatusValues reads them as PortProvider.
     */
    private final java.util.List valueModels = new ArrayList();
    /**
     * Holds the severity models, parallel to valueModels. getSeverityValue reads them as
     * SeverityValueInterface.
     */
    private final java.util.List severityModels = new ArrayList();

    /**
     * Both keys use ColorKey.SECONDARY. They request the models in onFetched and look them up per
     * component in onFetchReset; statusKey is also used by getValuesFor.
     */
    private final static ModelIdentifier statusKey = new ModelIdentifier(ComponentKind.STATUS_INDICATOR,
                                                               ColorKey.SECONDARY);
    private final static ModelIdentifier severityKey = new ModelIdentifier(ComponentKind.SEVERITY_VALUE,
                                                                ColorKey.SECONDARY);
    private final wmt.common.framework.UpdateListener listener;

    /**
     * Creates a status table model.
     *
     * @param descriptor the service descriptor
     * @param sensorSetProvider the service this model depends on
     * @param target the control target
     */
    public StatusTableModel(wmt.common.framework.ServiceDescriptor descriptor,
                            wmt.common.framework.ComponentRegistry sensorSetProvider,
                            ControlTarget target) {
        super(descriptor, sensorSetProvider, target, false);
        Preconditions.checkNoNulls(sensorSetProvider);

        // A single listener instance is shared by every status and severity model, so
        // onCancelService can remove the same object from each.
        listener = new StatusTableListener(this);
        addServiceDependencies(sensorSetProvider);
    }

    /**
     * Returns the number of fetched components, which is the row count that size() reports.
     */
    public final int startListening() {
        return statusModels.size();
    }

    public final wmt.common.framework.ConfigurableComponent getStatusSensor(int index) {
        return (wmt.common.framework.ConfigurableComponent) statusModels.get(index);
    }

    public final wmt.common.framework.Severity getSeverityValue(int index) {
        SeverityValueInterface sm = (SeverityValueInterface) severityModels.get(index);

        return sm.getSeverity();
    }

    /**
     * Returns only the alarms of port group 0 from the status model; index must be below the row
     * count.
     */
    public final wmt.common.framework.Alarm[] getStatusValues(int goodModel) {
        int index = goodModel;
        StatusTableModel self = this;
        PortProvider valueModel = (PortProvider) valueModels.get(index);

        return valueModel.getPorts(0);
    }

    protected final void onFetched(FetchingModel models) {
        models.add(new ModelIdentifier[] {
                               statusKey
                           });
        models.add(new ModelIdentifier[] {
                               severityKey
                           });
    }

    /**
     * Every fetch reset replaces the contents of all three lists, so row indexes from before the
     * reset no longer refer to the same components.
     */
    protected final void onFetchReset() {
        wmt.common.framework.ConfigurableComponent[] components = getFetchedComponents();

        statusModels.clear();
        statusModels.addAll(Arrays.asList(components));

        valueModels.clear();
        severityModels.clear();

        Context sensors = getComponentsModel();

        // Each component's models are looked up with the same keys requested in onFetched. When
        // assertions are enabled, the asserts check that the models have the interfaces the
        // getters cast to.
        for (int i = 0; i < components.length; ++i) {
            wmt.common.framework.ValidatableModel statusModel = sensors
                                                             .getModel(statusKey, components[i]);
            wmt.common.framework.ValidatableModel severityModel = sensors
                                                               .getModel(severityKey, components[i]);

            assert (statusModel instanceof PortProvider) : "Not status indicator model! " +
                    statusModel + " " + i + " " + components[i];
            assert (severityModel instanceof SeverityValueInterface) : "Not severity value sensor! " +
                    severityModel + " " + i + " " + components[i];

            // Both models notify the shared listener and are appended in component order, which
            // keeps index i aligned across the three lists.
            statusModel.addModelChangeListener(listener);
            severityModel.addModelChangeListener(listener);
            valueModels.add(statusModel);
            severityModels.add(severityModel);
        }
    }

    protected final void onCancelService() {
        // Detaches the shared listener from every pair of models added in onFetchReset, then lets
        // the base cancel the service.
        assert (valueModels.size() == severityModels.size());

        for (int i = 0; i < valueModels.size(); ++i) {
            Object o = valueModels.get(i);

            assert (o instanceof wmt.common.framework.ValidatableModel);

            wmt.common.framework.ValidatableModel valueModel = (wmt.common.framework.ValidatableModel) o;

            valueModel.removeModelChangeListener(listener);

            o = severityModels.get(i);

            assert (o instanceof wmt.common.framework.ValidatableModel);

            wmt.common.framework.ValidatableModel severityModel = (wmt.common.framework.ValidatableModel) o;

            severityModel.removeModelChangeListener(listener);
        }

        super.onCancelService();
    }

    public final wmt.common.framework.Alarm[] getValuesFor(wmt.common
                                                                           .framework
                                                                           .ConfigurableComponent component) {
        // The status model is looked up directly on the component, not in the fetched lists. A
        // component that is not a ModelProvider, or a status model that is not valid, yields an
        // empty array.
        if (component instanceof ModelProvider) {
            ModelProvider pp = (ModelProvider) component;
            PortProvider statusModel = (PortProvider) pp
                                                           .getModel(
                                                                             statusKey
                                                                                  .getModel(),
                                                                             statusKey
                                                                                 .getExtra(),
                                                                             false);

            if (statusModel.isModelValid()) {
                return statusModel.getPorts(0);
            }
        }

        return new wmt.common.framework.Alarm[0];
    }

    /**
     * Lets other classes in the package fire this model's change notification.
     */
    static void notifyModelChangeListeners(StatusTableModel model) {
        model.notifyModelChangeListeners();
    }

    // The ProblemSource names of the getters above: a row is a component.
    public final int size() {
        return startListening();
    }

    public final wmt.common.framework.ConfigurableComponent get(int row) {
        return getStatusSensor(row);
    }

    public final wmt.common.framework.Alarm[] getAlarms(int row) {
        return getStatusValues(row);
    }

    public final wmt.common.framework.Severity getStatus(int row) {
        return getSeverityValue(row);
    }
}
