package unnamed;

import java.util.Arrays;

/** Whether the selected priority mode is one of those a PortPriorityPanel table applies in. */
final class PriorityModeMatcher implements ObjectMapper {
    private final PriorityMode[] modes;

    PriorityModeMatcher(PortPriorityPanel panel, PriorityMode... modes) {
        this.modes = modes;
    }

    public final Object create(Object mode) {
        return Boolean.valueOf(Arrays.asList(modes).contains(mode));
    }
}
