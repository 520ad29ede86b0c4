package unnamed;

import wmt.common.framework.ConfigurableComponent;

/**
 * Builds a DeferredPanel's content when the panel is first shown: for the module selected on the
 * screen when the panel follows the selection, else (module null) for the whole session.
 */
public interface PanelBuilder {

    PanelProvider build(ConfigurableComponent module);
}
