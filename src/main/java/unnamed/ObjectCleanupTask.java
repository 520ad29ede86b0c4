package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ComponentContext;

/**
 * "Use detected": the detected component becomes the expected one. Where the two types differ, the
 * expected component's circuits (channel rows with an end on it) are removed and its protection
 * pairing broken first, the modules told as TransactionalModel.removeChannel tells them; then the
 * view commits the detected type. As a task it does this for every component of its scope.
 */
final class ObjectCleanupTask implements RunnableEntrySource
{
    private final ComponentStatusModel status;
    private final MonitorSettings channels;
    private final ProtectionManager protection;
    private final Module[] modules;

    ObjectCleanupTask(Scope scope)
    {
        this.status = ComponentStatusModel.create(scope);
        this.channels = ChannelModel2.getOrCreate(scope);
        this.protection = ProtectionManager.getInstance(scope);
        this.modules = TransactionalModel.createListeners(scope.withBaseScope(ComponentContext.BASE));
    }

    public final OutputTarget[] getEntries()
    {
        List entries = new ArrayList(Arrays.asList(new OutputTarget[] {status, channels, protection}));
        entries.addAll(Arrays.asList(modules));
        return (OutputTarget[]) entries.toArray(new OutputTarget[0]);
    }

    public final void run()
    {
        cleanUp(status, channels, status.getComponentTypes(), protection, modules);
    }

    static void cleanUp(ComponentStatusModel status, MonitorSettings channels, List contexts,
                        ProtectionManager protection, Module[] modules)
    {
        Manager.enter();
        try
        {
            for (Iterator i = contexts.iterator(); i.hasNext();)
            {
                ComponentContext context = (ComponentContext) i.next();
                ProtectionView view = status.resolve(context);
                if (view.getType() != view.getPrimaryStatus())
                {
                    removeCircuits(channels, context);
                    removeProtection(protection, context, modules);
                }
                view.commit();
            }
        }
        finally
        {
            Manager.exit();
        }
    }

    /** From the last row down, so the rows still to look at keep their indexes. */
    private static void removeCircuits(MonitorSettings channels, ComponentContext context)
    {
        for (int row = channels.getRowCount() - 1; row >= 0; row--)
        {
            if (isOn(channels.getValue(row, ContextDefinitions.CONTEXT1), context)
                || isOn(channels.getValue(row, ContextDefinitions.CONTEXT2), context))
            {
                channels.removeRow(row);
            }
        }
    }

    /** An end is on the component when it is the component's context or one of its parts. */
    private static boolean isOn(Object end, ComponentContext context)
    {
        return end instanceof ComponentContext
            && (end.equals(context) || (context.isIndexed() && ((ComponentContext) end).getIndex() == context.getIndex()));
    }

    private static void removeProtection(ProtectionManager protection, ComponentContext context, Module[] modules)
    {
        ProtectionInfo info = protection.getProtectionInfoByChild(context);
        if (info == null || !info.isActive())
        {
            return;
        }
        ComponentContext pairing = info.getOidA();
        for (int i = 0; i < modules.length; i++)
        {
            modules[i].moveProtection(pairing, info.getOidB(), info.getOidC());
        }
        protection.removePairing(pairing);
    }
}
