package unnamed;

/**
 * Updates the name shown in the owner's state view from the current inputs.
 */
final class ValidatedSave implements Callback
{
    private Accessor enabledCondition;
    private Accessor targetCondition;
    private Accessor nameInput;
    private SlotPanel owner;

    /**
     * Constructor.
     *
     * @param dialog      The dialog to update.
     * @param enabled     The first condition that must have a value.
     * @param protectType The protection type input.
     * @param nameInput   The name input.
     */
    ValidatedSave(final SlotPanel dialog, final Accessor enabled,
                  final Accessor protectType, final Accessor nameInput)
    {
        this.owner = dialog;
        this.enabledCondition = enabled;
        this.targetCondition = protectType;
        this.nameInput = nameInput;
    }

    public final void run()
    {
        // Nothing happens until both the enabled and protection inputs have values, leaving the
        // view as it was.
        if (enabledCondition.hasValue() && targetCondition.hasValue())
        {
            // An unselectable protection clears the view. A selectable one shows the trimmed name,
            // "Unnamed" when it is blank, or "?" when no name is entered.
            if (SlotPanel.isSelectable((wmt.common.framework.ProtectionType) targetCondition.getValue(),
                    this.owner.dataSource.get(this.owner.frameContext).getProtection()))
            {
                if (nameInput.hasValue())
                {
                    // The name input must hold a String; for example, "  A1 " is shown as "A1".
                    final String name = ((String) nameInput.getValue()).trim();

                    owner.stateView.setText(name.length() == 0 ? "Unnamed" : name);
                }
                else
                {
                    owner.stateView.setText("?");
                }
            }
            else
            {
                owner.stateView.clear();
            }
        }
    }
}
