package unnamed;

import javax.swing.JComponent;

/** Enables a component while its item holds true. */
final class ItemBinder {
    ItemBinder(Item item, JComponent container, JComponent component) {
        Binder2.bind(new Binder2(), item, container, component);
    }
}
