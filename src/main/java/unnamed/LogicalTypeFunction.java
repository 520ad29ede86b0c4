package unnamed;

// implements list function binding for logical type resolution
final class LogicalTypeFunction implements Evaluator {
    
    // source context
    private wmt.common.framework.ComponentContext source;
    
    // protection manager used for the lookup
    private ProtectionManager context;
    
    // status model used for the lookup
    private ComponentStatusModel options;
    
    // construct with service set and slot bindings
    LogicalTypeFunction(
        wmt.common.framework.ComponentContext source,
        ProtectionManager context,
        ComponentStatusModel conversionSlot) {
        
        this.source = source;
        this.context = context;
        this.options = conversionSlot;
    }
    
    // implementation resolves logical type
    public final Object evaluate(Accessor[] arguments) {
 
        // The arguments are ignored; the result depends only on the three objects given at
        // construction. With assertions disabled, a null type is returned to the caller.
        wmt.common.framework.ComponentType type = ProtectionRingModel.resolveProtection(
            source, context, options);
        
        assert type != null :
            "no logical type for " + source;
        
        return type;
    }
}
