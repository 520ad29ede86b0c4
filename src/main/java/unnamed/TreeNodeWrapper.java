/*
 * Exposes an Operation as an Accessor by forwarding its value, listener and state calls to one
 * CompositeValue. That delegate is built from a reader and a writer bound to both this wrapper and
 * the operation, over the operation's operands. As a Describable it has no description and reports
 * the delegate as its only child.
 */
package unnamed;

public final class TreeNodeWrapper implements Accessor, Describable
{
   private final CompositeValue delegate;

   public TreeNodeWrapper(Operation node)
   {
      delegate =
         new CompositeValue(new OperationValueReader(this, node),
                             new OperationValueWriter(this, node),
                             node.getOperands());
   }
   
   public final Object getValue()
   {
      return delegate.getValue();
   }
   
   public final boolean setValue(Object value)
   {
      return delegate.setValue(value);
   }
   
   public final boolean hasOutput()
   {
      return delegate.hasOutput();
   }
   
   public final boolean isLocal()
   {
      return delegate.isLocal();
   }
   
   public final Selection getTarget()
   {
      return delegate.getTarget();
   }

   public final void addListener(Callback listener)
   {
      delegate.addListener(listener);
   }
   
   public final void removeListener(Callback listener)
   {
      delegate.removeListener(listener);
   }
   
   public final boolean isActive()
   {
      return delegate.isActive();
   }

   public final String getDescription()
   {
      return null;
   }

   public final Object[] getChildren()
   {
      return new Object[] { delegate };
   }

   public final String toString()
   {
      return delegate.toString();
   }
}
