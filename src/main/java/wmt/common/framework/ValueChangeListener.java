package wmt.common.framework;

import java.util.EventListener;

public interface ValueChangeListener extends EventListener {
	
    /**
     * Called with an event that carries the changed name, the action type and the args.
     */
    void onValueChanged(ValueChangeEvent event);

}
