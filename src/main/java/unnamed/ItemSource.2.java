package unnamed;

import java.util.Collection;

// provides a collection of items
public interface ItemSource {
    
    // get contained items
    public Collection getItems();
}
