package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * Brings a number field's text in step with its model when the model changes.
 */
final class ManagedChangeListener implements ChangeListener2
{
    private final ManagedNumberField binding;

    ManagedChangeListener(ManagedNumberField binding)
    {
        this.binding = binding;
    }

    public final void onChange(FlaggedEvent event)
    {
        binding.refreshField();
    }
}
