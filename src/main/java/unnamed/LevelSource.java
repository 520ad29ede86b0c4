package unnamed;

import wmt.common.framework.ModelException;
import wmt.common.framework.ServiceInterface;

public abstract interface LevelSource extends ServiceInterface {
    /**
     * Callers must handle ModelException on every read of the level.
     */
    public abstract int getLevel() throws ModelException;
}
