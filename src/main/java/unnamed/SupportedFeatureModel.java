package unnamed;

import wmt.common.framework.ServiceDescriptor;
import wmt.radiodist.sensormodels.PolledSensor;

/** The FEATURE_MODEL of a terminal that supports its features: the feature's name, polled. */
public final class SupportedFeatureModel extends PolledSensor {
    public SupportedFeatureModel(ServiceDescriptor descriptor, Owner owner) {
        super(descriptor, owner, new DefaultLocationProvider(), new ColumnInfo[] {Attributes2.FEATURE_NAME});
    }

    public boolean isSupported() {
        return true;
    }

    public String getFeatureName() {
        return getString(Attributes2.FEATURE_NAME);
    }
}
