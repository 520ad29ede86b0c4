package wmt.common.components;

import java.util.EventListener;

/**
 * Told of the items checked or unchecked in a ChannelTree.
 */
public interface EventObserver extends EventListener {

    void eventOccurred(CheckEvent event);
}
