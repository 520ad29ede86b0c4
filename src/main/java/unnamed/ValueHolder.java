package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds a value chosen by name, and a flag telling whether the choice is active.
 */
public interface ValueHolder extends wmt.common.framework.ServiceInterface {
    String getValue();

    void setValue(String value);

    AtomicBoolean getActiveFlag();
}
