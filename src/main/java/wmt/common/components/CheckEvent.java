package wmt.common.components;

import java.util.EventObject;

import wmt.common.framework.ComponentEntry;

/**
 * An item of a ChannelTree checked or unchecked by the user: the tree is the source.
 */
public final class CheckEvent extends EventObject {
    private final ComponentEntry item;
    private final boolean selected;

    public CheckEvent(ChannelTree source, ComponentEntry item, boolean selected) {
        super(source);
        this.item = item;
        this.selected = selected;
    }

    public ComponentEntry getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }
}
