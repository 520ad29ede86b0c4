package unnamed;

/**
 * Commits a number field's edited value to its model.
 */
final class FieldChangeListener implements ModelEventListener
{
    private final ManagedNumberField binding;

    FieldChangeListener(ManagedNumberField binding)
    {
        this.binding = binding;
    }

    public final void onEvent(ObjectEvent event)
    {
        binding.commitField();
    }
}
