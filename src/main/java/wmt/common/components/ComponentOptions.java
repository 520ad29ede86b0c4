package wmt.common.components;

import unnamed.SampleProvider;
import unnamed.Scope;

/** Builds the configuration panel of a ModelPanel. */
public interface ComponentOptions {
    ConfigurablePanel build(Scope scope, ComponentHelper helper, SampleProvider samples);
}
