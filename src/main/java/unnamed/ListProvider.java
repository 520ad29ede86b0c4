package unnamed;

import java.util.List;

import wmt.common.framework.ServiceInterface;

/**
 * A specialized interface for services that provide a list of items.
 */
public interface ListProvider extends ServiceInterface {
  /**
   * Returns all item instances.
   * @return a list of items
   */
  List getList();
}
