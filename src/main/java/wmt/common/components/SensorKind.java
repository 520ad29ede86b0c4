package wmt.common.components;

/** The kind of a sensor model. */
public enum SensorKind {
    STANDARD, EXTENDED, COMPOSITE, BUCKET
}
