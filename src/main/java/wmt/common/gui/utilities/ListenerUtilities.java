/*
 * Walks the components that ComponentUtil.getAllComponents gives for a container and attaches one
 * listener to, or detaches it from, each of them. There are three add and remove pairs: mouse,
 * mouse motion and key.
 */
package wmt.common.gui.utilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Adds or removes a listener on every component inside a container, so that events over its
 * children reach the listener too. The container itself is left to the caller.
 */
public final class ListenerUtilities {
    private ListenerUtilities() {
    }

    /**
     * A null listener adds nothing, since AWT's addMouseListener ignores null. Adding the same
     * listener twice registers it twice on each component.
     */
    public static void addMouseListener(Container container, MouseListener listener) {
        for (Component c : ComponentUtil.getAllComponents(container)) {
            c.addMouseListener(listener);
        }
    }

    /**
     * Each call makes its own walk. An add and a later remove reach the same components only if
     * the container's contents have not changed in between.
     */
    public static void removeMouseListener(Container container, MouseListener listener) {
        for (Component c : ComponentUtil.getAllComponents(container)) {
            c.removeMouseListener(listener);
        }
    }

    public static void addMouseMotionListener(Container container, MouseMotionListener listener) {
        for (Component c : ComponentUtil.getAllComponents(container)) {
            c.addMouseMotionListener(listener);
        }
    }

    public static void removeMouseMotionListener(Container container, MouseMotionListener listener) {
        for (Component c : ComponentUtil.getAllComponents(container)) {
            c.removeMouseMotionListener(listener);
        }
    }

    public static void addKeyListener(Container container, KeyListener listener) {
        for (Component c : ComponentUtil.getAllComponents(container)) {
            c.addKeyListener(listener);
        }
    }

    public static void removeKeyListener(Container container, KeyListener listener) {
        for (Component c : ComponentUtil.getAllComponents(container)) {
            c.removeKeyListener(listener);
        }
    }
}
