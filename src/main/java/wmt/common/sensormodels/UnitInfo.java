package wmt.common.sensormodels;

/** A unit the sensor model knows: getInfo gives its software versions. */
public interface UnitInfo {
    TimestampRange getInfo();
}
