/*
 * Panel factory that builds a ModelPanel for the sensor-view kind and passes every other kind to
 * the base class's createComponent. The sensor panel takes a stateful sensor and a triple
 * selection model as required models. View settings, a measurement source and protection groups
 * are optional models looked up under ColorKey.DEFAULT. These are combined with the factory's
 * context and registry.
 */
package unnamed;

import wmt.common.components.ComponentOptions;
import wmt.common.components.DefaultPanelFactory;
import wmt.common.components.ModelPanel;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.AddressBearing;
import wmt.common.sensormodels.MeasurementSource;
import wmt.common.sensormodels.StatefulSensor;

public final class SensorViewFactory extends PanelFactoryBase
{
  public SensorViewFactory(ModelProvider modelProvider, ModelEntry modelEntry, AddressBearing serviceLocator, Changeable changeable, ConfigurableComponent configurableComponent, ServiceManager componentCatalog)
  {
    super(modelProvider, modelEntry, serviceLocator, changeable, configurableComponent, componentCatalog);
  }

  protected final ValidatableModel createModel(ComponentKind componentType, ServiceDescriptor serviceDescriptor)
  {
    if (componentType == ComponentKind.SENSOR_VIEW)
    {
      ServiceDescriptor descriptor = serviceDescriptor;
      SensorViewFactory panelFactory = this;
      StatefulSensor statefulSensor = (StatefulSensor)panelFactory.getRequiredModel(ComponentKind.STATEFUL_SENSOR);
      TripleSelectionModel tripleSelectionModel = (TripleSelectionModel)panelFactory.getRequiredModel(ComponentKind.TRIPLE_SELECTION);
      ConfigModel viewSettings = (ConfigModel)panelFactory.getOptionalModel(ComponentKind.VIEW_SETTINGS, ColorKey.DEFAULT);
      MeasurementSource measurementSource = (MeasurementSource)panelFactory.getOptionalModel(ComponentKind.MEASUREMENT_SOURCE, ColorKey.DEFAULT);
      ProtectionGroupSource protectionGroupSource = (ProtectionGroupSource)panelFactory.getOptionalModel(ComponentKind.PROTECTION_GROUPS, ColorKey.DEFAULT);
      // A new DefaultPanelFactory supplies the panel's options on every call, so panels share no
      // options object.
      ComponentOptions options = new DefaultPanelFactory();
      ModelPanel modelPanel = new ModelPanel(descriptor, panelFactory.getContext(), statefulSensor, tripleSelectionModel, panelFactory.getRegistry(), viewSettings, measurementSource, options, protectionGroupSource, true);
      return modelPanel;
    }
    return super.createComponent(componentType, serviceDescriptor);
  }
}
