package unnamed;

import wmt.common.gui.utilities.Icons;

/** The alarm state a port reports for one of its alarm sources. */
public final class AlarmSource extends EncodedEnum implements StatusSourceType
{
    public static final AlarmSource IDLE = new AlarmSource("Idle", "The alarm source is not in use", Icons.PENDING, 0);
    public static final AlarmSource NORMAL = new AlarmSource("Normal", "No alarm", Icons.OK, 1);
    public static final AlarmSource CLEAR = new AlarmSource("Clear", "The alarm has cleared", Icons.OK, 2);
    public static final AlarmSource WARNING = new AlarmSource("Warning", "A warning is raised", Icons.WARNING, 3);
    public static final AlarmSource FAULT = new AlarmSource("Fault", "A fault is raised", Icons.ERROR, 4);
    /** No alarm (what a simulated terminal reports): the normal state. */
    public static final AlarmSource NONE = NORMAL;

    private final String description;

    private AlarmSource(String name, String description, Icons icon, int code) {
        super(name, code, icon.getIcon());
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    /** The codes rise with the severity: idle, normal, clear, warning, fault. */
    public final boolean outranks(AlarmSource other) {
        return getEncoding() > other.getEncoding();
    }

    public static AlarmSource forCode(int code) {
        return (AlarmSource) EncodedEnum.getEnumerationEntry(AlarmSource.class, code);
    }
}
