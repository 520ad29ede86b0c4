package wmt.common.framework;

/**
 * A named node of a model.
 */
public interface NamedElement extends ModelNode {

    public boolean isVisible() ;
    
    /**
     * Returns the children for the given parent.
     */
    public ProtectionType[] getChildren(ModelNode parent) ;

    /**
     * @return the label of this node
     */
    public String getLabel() ;
    
    /**
     * Returns a model associated with this component.
     */
    public ComponentModel getOwner() ;
    
    /**
     * @return the value associated with this node
     */
    public Object getValue() ;
    
    /**
     * Returns a description of this item.
     */
    public String getDescription() ;

}
