package wmt.common.components;

/** Hands the ModelPanel it was made for to the configuration panel that shows it. */
public final class ComponentHelper {
    final ModelPanel panel;

    ComponentHelper(ModelPanel panel) {
        this.panel = panel;
    }
}
