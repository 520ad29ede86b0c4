/*
 * Lazily builds a map from port type to a Boolean protection or carrier state for one component
 * scope. create gathers the protection manager, status model and context for a scope and wraps a
 * new rule in a LazyPublisher. evaluate(ValueCache) fills the map later and returns null while the
 * cache has not accepted a dependency. When protection is active, the rule builds the same rule
 * for two related contexts and reads their default-type flags. Otherwise it reports the carrier
 * value of a synchronised port.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ProtectionRule2 implements LazySource {
    private ProtectionManager protectionManager;
    private unnamed.ComponentStatusModel statusModel;
    private unnamed.Scope scope;
    private wmt.common.framework.ComponentContext context;


    private ProtectionRule2(final ProtectionManager protectionManager,
        final unnamed.ComponentStatusModel componentStatusModel, final unnamed.Scope scope_, final wmt.common.framework.ComponentContext _context)
    {
        this.protectionManager = protectionManager;
        this.statusModel = componentStatusModel;
        this.scope = scope_;
        this.context = _context;
    }

    /**
     * Leaves every field null.
     */
    public ProtectionRule2() {
    }
    
    private boolean isTrue(final unnamed.Accessor value) {
        Map map = (Map) value.getValue();
        // The accessor's value must be a Map; a missing or false default-type entry counts as
        // false.
        Boolean rm = (Boolean) map.get(unnamed.PortType.defaultType);

        if (rm != null && rm.booleanValue()) {
            return true;
        }
        return false;
    }

    private static unnamed.Accessor evaluate(final unnamed.Scope scopeValue,
        final unnamed.ValueCache cache, final wmt.common.framework.ComponentContext context) {
            
        // the same rule applied to the given context
        unnamed.Accessor indicator = 
            create(scopeValue.withBaseScope(context));        

        // A null result means the cache could not resolve the rule for that context.
        final unnamed.Accessor result = 
            (unnamed.Accessor) cache.resolve(context, indicator);
        
        return result;
    }
    
    public static unnamed.Accessor create(final unnamed.Scope _scope) { 
        final wmt.common.framework.ComponentContext context =
            _scope.getScope().getContext();

        final ProtectionManager protectionManager =
            ProtectionManager.getInstance(_scope);

        final unnamed.ComponentStatusModel componentStatusModel =
            unnamed.ComponentStatusModel.create(
                _scope);
    
        return new unnamed.LazyPublisher(new ProtectionRule2(protectionManager, componentStatusModel, _scope, context));
    }    
    

    public final Object evaluate(final unnamed.ValueCache cache) {
  
        Map result = new HashMap();
        
        // Both dependencies must be accepted by the cache before any result is built; otherwise
        // null signals that no value is available yet.
        if (!cache.addIfValid(protectionManager)) {
            return null;
        }
    
        if (!cache.addIfValid(statusModel)) {
            return null;
        }
        
        ProtectionInfo protectionInfo = protectionManager.getProtectionInfo2(context);
        if (protectionInfo.isActive()) {           
                if (protectionInfo.getFactory().isRingProtection()) {
                    // Ring protection keeps the two sides apart as east and west entries.
                    Accessor A = evaluate(scope, cache, protectionInfo.getOidB());
                    Accessor B = evaluate(scope, cache, protectionInfo.getOidC());                    
        
                    // Either related rule being unresolved makes the whole result unavailable.
                    if (A == null || B == null) {
                        return null;
                    }

                    result.put(PortType.east, BooleanExpression.toBoolean(isTrue(A)));
                    result.put(PortType.west, BooleanExpression.toBoolean(isTrue(B)));                    
                } else {
                    Accessor A = evaluate(scope, cache, protectionInfo.getOidB());
                    Accessor B = evaluate(scope, cache, protectionInfo.getOidC());

                    if (A == null || B == null) {
                        return null;
                    }

                    // Without ring protection the two flags are merged. For example, true and
                    // false gives a default-type entry of true.
                    result.put(unnamed.PortType.defaultType,
                        BooleanExpression.toBoolean(isTrue(A) || isTrue(B)));
                }
        } else {
            // we need to determine if the port is synchronised.
            ProtectionView view;            
            // A context that is not a port, or a port that is not both enabled and synchronised,
            // gets an empty map.
            if (context.isPort()) {
                view = statusModel.resolve(context);
                if (view.getSecondaryStatus().isEnabled()
                    && view.isSynced()) {
                                                        
                    final Scope subScope = scope.withBaseScope(context); 
                    unnamed.Accessor carrierState = subScope.fetchAll(unnamed.Attributes2.carrier);
        
                    unnamed.Accessor carrierEnabled = subScope.fetchAll(unnamed.Attributes2.carrierEnabled);
                        
                    carrierEnabled = new ErrorCheckedOperand(carrierEnabled, BooleanExpression.toBoolean(false));
                    carrierEnabled = new ErrorCheckedOperand(carrierEnabled, BooleanExpression.toBoolean(false));
                            
                    // The resolved field supplies the carrier value published under the default
                    // port type.
                    Field2 field = new Field2(carrierState, carrierEnabled, unnamed.ConstantValue.FALSE);

                    unnamed.Accessor carrier = (unnamed.Accessor) 
                        cache.resolve(context, field);

                    // Unresolved carrier state makes the result unavailable rather than empty.
                    if (carrier == null) {
                        return null;
                    }

                    result.put(unnamed.PortType.defaultType, carrier.getValue());
                }
            }
                
            // not active so this is fine.
            return result; 
        }
        return result;
    }

    /** Scales a range by the given factor around an anchor position. */
    public static Interval zoom(Interval range, int anchor, float factor) {
        // Relative position of the anchor, keeping it fixed while the length changes. For example,
        // with start 10, length 20, anchor 20 and factor 0.5: position 0.5, new length 30, start
        // round(20 - 15) = 5, end 35.
        float position = (float) (anchor - range.getStart()) / range.getLength();
        float newLength = range.getLength() * (factor + 1.0F);
        int start = Math.round(anchor - position * newLength);
        boolean shrinking = factor < 0.0F;
        float end = start + newLength;
        // Shrinking rounds the end down and growing rounds it up, so the new end is never pushed
        // past the scaled length in the direction of the change.
        double roundedEnd = shrinking ? Math.floor(end) : Math.ceil(end);
        return new Interval(start, (int) roundedEnd);
    }

}
