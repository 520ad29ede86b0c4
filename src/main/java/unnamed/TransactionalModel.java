/*
 * Combines a scope's ProtectionManager store, a TerminalModel and three listener modules, all
 * registered with addModels. Channels are the store's pairings, and names are the pairings'
 * labels. connect creates a pairing and, if one was made, has each module transfer protection to
 * it. removeChannel, for an active pairing, has each module move protection using the pairing's B
 * and C oids, then removes the pairing. Both run between Manager.enter and Manager.exit, the exit
 * in finally so it runs even when a module throws.
 */
package unnamed;

import java.util.Collection;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.NameResolver;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceDescriptor;

public final class TransactionalModel extends ModelDependentService implements ChannelModel, ProtectionRecord, NameResolver
{
  private final ProtectionManager store;
  private TerminalModel tableModel;
  /**
   * Fixed at construction by createListeners; connect and removeChannel notify them in array
   * order.
   */
  private final Module[] listeners;
  
  public TransactionalModel(final ServiceDescriptor serviceDescriptor, final Scope scope) {
    super(serviceDescriptor, null);
    this.store = ProtectionManager.getInstance(scope);
    this.tableModel = new TerminalModel(scope);
    this.listeners = createListeners(scope);
    this.addModels(this.store, this.tableModel);
    this.addModels(this.listeners);
  }
  
  /**
   * Builds the scope's three modules: a ProtectionBinding, a source binder and a DelegatingNode
   * over a ScopeAdapter.
   */
  public static Module[] createListeners(final Scope scope) {
    return new Module[] { new ProtectionBinding(ChannelModel2.getOrCreate(scope), PortResolver.createView(scope)), SourceBinder.create(scope), new DelegatingNode(new ScopeAdapter(scope)) };
  }
  
  @Override
  public final Collection getChannels() {
    // Only the store's non-unit pairings count as channels.
    return this.store.getNonUnitPairings();
  }
  
  @Override
  public final ComponentContext connect(final ComponentContext componentContext, final ComponentContext componentContext2, final ProtectionType protectionType) {
    Manager.enter();
    try {
      final ComponentContext pairing;
      // A null pairing from the store means nothing was created: no module is notified and null is
      // returned.
      if ((pairing = this.store.createPairing(componentContext, componentContext2, protectionType)) != null) {
        final Module[] listeners;
        final int length = (listeners = this.listeners).length;
        for (int i = 0; i < length; ++i) {
          listeners[i].transferProtection(pairing, componentContext, componentContext2);
        }
      }
      return pairing;
    }
    finally {
      Manager.exit();
    }
  }
  
  @Override
  public final void removeChannel(final ComponentContext componentContext) {
    Manager.enter();
    try {
      final ProtectionInfo info;
      // Modules hear of the move only for an active pairing; an inactive one is removed without
      // notice.
      if ((info = this.store.getPairing(componentContext)).isActive()) {
        final Module[] listeners;
        final int length = (listeners = this.listeners).length;
        for (int i = 0; i < length; ++i) {
          listeners[i].moveProtection(componentContext, info.getOidB(), info.getOidC());
        }
      }
      this.store.removePairing(componentContext);
    }
    finally {
      Manager.exit();
    }
  }
  
  @Override
  public final ProtectionInfo getChannel(final ComponentContext componentContext) {
    return this.store.getPairing(componentContext);
  }
  
  @Override
  public final ProtectionType getType() {
    // The protection type is the store's unit protection, not a per-channel value.
    return this.store.getUnitProtection();
  }
  
  @Override
  public final void setType(final ProtectionType unitProtection) {
    this.store.setUnitProtection(unitProtection);
  }
  
  @Override
  public final String getName(final ComponentContext componentContext) {
    return this.store.getPairing(componentContext).getLabel();
  }
  
  @Override
  public final void setName(final ComponentContext componentContext, final String label) {
    this.store.getPairing(componentContext).setLabel(label);
  }
}
