/*
 * Runnable that scopes the owner's context at the root component and builds a CircuitMatcher from
 * models created in that scope. It then sets up the matcher's rows; the matcher itself is not
 * kept.
 */
package unnamed;

final class ServiceStartTask
    implements Runnable
{

    ServiceStartTask(ServicePanel owner)
    {
        super();
		        
        this.owner = owner;
    }

    public final void run()
    {
        Scope scope = new Scope(owner.context, wmt.common.framework.ComponentContext.ROOT);
        
        new CircuitMatcher(new TerminalModel(scope), ChannelModel2.createEnabledMap(scope), ProtectionManager.getInstance(scope), ChannelModel2.getOrCreate(scope),
            ChannelModel2.createSizes(scope), IduPartnerModel.createUnitModel(scope)).setupRows();
    }

    private ServicePanel owner;
 
}
