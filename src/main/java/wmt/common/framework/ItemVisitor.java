/*
 * Visitor that is called with one ToggleItem at a time.
 */
package wmt.common.framework;

public interface ItemVisitor {
	
    void visit(ToggleItem item);
    
}
