/*
 * Builds one RowTableView per call for the given version; every view receives the same
 * ActiveRowTable and ChangeListener2 supplied at construction.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

public final class ViewFactory3 implements ViewFactory
{
    
    private ActiveRowTable factory;
    private ChangeListener2 context;
    
    public ViewFactory3(ActiveRowTable ralTable, ChangeListener2 context2)
    {
        factory = ralTable;
        context = context2;
    }

    public final Configurable createView(VersionNumber version)
    {
        return new RowTableView(factory, context, version);
    }
}
