/*
 * LifecycleComponent with the given name that holds the module and then the source as children.
 */
package wmt.common.framework;

import unnamed.ModuleComponent;

public final class ComponentBuilder extends LifecycleComponent {
	
    public ComponentBuilder(ModuleComponent module, unnamed.SourceComponent source, NamedContainer name) {
        super(name);
        add((PortNode)module);
        add((PortNode)source);
    }
    
}
