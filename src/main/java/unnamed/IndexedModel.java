package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * A model service that holds an index: the ring settings whose index the ring wrap settings report.
 */
public interface IndexedModel extends ServiceInterface {
    int getIndex();
}
