/*
 * Builds a fixed group of output targets from one Scope: a status model, a channel model, the
 * protection manager and the transactional listeners. getEntries returns them in that order. run
 * passes the same objects, plus the scope's context as a one-element list, to
 * ObjectCleanupTask.cleanUp.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wmt.common.framework.ComponentContext;

public final class ChannelSetRunner implements RunnableEntrySource
{
	private final ComponentStatusModel sourceSet;
	private final MonitorSettings monitor;
	private final ComponentContext sinkPrototype;
	private final ProtectionManager engine;
	private final Module[] modules;

    public ChannelSetRunner( Scope scope )
    {
        this.sinkPrototype = scope.getScope().getContext();
        this.sourceSet = ComponentStatusModel.create( scope );
        this.monitor = ChannelModel2.getOrCreate( scope );
        this.engine = ProtectionManager.getInstance( scope );
        // Listeners are created against the scope rebased on ComponentContext.BASE rather than
        // against the given scope.
        this.modules = TransactionalModel.createListeners( scope.withBaseScope( ComponentContext.BASE ));
    }

    public final OutputTarget[] getEntries()
    {
        //List concatenation
    	List entries = new ArrayList(Arrays.asList(new OutputTarget[] {this.sourceSet, this.monitor, 
                this.engine }));
        // Modules follow the three fixed targets, so two modules yield five entries.
        entries.addAll( Arrays.asList( this.modules ));
        return (OutputTarget[])entries.toArray(new OutputTarget[0]);
    }

    public final void run()
    {
		ObjectCleanupTask.cleanUp( this.sourceSet, this.monitor, Arrays.asList( new ComponentContext[] {this.sinkPrototype}), 
		this.engine, this.modules );

    }
}
