package wmt.common.components;

import java.util.List;

import wmt.common.framework.ServiceInterface;

/**
 ItemListSource
 */
public interface ItemListSource extends ServiceInterface {
    /**
     Returns the list of items.
     */
    List getItems();
}
