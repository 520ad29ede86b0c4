/*
 * Forwards both mouse presses and releases to one handler with the same source and context, so the
 * handler must tell them apart from the event itself. With no handler, events are ignored.
 */
package unnamed;

import javax.swing.event.MouseInputAdapter;

import java.awt.event.MouseEvent;

/**
 * A listener which passes mouse presses and releases on to a handler.
 *
 */
public final class MouseActionListener extends MouseInputAdapter {
    public MouseActionListener(final Marker source, final MouseHandler listener) {
        _source = null;
        _listener = listener;
    }

    /**
     * Only this constructor sets a context; the other leaves _context null for every call.
     */
    public MouseActionListener(final wmt.common.framework.ConfigurableComponent source, final MouseHandler listener, final DefaultContainer context) {
        _source = source;
        _listener = listener;
        _context = context;
    }

    public final void mousePressed(final MouseEvent event) {
        if (_listener != null) {
            _listener.handleMouse(_source, event, _context);
        }
    }

    public final void mouseReleased(final MouseEvent event) {
        if (_listener != null) {
            _listener.handleMouse(_source, event, _context);
        }
    }

    private final MouseHandler _listener;
    private final Marker _source;
    private DefaultContainer _context;
}
