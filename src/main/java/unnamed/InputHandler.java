package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tracks the pointer over the items of a view: event handlers are told of the item the pointer
 * enters (null when it leaves), mouse handlers get the presses, releases, drags and wheel turns
 * on it. Only items registered for some view are tracked.
 */
public final class InputHandler
{
    private final String name;
    private final ListenerList eventHandlers = new ListenerList();
    private final ListenerList mouseHandlers = new ListenerList();
    private final ListenerList selectionHandlers = new ListenerList();
    /** The views each item is registered for. */
    private final Map views = new HashMap();
    private Object hovered;
    private Object selected;
    private DragListener dragListener;
    private MouseEvent pressEvent;
    /** Run after the release of the press under way (deferUntilRelease). */
    private Callback afterRelease;
    /** The item the view is set to show; its handlers are told when it is set. */
    private Object value;

    public InputHandler(String name) {
        this.name = name;
    }

    public final void addHandler(EventHandler handler) {
        eventHandlers.add(Integer.MAX_VALUE, handler);
    }

    public final void addHandler(ItemMouseHandler handler) {
        mouseHandlers.add(Integer.MAX_VALUE, handler);
    }

    /** Told of the item each press selects. */
    public final void addListener(SelectionHandler handler) {
        selectionHandlers.add(Integer.MAX_VALUE, handler);
    }

    public final void setHandler(DragListener listener) {
        dragListener = listener;
    }

    public final void register(Object item, Object view, boolean tracked) {
        Set set = (Set) views.get(item);
        if (set == null) {
            views.put(item, set = new HashSet());
        }
        set.add(view);
    }

    public final void attach(Object item, Object view, boolean tracked) {
        register(item, view, tracked);
    }

    public final void unregister(Object item, Object view) {
        Set set = (Set) views.get(item);
        if (set != null && set.remove(view) && set.isEmpty()) {
            remove(item);
        }
    }

    public final void remove(Object item) {
        views.remove(item);
        if (item == selected) {
            selected = null;
        }
        if (item == hovered) {
            handleExit();
        }
    }

    /** Each registered item with the views it is registered for. */
    public final Map getItems() {
        return views;
    }

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        this.value = value;
        fireEvent(value);
    }

    /** The item last pressed, or null. */
    public final Object getSelected() {
        return selected;
    }

    public final void handleEnter(Object item) {
        if (views.containsKey(item)) {
            hovered = item;
            fireEvent(item);
        }
    }

    public final void handleExit() {
        hovered = null;
        fireEvent(null);
    }

    public final void handlePress(Object item, MouseEvent e) {
        if (views.containsKey(item)) {
            selected = item;
            pressEvent = e;
            selectionHandlers.fire(listener -> ((SelectionHandler) listener).onSelection(item));
            fireMouse(item, e);
        }
    }

    public final void handleRelease(Object item, MouseEvent e) {
        if (views.containsKey(item)) {
            fireMouse(item, e);
        }
        if (dragListener != null && pressEvent != null) {
            dragListener.onRelease(pressEvent, e);
        }
        pressEvent = null;
        Callback deferred = afterRelease;
        afterRelease = null;
        if (deferred != null) {
            deferred.run();
        }
    }

    /** While a press (a drag) is under way, the callback runs after its release instead, and true is returned. */
    public final boolean deferUntilRelease(Callback callback) {
        if (pressEvent == null) {
            return false;
        }
        afterRelease = callback;
        return true;
    }

    public final void handleDrag(MouseEvent e) {
        if (dragListener != null && pressEvent != null) {
            dragListener.onDrag(pressEvent, e);
        }
        if (hovered != null) {
            fireMouse(hovered, e);
        }
    }

    public final void handleWheel(MouseWheelEvent e) {
        if (hovered != null) {
            fireMouse(hovered, e);
        }
    }

    /** Keys go to the drag listener only; views handle their own. */
    public final void handleKey(KeyEvent e) {
        if (dragListener != null) {
            dragListener.onKeyPress(e);
        }
    }

    private void fireEvent(final Object item) {
        eventHandlers.fire(listener -> ((EventHandler) listener).onEvent(item));
    }

    private void fireMouse(final Object item, final MouseEvent e) {
        mouseHandlers.fire(listener -> ((ItemMouseHandler) listener).handleMouse(item, e));
    }

    public final String toString() {
        return name;
    }
}
