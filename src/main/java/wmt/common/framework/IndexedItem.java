/*
 * ListenerRegistry item with a settable index, a label and a reset.
 */
package wmt.common.framework;

public interface IndexedItem extends ListenerRegistry {
	
    void setIndex(int index);

    int getIndex();

    void reset();

    String getLabel();
    
}
