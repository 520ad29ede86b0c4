/*
 * Supplies a container accessor model and reports whether it is ready.
 */
package wmt.common.components;

import unnamed.ContainerAccessor;

public interface ItemSource {
    ContainerAccessor getModel();
    
    boolean isReady();
}
