package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;

/**
 * Told of attribute changes (an AttributedEvent); registered with a model as its UpdateListener,
 * each model change is such a change.
 */
public interface AttributeListener extends UpdateListener {
    void propertyChanged(AttributedEvent event);

    default void modelChanged(AttributedEvent event) {
        propertyChanged(event);
    }
}
