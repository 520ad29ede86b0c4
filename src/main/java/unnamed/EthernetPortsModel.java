/*
 * Holds four ethernet ports edited by index and mirrors the ethernet type of a high-order path
 * model. That type is read in initializeModel and read again on each change event whose source is
 * that model. Each port setter writes only when the new value differs and then calls
 * modelChanged(true). Service availability is delegated to the controller.
 */
package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceComponentBase;

public final class EthernetPortsModel extends ServiceComponentBase implements EthernetPortSettings, RowStateTable {

  /**
   * The ethernet ports
   */
  private EthernetPort[] ports = new EthernetPort[4];

  /**
   * The controller whose availability this model reports.
   */
  private final ServiceController controller;

  private HighOrderPathModel monitoredModel = null;

  private EthernetType currentStatus;

  public EthernetPortsModel(ServiceDescriptor tType, ServiceController controller, HighOrderPathModel highOrderPath) {
    super(tType);
    // Only highOrderPath is null-checked; the controller is stored as given.
    Preconditions.checkNoNulls(highOrderPath);
    this.controller = controller;
    monitoredModel = highOrderPath;
    // Registering the path model is what routes its change events to onMonitoredModelChange.
    addMonitoredModel(monitoredModel);

    addServiceDependencies(this.controller);
    addServiceDependencies(monitoredModel);
  }

  protected final void initializeModel() {
    super.initializeModel();
    this.currentStatus = monitoredModel.getEthernetType();
  }

  protected final void onMonitoredModelChange(AttributedEvent e) {
    final Object source = e.getSource();
    if (source == monitoredModel) {
      this.currentStatus = monitoredModel.getEthernetType();
    }
  }

  protected final boolean isServiceAvailable() {
    return controller.isAvailable();
  }

  /**
   * Sets the ethernet ports
   *
   */
  public final void setPorts(EthernetPort[] toSet) {
    // Exactly four entries are required, so a three-port array is rejected; the array itself is
    // stored, not copied.
    if (toSet.length != 4) throw new IllegalArgumentException("Ethernet port size most equal 4");
    ports = toSet;
  }

  /**
   * Returns the ethernet ports
   */
  public final EthernetPort[] getPorts() {
    return ports;
  }

  /**
   * @return the ethernet type of the monitored model
   */
  public final EthernetType getStatus() {
    return currentStatus;
  }

  /**
   * @return whether the port at index is selected
   * @param index
   */
  public final boolean isSelected(int index) {
    // index must be 0 to 3, and the entries of the initial array are null until setPorts supplies
    // filled ones.
    return ports[index].isSelected();
  }

  public final void setSelected(int index, boolean selected) {
    if (isSelected(index) != selected) {
      this.ports[index].setSelected(selected);
      modelChanged(true);
    }
  }

  public final int getState(int index) {
    return ports[index].getState();
  }

    /**
     * Compares against getState, so the port's state is written only when it differs.
     */
    public final void setLevel(int index, int value) {
      if (getState(index)!= value) {
          this.ports[index].setState(value);
          modelChanged(true);
      }
    }

    public final int getValue(int index) {
        return ports[index].getValue();
    }

  public final void setValue(int index,int value) {
      if (getValue(index)!=value) {
          this.ports[index].setValue(value);
          modelChanged(true);
      }
  }

}
