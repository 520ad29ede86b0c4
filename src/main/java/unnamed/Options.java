package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.framework.ValidatableModel;

/**
 * The models the unit protection page shows: the unit protection settings (config) and the
 * module whose view fills the Module tab (its settings model, its title and its view).
 */
final class Options
{
    final ManagedSettings config;
    final ValidatableModel moduleSettings;
    /** Gives the Module tab's title (getTitle). */
    final Options moduleTitle;
    final JComponent moduleComponent;
    /** What a page without unit protection shows: the module's view. */
    final JComponent component;
    private final TitledComponent module;

    Options(ManagedSettings config, TitledComponent module)
    {
        this.config = config;
        this.module = module;
        this.moduleSettings = module;
        this.moduleTitle = this;
        this.moduleComponent = new JPanel(new BorderLayout());
        this.moduleComponent.add(module.getRenderComponent(), BorderLayout.CENTER);
        this.component = moduleComponent;
    }

    /** The module's label. */
    String getTitle()
    {
        return module.getLabelText();
    }
}
