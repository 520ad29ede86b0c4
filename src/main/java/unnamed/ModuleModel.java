package unnamed;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ValidatableModel;

/**
 * The model of the modules a module screen offers for selection.
 */
public interface ModuleModel extends ValidatableModel {

    ConfigurableComponent[] getComponents();
}
