package unnamed;

import wmt.common.framework.Alarm;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ModuleStatus;

/**
 * The samples of a tree whose models are not yet known: no alarm icons, the default time base.
 */
final class DefaultSampleProvider implements SampleProvider {

    public Alarm[] getSamples(ConfigurableComponent component) {
        return new Alarm[0];
    }

    public ModuleStatus getTimeBase() {
        return ModuleStatus.DEFAULT;
    }
}
