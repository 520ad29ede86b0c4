package unnamed;

import java.awt.BorderLayout;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ValidatableModel;

/**
 * A panel whose content is built only when it is first shown. One that follows the screen's
 * module selection asks for the selected module (the CONFIGURATION model) and builds its content
 * again whenever the module shown changes.
 */
public final class DeferredPanel extends AbstractPanel {

    private static final ModelIdentifier MODULE = new ModelIdentifier(ComponentKind.CONFIGURATION, ColorKey.DEFAULT);

    private final PanelBuilder builder;
    private final boolean followsModule;
    private ConfigurableComponent module;
    private ConfigurableComponent builtFor;
    private boolean built;

    public DeferredPanel(PanelBuilder builder, boolean followsModule) {
        super();
        this.builder = builder;
        this.followsModule = followsModule;
        setLayout(new BorderLayout());
    }

    protected ModelIdentifier[] createItems() {
        return followsModule ? new ModelIdentifier[] {MODULE} : new ModelIdentifier[0];
    }

    public void onEventB(Context models) {
        if (followsModule)
            module = (ConfigurableComponent) models.get(MODULE);
        handleEvent(models);
    }

    protected void onShow() {
        if (built && builtFor == module)
            return;
        removeAll();
        add(builder.build(module).getPanel(), BorderLayout.CENTER);
        built = true;
        builtFor = module;
        revalidate();
        repaint();
    }

    public void handleChange(ValidatableModel source, AttributedEvent event) {
    }
}
