package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ServiceInterface;

/**
 * Decorates a user interface with additional configuration tools.
 */
public interface ConfigurablePanel 
extends ServiceInterface
{
    /**
     * Gets the components of the panel.
     * 
     * @return components.
     */
    JComponent[] getComponents();
    
    /**
     * Gets the title of the panel.
     * 
     * @return panel title.
     */
    String getTitle();
    
    /**
     * Gets the panel index.
     * 
     * @return panel index.
     */
    int getIndex();
    
    /**
     * Sets the panel index.
     * 
     * @param index panel index.
     */
    void setIndex(int index);
    
    /**
     * Returns the associated panel model.
     * 
     * @return The panel model.
     */
    ReportType getModel();
    
    /**
     * Modifies the panel title.
     * 
     * @param t panel title.
     */
    void setTitle(String t);
    
    /**
     * Updates the view to show the latest data.
     */
    void refresh();
    
    /** 
     * Gets the enabled state of the module. 
     * 
     * @return true if enabled. 
     */
    boolean isEnabled();
    
    /** 
     * Gets the readonly state of the module.
     *  
     * @return true if readonly. 
     */
    boolean isReadOnly();
    
}
