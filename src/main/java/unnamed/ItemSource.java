package unnamed;

import java.util.Collection;

/**
 * An indexed item list with a selected index and a separate visible count.
 */
public interface ItemSource extends ChangeNotifier {
   public Object getItem(int index);

   public int getCount();

   public int getSelectedIndex();

   public int getVisibleCount();

   // get contained items
   public Collection getItems();

   /** The range of indexes a cursor over the items may take: from 0 up to the count. */
   default int getLowerLimit() {
      return 0;
   }

   default int getUpperLimit() {
      return getCount();
   }
}
