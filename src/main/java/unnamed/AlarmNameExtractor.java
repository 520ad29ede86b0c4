package unnamed;

import wmt.common.framework.EventDefinition;

/** A problem's text: the name of its alarm definition. */
final class AlarmNameExtractor implements ObjectMapper {

    AlarmNameExtractor(ComponentPanel2 panel) {
    }

    public final Object create(Object obj) {
        return ((EventDefinition) obj).getName();
    }
}
