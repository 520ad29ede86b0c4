/*
 * Pairs option values with display labels by index, with a flag for whether several options may be
 * chosen; getOptionCount reads the options array.
 */
package unnamed;

public final class OptionSet
{

    final private boolean multiple;
    final private ValueContext[] options;
    final private String[] labels; 

    public OptionSet(boolean multiple, ValueContext[] options, String[] labels)
    {
        // The arrays must be the same length, which is checked only with assertions on; both are
        // kept by reference, not copied.
        assert options.length == labels.length;
        this.multiple = multiple;
        this.options = options;
        this.labels = labels;
    }

    public final boolean isMultiple()
    {
        return multiple;
    }

    public final int getOptionCount()
    {
        return options.length;
    }

    public final ValueContext getOption(int index)
    {
        return options[index];
    }
    
    public final String getLabel(int index)
    {
        return labels[index];
    }


}
