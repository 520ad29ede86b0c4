/*
 * Builds an accessor for a scope on demand by running a PathAccessorBuilder over it; the models
 * argument is not stored.
 */
package unnamed;

final class DeferredExpression implements ScopedAccessor {
   private DeferredExpression(OpticalPathModels models, byte unused) {
   }

   public final Accessor create(Scope scope) {
      return (new PathAccessorBuilder(scope)).build();
   }

   DeferredExpression(OpticalPathModels models) {
      this(models, (byte)0);
   }
}
