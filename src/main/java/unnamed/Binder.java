package unnamed;

import javax.swing.JComponent;

/**
 * Shows on a component the errors of the values it displays: while any source reports errors,
 * the component's tool tip names them; the component's own tool tip comes back once they clear.
 */
public final class Binder
{
    private final JComponent component;
    private final OutputTarget[] sources;
    private String toolTip;
    private boolean showingErrors;
    private Binder2 binding;

    private Binder(JComponent component, OutputTarget[] sources)
    {
        this.component = component;
        this.sources = sources;
    }

    public static void bind(JComponent component, OutputTarget... sources)
    {
        final Binder binder = new Binder(component, sources);
        // A component shows the errors of its latest sources: a new binding replaces the last one.
        final Binder last = (Binder) component.getClientProperty(Binder.class);
        if (last != null)
        {
            binder.binding = last.binding;
            binder.toolTip = last.toolTip;
            binder.showingErrors = last.showingErrors;
        }
        else
        {
            binder.binding = new Binder2();
        }
        component.putClientProperty(Binder.class, binder);
        binder.binding.bind(sources, component, binder::update);
    }

    public static void attach(JComponent component, OutputTarget... sources)
    {
        bind(component, sources);
    }

    public static void register(JComponent component, OutputTarget... sources)
    {
        bind(component, sources);
    }

    public static void bindProgress(JComponent component, OutputTarget... sources)
    {
        bind(component, sources);
    }

    final void update()
    {
        Selection errors = Selection.NONE;
        for (int i = 0; i < sources.length; i++)
        {
            errors = errors.merge(sources[i].getTarget());
        }
        if (errors.hasErrors())
        {
            if (!showingErrors)
            {
                toolTip = component.getToolTipText();
                showingErrors = true;
            }
            component.setToolTipText("Error: " + errors.getDescription());
        }
        else if (showingErrors)
        {
            showingErrors = false;
            component.setToolTipText(toolTip);
        }
    }
}
