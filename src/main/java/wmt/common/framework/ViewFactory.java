package wmt.common.framework;

/**
 * Creates the ViewComponent for the given Marker.
 */
public interface ViewFactory {
    ViewComponent createView(Marker qaId);
}
