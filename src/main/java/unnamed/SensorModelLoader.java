/*
 * Each startSensorModel call replaces sensorModel with a new SensorModel on the stored provider
 * set and location. The call registers a listener that carries this loader and scanDelay, and then
 * loads the model.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class SensorModelLoader extends ServiceComponentBase {
   SensorModel sensorModel;
   private Changeable location;
   private AddressBearing providerSet;

   public SensorModelLoader(final Changeable location,
                                final AddressBearing providerSet,
                                final ServiceDescriptor serviceDescriptor) {
      super(serviceDescriptor);
      this.location=location;
      this.providerSet=providerSet;
   }

   public final void startSensorModel(final int scanDelay) {
      sensorModel=new SensorModel(providerSet, location);
      // The listener is added before load so it hears from this load; select passes its line
      // number through as scanDelay.
      sensorModel.addListener(new SensorModelListener(this, scanDelay));
      sensorModel.load();
   }

   /** The tool bar's Start of a line (from 1): its PRBS test is started. */
   public final void select(final int line) {
      startSensorModel(line);
   }
}
