package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Ties a callback to change sources for as long as a component shows: while it shows, a change
 * of any source runs the callback (and binding runs it once); while it is hidden, the sources are
 * not listened to.
 */
public final class Binder2
{
    private ChangeNotifier[] sources = new ChangeNotifier[0];
    private JComponent component;
    private Callback callback;
    private final Callback refresher = new RefreshAction(this);
    private final HierarchyRefreshListener hierarchyListener = new HierarchyRefreshListener(this);
    private boolean listening;
    /** While the sources are being listened to: a change they flush meanwhile waits for the one run after. */
    private boolean binding;

    public final void bind(ChangeNotifier source, JComponent component, Callback callback) {
        bind(new ChangeNotifier[] {source}, component, callback);
    }

    public final void bind(ChangeNotifier[] sources, JComponent component, Callback callback) {
        if (SwingUtilities.isEventDispatchThread()) {
            prepare();
            bindComponents(this, sources, component, callback);
        } else {
            SwingUtilities.invokeLater(new RebuildTask(this, sources, component, callback));
        }
    }

    public final void bindAll(ChangeNotifier[] sources, JComponent component, Callback callback) {
        bind(sources, component, callback);
    }

    public final void attach(ChangeNotifier[] sources, JComponent component, Callback callback) {
        bind(sources, component, callback);
    }

    public final void register(ChangeNotifier[] sources, JComponent component, Callback callback) {
        bind(sources, component, callback);
    }

    public final void register(ChangeNotifier source, JComponent component, Callback callback) {
        bind(source, component, callback);
    }

    static void bindComponents(Binder2 binder, ChangeNotifier[] sources, JComponent component, Callback callback) {
        if (binder.component != component) {
            if (binder.component != null) {
                binder.component.removeHierarchyListener(binder.hierarchyListener);
            }
            component.addHierarchyListener(binder.hierarchyListener);
        }
        binder.sources = sources;
        binder.component = component;
        binder.callback = callback;
        binder.rebind();
    }

    /** Stops listening to the sources, keeping the binding. */
    final void prepare() {
        if (listening) {
            for (int i = 0; i < sources.length; i++) {
                sources[i].removeListener(refresher);
            }
            listening = false;
        }
    }

    /** Listens while the component shows, and then brings it up to date. */
    final void rebind() {
        if (component != null && component.isShowing()) {
            if (!listening) {
                binding = true;
                try {
                    for (int i = 0; i < sources.length; i++) {
                        sources[i].addListener(refresher);
                    }
                } finally {
                    binding = false;
                }
                listening = true;
            }
            refresh(this);
        } else {
            prepare();
        }
    }

    static void refresh(Binder2 binder) {
        if (binder.callback != null && !binder.binding) {
            binder.callback.run();
        }
    }

    public final void refresh() {
        refresh(this);
    }

    /** Drops the binding altogether. */
    public final void release() {
        prepare();
        if (component != null) {
            component.removeHierarchyListener(hierarchyListener);
        }
        component = null;
        callback = null;
        sources = new ChangeNotifier[0];
    }

    /** True while bound and listening. */
    public final boolean isRunning() {
        return callback != null && listening;
    }

    public final Binder2 getState() {
        return this;
    }

    public final boolean isIdle() {
        return !listening;
    }

    /** True when every source that carries a value has one (ConfigTableModel reads the rows only then). */
    public final boolean isActive() {
        for (int i = 0; i < sources.length; i++) {
            if (sources[i] instanceof OutputTarget && !((OutputTarget) sources[i]).hasOutput()) {
                return false;
            }
        }
        return true;
    }

    public final boolean isAvailable() {
        return isActive();
    }

    public final boolean isComplete() {
        return isActive();
    }

    public final boolean isReady() {
        return isActive();
    }

    /** Brings the component up to date now; true when every source is active. */
    public final boolean commit() {
        refresh(this);
        return isActive();
    }

    /** The component is enabled while the condition holds true. */
    public static void bind(Binder2 binder, final Accessor condition, JComponent container, final JComponent component) {
        binder.bind(condition, component, () -> component.setEnabled(Boolean.TRUE.equals(condition.getValue())));
    }

    /** The components are enabled while the source is active. */
    public static void bind(final ChangeNotifier source, JComponent container, final JComponent... components) {
        new Binder2().bind(source, container, () -> {
            for (int i = 0; i < components.length; i++) {
                components[i].setEnabled(source.isActive());
            }
        });
    }

    /** Adds to the panel a label with the message, shown while the license is not held. */
    public static void addLicenseNotice(final Accessor license, JPanel panel, String message) {
        final JLabel notice = new JLabel(message);
        panel.add(notice);
        new Binder2().bind(license, panel, () -> notice.setVisible(!Boolean.TRUE.equals(license.getValue())));
    }
}
