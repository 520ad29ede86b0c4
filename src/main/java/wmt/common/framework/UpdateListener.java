/*
 * Callback that receives an AttributedEvent when a model changes.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface UpdateListener extends EventListener {
    void modelChanged(AttributedEvent update);
}
