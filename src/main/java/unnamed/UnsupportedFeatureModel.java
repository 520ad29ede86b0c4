package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/** The FEATURE_MODEL of a terminal without the feature: nothing to read, ready at once. */
public final class UnsupportedFeatureModel extends ServiceComponentBase {
    public UnsupportedFeatureModel(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    public boolean isSupported() {
        return false;
    }

    public String getFeatureName() {
        return "";
    }
}
