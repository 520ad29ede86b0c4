package wmt.common.app;

import unnamed.PanelBuilder;
import unnamed.PanelProvider;
import unnamed.SoftwarePackPanel;
import wmt.common.framework.ConfigurableComponent;

/** The partial software page of Software Management: the software pack to load. */
final class PartialSoftwarePanelBuilder implements PanelBuilder {
    PartialSoftwarePanelBuilder(PanelFactory factory) {
    }

    public PanelProvider build(ConfigurableComponent module) {
        return new SoftwarePackPanel();
    }
}
