package wmt.common.framework;

import unnamed.SourceOwner;

/**
 * One entry of an alarm set: a component type's event OID range under a group and a name,
 * reported under its owner's event source.
 */
public final class AlarmEntry {
    private final SourceOwner owner;
    private final ComponentType type;
    private final EventOidRange range;
    private final ComponentCategory group;
    private final String name;

    public AlarmEntry(SourceOwner owner, ComponentType type, EventOidRange range, ComponentCategory group, String name) {
        this.owner = owner;
        this.type = type;
        this.range = range;
        this.group = group;
        this.name = name;
    }
}
