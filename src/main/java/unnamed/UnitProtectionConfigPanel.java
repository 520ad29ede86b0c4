package unnamed;

import java.awt.BorderLayout;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;

/**
 * The Unit protection page (ConfEditUnitProtection): once its models are there, the unit
 * protection view (this unit and its partner, the link's switching controls, the Module tab), or
 * only the module's view where the unit protection settings are not ready; the view is brought up
 * to date on every change of the models.
 */
public final class UnitProtectionConfigPanel extends AbstractPanel
{
    private static final ModelIdentifier settingsKey = new ModelIdentifier(ComponentKind.IDU_PARTNER, ColorKey.DEFAULT);
    private static final ModelIdentifier moduleKey = new ModelIdentifier(ComponentKind.TITLE, ColorKey.PRIMARY);

    private AbstractHandler handler;

    public UnitProtectionConfigPanel()
    {
        setLayout(new BorderLayout());
        setName("UnitProtectionConfigPanel");
    }

    protected ModelIdentifier[] createItems()
    {
        return new ModelIdentifier[] {settingsKey, moduleKey, ComponentKeys.CONTROL_TARGET};
    }

    public final void onEventB(Context context)
    {
        if (handler == null)
        {
            ManagedSettings settings = (ManagedSettings) context.get(settingsKey);
            Options options = new Options(settings, (TitledComponent) context.get(moduleKey));
            Owner owner = ((ControlTarget) context.get(ComponentKeys.CONTROL_TARGET)).getState();
            handler = settings.isReady() ? (AbstractHandler) new UnitProtectionPanel(options, owner, settings)
                : new PlaceholderPanel2(options);
            add(handler, BorderLayout.CENTER);
        }
        handleEvent(context);
    }

    public final void handleChange(ValidatableModel source, AttributedEvent event)
    {
        handler.execute();
    }
}
