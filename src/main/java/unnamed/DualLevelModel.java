/*
 * Holds a list of per-index settings for a configurable component, each with a primary and a
 * secondary DiagnosticState. Setting either state to ON turns the other OFF, so these setters
 * never leave both ON. Every change marks the service modified. size reports zero for the
 * non-protected hot-standby tributary protection type even when items exist.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DualLevelModel extends wmt.common.framework.ServiceComponentBase implements IndexedItemList, ResettableCounter
{
    private final List items = new ArrayList();
    private wmt.common.framework.ConfigurableComponent source;

    public DualLevelModel(wmt.common.framework.ServiceDescriptor descriptor, wmt.common.framework.ConfigurableComponent config)
    {
        super(descriptor);
        source = config;
        addServiceDependencies(config);
        setReady(false);
    }

    public final int size()
    {
        if (source.getProtectionType().equals(wmt.common.framework.ProtectionType.IDU_HOT_STANDBY_NON_PROTECTED_TRIBUTARY))
            return 0;
        return items.size();
    }

    public final DiagnosticState getItem(int i)
    {
        return getSettings(i).primaryMode;
    }

    public final void setItem(int i, DiagnosticState state)
    {
        Preconditions.checkNoNulls(state);
        ModeSettings settings;
        (settings = getSettings(i)).primaryMode = state;
        if (state == DiagnosticState.ON)
            settings.secondaryMode = DiagnosticState.OFF;
        setModified(true);
    }

    public final DiagnosticState getAlternate(int i)
    {
        return getSettings(i).secondaryMode;
    }

    public final void setAlternate(int i, DiagnosticState state)
    {
        Preconditions.checkNoNulls(state);
        ModeSettings settings;
        (settings = getSettings(i)).secondaryMode = state;
        if (state == DiagnosticState.ON)
            settings.primaryMode = DiagnosticState.OFF;
        setModified(true);
    }

    public final void reset()
    {
        items.clear();
        setModified(true);
    }

    public final void resetTo(int i)
    {
        // Inserts a fresh settings entry at i and shifts later entries up; i may equal the current
        // count to append.
        items.add(i, new ModeSettings(this));
        setModified(true);
    }

    private ModeSettings getSettings(int i)
    {
        // An index outside the list makes the list throw IndexOutOfBoundsException.
        return (ModeSettings)items.get(i);
    }
}
