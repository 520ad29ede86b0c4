package wmt.common.framework;

/**
 * Mediator type for dealing with component availability.
 */
public interface ComponentRegistry extends ServiceEventHandler, ValidatableModel, ServiceHost {

    /**
     * Retrieves all managed components.
     */
    ConfigurableComponent[] getComponents();
    
    /** 
     * Retrieves the component specified by its location label.
     */
    ConfigurableComponent getComponent(final String label);

    /**
     * Retrieves all network markers associated with network components. 
     */
    NsmMarker[] getMarkers();

    /**
     * Lookup a component model implementation answering 
     * for the component described by the given context.
     */
    ConfigurableComponent getComponent(final ComponentContext context);

}
