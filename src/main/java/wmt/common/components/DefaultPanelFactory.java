package wmt.common.components;

import unnamed.SampleProvider;
import unnamed.Scope;

/**
 Default factory that wraps the component helper in a panel.
 */
public final class DefaultPanelFactory implements ComponentOptions {
    // //////////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    // //////////////////////////////////////////////////////////////////////////////////////////
    /**
     Builds a configuration panel for the provided component helper.
     */
    public final ConfigurablePanel build(Scope scope, ComponentHelper cc,
            final SampleProvider sp) {
        // Scope and sample provider are not used. Each call returns a new panel wrapping the given
        // helper.
        return new ComponentHelperPanel(cc);
    }
}
