/*
 * Holds one named component inside its own BorderLayout panel and registers with a PanelGroup. The
 * group's layout is redone when a holder is added and when its accessor changes. A Binder2 ties
 * the accessor to the panel with a PanelRefresher callback.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public final class ChannelPanelHolder  {
    final JPanel panel;
    final JComponent component;
    private final String name;
    private final Binder2 model;
    Accessor editor;
    private PanelGroup owner;

    public ChannelPanelHolder(PanelGroup owner, String name, JComponent component) {
        // Defaults the accessor to the constant TRUE.
        this(owner, name, component, ConstantValue.TRUE);
    }

    public ChannelPanelHolder(PanelGroup owner, String name, JComponent component, Accessor editor) {
        this.owner = owner;
        this.panel = new JPanel(new BorderLayout());
        this.model = new Binder2();
        this.name = name;
        this.component = component;
        this.editor = editor;
        // The holder joins the owner's list before relayout so that the new panel is included.
        owner.panels.add(this);
        PanelGroup.relayout(owner);
        this.model.bind(this.editor, this.panel, new PanelRefresher(this, owner));
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Delegates to setEditor.
     */
    public final void setAccessor(Accessor editor) {
        setEditor(editor);
    }

    /**
     * Stores the accessor and asks the owner to lay out its panels again.
     */
    public final void setEditor(Accessor editor) {
        this.editor = editor;
        PanelGroup.relayout(this.owner);
    }
}
