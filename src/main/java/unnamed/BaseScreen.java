package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;

/**
 * A screen of the main window: its name, its kind, the component it shows and its help topic.
 */
public abstract class BaseScreen implements ComponentItem {

    private final String name;
    private final CircuitType2 type;
    private final Component target;
    private final HelpTopic topic;

    protected BaseScreen(String name, CircuitType2 type, Component target, HelpTopic topic) {
        Preconditions.checkNoNulls(name, target);
        this.name = name;
        this.type = type;
        this.target = target;
        this.topic = topic;
    }

    public final String getName() {
        return name;
    }

    public final CircuitType2 getType() {
        return type;
    }

    public final Component getComponent() {
        return target;
    }

    /** The names the subclasses read the shown component and the help topic by. */
    protected final Component getTarget() {
        return target;
    }

    protected final Component getParentComponent() {
        return target;
    }

    protected final Component getHelpTarget() {
        return target;
    }

    protected final HelpTopic getHelpTopics() {
        return topic;
    }

    protected final HelpTopic getHelpId() {
        return topic;
    }

    public String toString() {
        return getClass().getName() + " " + name;
    }
}
