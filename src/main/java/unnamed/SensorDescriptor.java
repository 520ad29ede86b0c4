package unnamed;

/**
 * The descriptor of a sensor selection's primary model: a descriptor that also names and
 * describes the selection's snapshot.
 */
public interface SensorDescriptor extends Descriptor, LicenseInfo {
}
