package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * A service interface that exposes its items as an array.
 */
public interface ItemsProvider extends ServiceInterface {
    
    /**
     * Returns the items the service provides.
     * 
     * @return PerformanceMonitorList[]
     */
    PerformanceMonitorList[] getItems();
}
