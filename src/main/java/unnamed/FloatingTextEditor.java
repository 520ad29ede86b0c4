/*
 * Floating single-line editor that lays a text field over a given component in its own window and
 * writes the trimmed text back to an Accessor. show places the window over the component. It also
 * adds a mouse listener to every component of the owner frame and a container listener to each
 * container. hide removes these listeners and returns focus to the frame, and commitAndHide
 * commits the text first. The text field and the model are kept in step by the Binder2 set up in
 * the constructor.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ContainerListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JWindow;

import wmt.common.gui.utilities.ComponentUtil;

public final class FloatingTextEditor {
    final Accessor model;
    /**
     * Every component that currently carries mouseHandler; hide expects it to be empty once all
     * listeners are removed.
     */
    private final List shownComponents = new ArrayList();
    private final MouseListener mouseHandler = new OwnerMousePressAdapter(this);
    private final ContainerListener containerHandler = new OwnerContainerListener(this);
    private Frame owner;
    private JWindow popup;
    LimitedTextField textField = new LimitedTextField();
    private Binder2 binder = new Binder2();

    public FloatingTextEditor(Accessor value) {
        model = value;
        binder.bind(value, textField, new OwnerStateUpdater(this));
    }

    public final void show(JComponent component) {
        owner = ComponentUtil.getFrame(component);

        textField.setFont(component.getFont());
        textField.setPreferredSize(new Dimension(textField.getWidth(), component.getHeight()));
        textField.setBorder(null);
        textField.selectAll();
        // The 32-character limit set below must fit both the LABEL and NAME attribute widths; this
        // is checked only when assertions are enabled.
        assert 32 <= Attributes2.LABEL.getWidth();
        assert 32 <= Attributes2.NAME.getWidth();
        textField.setMaxLength(32);
        textField.setToolTipText(new StringBuffer().append("Maximum ").append(textField.getMaxLength()).append(" characters.").toString());

        popup = new JWindow(owner);
        popup.getContentPane().add(textField);
        popup.pack();
        // The window takes the component's screen position and size, so the field covers it
        // exactly; the component must be showing on screen for getLocationOnScreen to work.
        popup.setLocation(component.getLocationOnScreen());
        popup.setSize(component.getSize());

        textField.addActionListener(new OwnerActionListener(this));
        textField.addKeyListener(new EscapeKeyAdapter(this));

        popup.show();
        addListeners(owner);
        textField.grabFocus();
    }

    /**
     * Walks the component tree depth first, adding the mouse listener to every component and the
     * container listener to every container.
     */
    private void addListeners(Component o) {
        shownComponents.add(o);
        Component component = o;
        component.addMouseListener(mouseHandler);


        if (o instanceof Container) {
            Container container = (Container) o;
            container.addContainerListener(containerHandler);

            Component[] components = container.getComponents();

            for (int i = 0; i < components.length; ++i) {
                addListeners(components[i]);
            }
        }
    }

    final void removeListeners(Component component) {
        shownComponents.remove(component);
        component.removeMouseListener(mouseHandler);

        if (component instanceof Container) {
            Container container = (Container) component;
            container.removeContainerListener(containerHandler);

            Component[] components = container.getComponents();

            for (int i = 0; i < components.length; ++i) {
                removeListeners(components[i]);
            }
        }
    }

    final void hide() {
        if (popup != null) {
            popup.hide();
            removeListeners(owner);
            assert shownComponents.isEmpty();
            owner.requestFocus();
            popup = null;
            textField = null;
            owner = null;
        }
    }

    // Stores the trimmed text in the model, if available, and closes the editor
    static void commitAndHide(FloatingTextEditor editor) {
        if (editor.model.isAvailable()) {
            editor.model.setValue(editor.textField.getText().trim());
        }
        editor.hide();
    }

    /**
     * Static wrapper that lets other classes in the package call the private recursive
     * addListeners.
     */
    static void addListeners(FloatingTextEditor editor, Component component) {
        editor.addListeners(component);
    }
}
