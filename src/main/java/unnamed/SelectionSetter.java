/*
 * Accepts a component key for a history panel controller. Only when the key differs from the last
 * one does it select the matching panel and apply the request, and it then records the key as the
 * last query.
 */
package unnamed;

final class SelectionSetter
    implements Acceptor
{

    private SelectionSetter(HistoryPanelController target, byte marker)
    {
        this.target = target;
    }

    @Override
    public final void accept(ComponentKey key)
    {
        // Null keys are rejected here only when assertions are enabled; otherwise key.equals
        // throws a NullPointerException.
        if(!assertionsDisabled && key == null)
            throw new AssertionError();
        if(!key.equals(target.lastQuery))
        {
            HistoryPanelController.selectPanel(target, key);
            HistoryPanelController.applyRequest(target);
        }
        // The key is stored even when it is unchanged, so later keys compare against it.
        target.lastQuery = key;
    }

    SelectionSetter(HistoryPanelController target)
    {
        this(target, (byte) 0);
    }

    private static boolean assertionsDisabled;
    private HistoryPanelController target;
    private static final Class holderClass;

    static
    {
        Class holderType = SelectionSetter.holderClass;
        if(holderType == null)
        {
            holderType = (new HistoryPanelController[0]).getClass().getComponentType();
        }
        holderClass = holderType;
        // The assertion status is read from HistoryPanelController, not from this class.
        assertionsDisabled = !holderType.desiredAssertionStatus();
    }

}
