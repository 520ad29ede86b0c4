package wmt.common.framework;

import java.util.EventListener;

public interface ValueChangeListener extends EventListener {
	
    /**
     * Called with an event that carries the changed name, the action type and the args.
     */
    void onValueChanged(ValueChangeEvent event);

    /** Called when a watched value changed, without an event (StatefulValueHolder). */
    default void valueChanged() {
    }

}
