/*
 * Validatable service host that supplies an Alarm array for each unit id.
 */
package unnamed;

public interface PortProvider extends wmt.common.framework.ValidatableModel, wmt.common.framework.ServiceHost {
    public wmt.common.framework.Alarm[] getPorts(int unitId);
}
