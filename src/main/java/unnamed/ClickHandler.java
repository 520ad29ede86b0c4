package unnamed;

import java.awt.event.MouseEvent;

import wmt.common.framework.ConfigurableComponent;

/**
 * Provides mouse click handling.
 */
public interface ClickHandler
{

    /**
     * Handles a mouse click event.
     *
     * @param event Click event.
     * @param component Component being clicked.
     * @param mapping Mapping passed along with the click.
     */
    public void handleClick(MouseEvent event, ConfigurableComponent component, BidirectionalMap mapping);

    /**
     * Handles a mouse click event.
     *
     * @param event Click event.
     * @param component Component being clicked.
     */
    public void handleClick(MouseEvent event, ConfigurableComponent component);
}
