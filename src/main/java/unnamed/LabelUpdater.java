package unnamed;

/**
 * Updates the title label on the slot or (internal) slot group header
 */
final class LabelUpdater
                implements Callback
{
    private Accessor valueSource;
    private TooltipLabelPanel owner;

    /**
     * Instantiates a callback
     * 
     * @param e
     *                the presenter to update 
     * @param value
     *                supplies the text to show in the header label 
     */
    LabelUpdater(final TooltipLabelPanel e,
                    final Accessor value)
    {
        owner = e;
        valueSource = value;
    }

    /**
     * Updates the header label
     */
    public void run()
    {
        // A single space is shown while the source is invalid; the label and the title always
        // receive the same text.
        String emptyText = " ";
    
        if (valueSource.isValid())
        {
            emptyText = (String) valueSource.getValue();
        }
    
        owner.label.setText(emptyText);
        owner.setTitle(emptyText);
    }
}
