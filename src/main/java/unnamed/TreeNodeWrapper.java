package unnamed;

/**
 * ValueSource that forwards every call to a CompositeValue. That value reads and writes the
 * operation over its operands.
 */
public final class TreeNodeWrapper implements ValueSource, Describable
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
   
   public final boolean isComplete()
   {
      return delegate.isComplete();
   }
   
   public final boolean isEditable()
   {
      return delegate.isEditable();
   }
   
   public final Selection getStatus()
   {
      return delegate.getStatus();
   }

   public final void addListener(Callback listener)
   {
      delegate.addListener(listener);
   }
   
   public final void removeListener(Callback listener)
   {
      delegate.removeListener(listener);
   }
   
   public final boolean isDirty()
   {
      return delegate.isDirty();
   }

   public final String getDescription()
   {
      return null;
   }

   /**
    * The delegate is the only child, so a tree shows this node directly above its composite value.
    */
   public final Object[] getChildren()
   {
      return new Object[] { delegate };
   }

   public final String toString()
   {
      return delegate.toString();
   }
}
