package unnamed;

final class SelectionSetter
    implements Acceptor
{

    private SelectionSetter(SelectionHolder target, byte marker)
    {
        this.target = target;
    }

    /**
     * A null key is rejected only when assertions are enabled. Listeners fire only when the key
     * changes. selection is assigned after applySelection and fireSelectionChanged run.
     */
    @Override
    public final void accept(ComponentKey key)
    {
        if(!assertionsDisabled && key == null)
            throw new AssertionError();
        if(!key.equals(target.selection))
        {
            target.applySelection(key);
            target.fireSelectionChanged();
        }
        target.selection = key;
    }

    SelectionSetter(SelectionHolder target)
    {
        this(target, (byte) 0);
    }

    private static boolean assertionsDisabled;
    private SelectionHolder target;
    private static final Class holderClass;

    static
    {
        Class holderType = SelectionSetter.holderClass;
        if(holderType == null)
        {
            holderType = (new SelectionHolder[0]).getClass().getComponentType();
        }
        holderClass = holderType;
        // The assertion status is read from SelectionHolder, not from this class.
        assertionsDisabled = !holderType.desiredAssertionStatus();
    }

}
