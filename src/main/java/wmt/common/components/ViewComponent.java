package wmt.common.components;

/** A component that has a view; a marker the component interfaces extend. */
public interface ViewComponent {
}
