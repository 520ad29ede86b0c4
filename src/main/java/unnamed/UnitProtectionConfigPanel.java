package unnamed;

import java.awt.BorderLayout;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.TrackerEventListener;
import wmt.common.framework.ValidatableModel;

/**
 * The Unit protection page (ConfEditUnitProtection): once its models are there, the unit
 * protection view (this unit and its partner, the link's switching controls, the Module tab), or
 * only the module's view where the unit protection settings are not ready; the view is brought up
 * to date on every change of the models, the unit protection view once the unit is one of a pair. The module is
 * the terminal's own unit (an IDU's one unit, the first the OWNER model lists): its view is asked
 * of the unit once the unit is known.
 */
public final class UnitProtectionConfigPanel extends AbstractPanel
{
    private static final ModelIdentifier settingsKey = new ModelIdentifier(ComponentKind.IDU_PARTNER, ColorKey.DEFAULT);
    private static final ModelIdentifier moduleKey = new ModelIdentifier(ComponentKind.TITLE, ColorKey.PRIMARY);
    private static final ModelIdentifier unitsKey = new ModelIdentifier(ComponentKind.OWNER, ColorKey.DEFAULT);

    private AbstractHandler handler;
    private ManagedSettings settings;
    private OwnerModel units;
    private ControlTarget target;
    private TitledComponent module;

    public UnitProtectionConfigPanel()
    {
        setLayout(new BorderLayout());
        setName("UnitProtectionConfigPanel");
    }

    protected ModelIdentifier[] createItems()
    {
        return new ModelIdentifier[] {settingsKey, unitsKey, ComponentKeys.CONTROL_TARGET};
    }

    public final void onEventB(Context context)
    {
        settings = (ManagedSettings) context.get(settingsKey);
        units = (OwnerModel) context.get(unitsKey);
        target = (ControlTarget) context.get(ComponentKeys.CONTROL_TARGET);
        handleEvent(context);
    }

    public final void handleChange(ValidatableModel source, AttributedEvent event)
    {
        if (module == null)
        {
            ConfigurableComponent[] fitted = units.getLogicalComponents();
            if (fitted.length == 0)
                return;
            Context request = target.startRequest(new ModelIdentifier[] {moduleKey}, fitted[0]);
            target.processResult(this, request, new TrackerEventListener[0]);
            module = (TitledComponent) request.get(moduleKey);
        }
        // The unit protection view while the unit is one of a pair, else the module's view alone.
        if (handler == null || handler instanceof UnitProtectionPanel != settings.isReady())
        {
            if (handler != null)
                remove(handler);
            Options options = new Options(settings, module);
            handler = settings.isReady() ? (AbstractHandler) new UnitProtectionPanel(options, target.getState(), settings)
                : new PlaceholderPanel2(options);
            add(handler, BorderLayout.CENTER);
            // The view starts disabled (its grouped parts hidden): its models are here, so it is enabled.
            handler.setEnabled(true);
            revalidate();
        }
        handler.execute();
    }
}
