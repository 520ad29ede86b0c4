/*
 * Creates a ViewComponent for a given Marker.
 */
package wmt.common.framework;

import wmt.common.components.ViewComponent;

public interface ViewFactory {
    ViewComponent createView(Marker qaId);
}
