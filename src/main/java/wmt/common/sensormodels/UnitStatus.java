package wmt.common.sensormodels;

/** The UNIT_STATUS_SENSOR model: the fitted units with their software versions, as PortResolver gives them. */
public interface UnitStatus extends PortResolver {
}
