package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import wmt.common.framework.ChannelKind;
import wmt.common.framework.ImpedanceType;
import wmt.common.framework.SdhMode;

/**
 * Radio operation values looked up by mode and version.
 */
public final class RadioOps {

    /**
     * default attributes, including the extended columns.
     */
    private static ColumnInfo[] defaultOps = 
        new ColumnInfo[]{Attributes2.MODE_KEY,
                                                Attributes2.IMPEDANCE_TYPES,
                                                Attributes2.CHANNEL_KINDS,
                                                Attributes2.SECONDARY_COUNT,
                                                Attributes2.PRIMARY_COUNT,
                                                Attributes2.VERSION_KEY, Attributes2.MAPPED_MODE,
                                                Attributes2.COUNT, Attributes2.INDEX, 
                                                Attributes2.EXTENDED_INFO, Attributes2.EXTENDED_DETAILS};

    /**
     * core columns all used.
     */
   
    public static ColumnInfo[] coreOps = 
        new ColumnInfo[]{Attributes2.MODE_KEY,
                                                Attributes2.IMPEDANCE_TYPES,
                                                Attributes2.CHANNEL_KINDS,
                                                Attributes2.SECONDARY_COUNT,
                                                Attributes2.PRIMARY_COUNT,
                                                Attributes2.VERSION_KEY, Attributes2.MAPPED_MODE,
                                                Attributes2.COUNT, Attributes2.INDEX};

    /**
     * generic data engine
     */
    final CapabilityTable engine;
  
    /**
     * constructor for selected columns
     *
     * @param x context scope for retrieving values
     */
    public RadioOps(Scope x) {
        // Fetches the extended column set (defaultOps), not just coreOps.
        this(x, defaultOps);
    }

    /**
     * constructor with fetch enabled
     *
     * @param x context scope for retrieving values
     * @param columns columns being fetched
     */
    public RadioOps(Scope x, ColumnInfo[] columns) {
        CombinedSource source;
        source = x.fetchMany(columns);
        // MODE_KEY and VERSION_KEY are the table's key columns, and both defaultOps and coreOps
        // include them. Every lookup below passes the key as {mode, version} in that order.
        this.engine = new CapabilityTable(source,
            Attributes2.MODE_KEY, Attributes2.VERSION_KEY);
    }
   
    /**
     * @param x context scoping object
     * @return engine stateless type
     */
    public static Accessor buildCoreView(Scope x) {
        // Builds a table over coreOps only, without the extended columns, and returns it as a bare
        // ValueSource with no RadioOps around it.
        CombinedSource source = x.fetchMany(coreOps);
        Accessor e = new CapabilityTable(source,
            Attributes2.MODE_KEY, Attributes2.VERSION_KEY);
        return e;
    }

    
    /**
     * @param engine data engine
     */
    public RadioOps(CapabilityTable engine) {
        this.engine = engine;
    }
    
   /**
    * evaluate
    * @param m mode
    * @param xv key
    * @return framingType
    */   
    public  final SdhMode evaluate(SdhMode m, VersionNumber xv) {
        
        // A (mode, version) pair with no entry yields SdhMode.DEFAULT instead of null.
        return(SdhMode)engine.lookupOrDefault(Attributes2.MAPPED_MODE, SdhMode.DEFAULT, 
            new Object[]{m,xv});
    }
    
    /** evaluate count
      @param m mode
      @param xv key
      @return count
      */
      public final int evaluateCount(SdhMode m, VersionNumber xv) {
        // A missing entry yields BigCount.ZERO, so 0 is returned both for an absent entry and for
        // a stored count of zero.
        return((DecimalValue)engine.lookupOrDefault(Attributes2.COUNT, DecimalValue.ZERO,
                new Object[]{m,xv})).intValue();
    }
      
    /**evaluate index
     @param m mode
     @param xv key
     @return index
     */
      public final int evaluateIndex(SdhMode m, VersionNumber xv) {
        // Same defaulting as evaluateCount: an absent index reads as 0, indistinguishable from
        // index 0.
        return((DecimalValue)engine.lookupOrDefault(Attributes2.INDEX, DecimalValue.ZERO,
                new Object[]{m,xv})).intValue();
    }
    
     public final Accessor getEngine() {
        return engine;
    }
    
   
    /**
     * @param x context scoping object
     * @return engine stateless type
     */
    public static Accessor buildDefaultView(Scope x) {
        // The default and timed views differ only in their combiner. Both wrap the extended table
        // with the key and plan sources, listed as engine, key, plan.
        Accessor key = ConnectionPlanner.createKey(x);
        Accessor plan = ConnectionPlanner.createPlan(x);
        RadioOps ext = new RadioOps(x);
        DefaultCombiner combiner = new DefaultCombiner(ext, plan, key);
        Accessor e =
            new CompositeValue(combiner, new Accessor[] {ext.engine, key, plan});
        return e;
    }
  
     /**
     * @param x context scoping object
     * @return engine stateless type
     */
    public static Accessor buildTimedView(Scope x) {
        Accessor key = ConnectionPlanner.createKey(x);
        Accessor plan = ConnectionPlanner.createPlan(x);
        // Each call fetches a fresh table through the single-scope constructor.
        RadioOps ext = new RadioOps(x);
        TimedCombiner combiner = new TimedCombiner(ext, plan, key);
        Accessor e =
            new CompositeValue(combiner, new Accessor[] {ext.engine, key, plan});
        return e;
    }
 
  
    /**
     * @param key key value
     * @param plan plan value
     * @return combine stateless type
     */
    public final Accessor combine(Accessor key, Accessor plan) {
        // combine uses PRIMARY_COUNT and combineAlt uses SECONDARY_COUNT, and both default to
        // BigCount.ZERO.
        return combineWithRule(key, plan, Attributes2.PRIMARY_COUNT, DecimalValue.ZERO);
    }
   
    /**
     * @param key key value
     * @param plan plan value
     * @return combine stateless type
     */
    public final Accessor combineAlt(Accessor key, Accessor plan) {
        return combineWithRule(key, plan, Attributes2.SECONDARY_COUNT, DecimalValue.ZERO);
    }
 
    /**
     * @param key key value
     * @param plan plan value
     * @param attribute column info value
     * @param argument object being combined
     * @return combine stateless type
     */
    private Accessor combineWithRule(Accessor key, Accessor plan,
        ColumnKey attribute, Object argument) {
        CombineOp combiner =
            new CombineOp(this, attribute, argument, key,
                plan);
        // Sources here are listed as engine, plan, key, which differs from the engine, key, plan
        // order of the default and timed views.
        Accessor e =
            new CompositeValue(combiner, new Accessor[] {engine, plan, key});
        return e;
    }
 
    /**
     * @param key key value
     * @param plan plan value
     * @return combine operations
     */
    public final Accessor combineSorted(Accessor key, Accessor plan) {
    
        // Calls the three-argument overload, which uses RuleCombiner rather than CombineOp and
        // takes no default value.
        Accessor s = combineWithRule(key, plan, Attributes2.IMPEDANCE_TYPES);
        Accessor e = NotEqualFilter.wrapWithNames(s, ImpedanceType.TYPE);
        return NotEqualFilter.wrap(e);
    }
    
    /**
     * @param x model object
     * @param y model object
     * @return sorted connection values
     */
    public final List sortedValues(SdhMode x, VersionNumber y) {
        // The TreeSet collapses duplicates and sorts the wrapped values. ImpedanceType.NONE is
        // then removed, so a pair holding only NONE gives an empty list.
        List a = this.evaluateWith(x, y, Attributes2.IMPEDANCE_TYPES);
        TreeSet s = new TreeSet(NotEqualFilter.wrapWithNames(a, ImpedanceType.TYPE));
        s.remove(ImpedanceType.NONE);
        List e = new ArrayList(s);
        return e;
    }
    
  /**
     * @param key key value
     * @param plan plan value
     * @return combine operations
     */
    public final Accessor combineSortedAlt(Accessor key, Accessor plan) {
    
        Accessor s = combineWithRule(key, plan, Attributes2.CHANNEL_KINDS);
        Accessor e = NotEqualFilter.wrapWithNames(s, ChannelKind.CHANNEL);
        return NotEqualFilter.wrap(e);
    }
    
    /**
     * Channel-kind counterpart of sortedValues, with ChannelKind.UNKNOWN removed from the result
     * instead of NONE.
     */
    public final List sortedLevels(SdhMode x, VersionNumber y) {
        List a = this.evaluateWith(x, y, Attributes2.CHANNEL_KINDS);
        TreeSet s = new TreeSet(NotEqualFilter.wrapWithNames(a, ChannelKind.CHANNEL));
        s.remove(ChannelKind.UNKNOWN);
        List e = new ArrayList(s);
        return e;
    }
   
    /**
     * @param key key value
     * @param plan plan value
     * @param attribute column info value
     * @return combine stateless type
     */
    private Accessor combineWithRule(Accessor key, Accessor plan,
        ColumnKey attribute) {
        RuleCombiner combiner =
            new RuleCombiner(this, key, plan, attribute);
        Accessor e =
            new CompositeValue(combiner, new Accessor[] {engine, plan, key});
        return e;
    }
    
    /**
     * @param m mode
     * @param xv key
     * @param attribute column being looked up
     * @return list of values
     */
    public final List evaluateWith(SdhMode m, VersionNumber xv,
        ColumnKey attribute) {

        // Returns every value stored for the column under this (mode, version) key.
        List retVal = engine.valuesFor(attribute, new Object[] {m, xv});
        return retVal;
    }

    /**
     * @return engine stateless type
     */
    public final Accessor buildDefault() {
        // Wraps only this table, with no key or plan sources.
        SortedUnitList s = new SortedUnitList(this);
        Accessor e = new CompositeValue(s,
            new Accessor[] {engine});
        return e;
    }

    // The same lookups keyed by a connection's link kind (ConnectionPlanner's key).
    public final SdhMode evaluate(SdhMode m, LinkKind kind) {
        return (SdhMode) engine.lookupOrDefault(Attributes2.MAPPED_MODE, SdhMode.DEFAULT, new Object[]{m, kind});
    }

    public final int evaluateCount(SdhMode m, LinkKind kind) {
        return ((DecimalValue) engine.lookupOrDefault(Attributes2.COUNT, DecimalValue.ZERO, new Object[]{m, kind})).intValue();
    }

    public final int evaluateIndex(SdhMode m, LinkKind kind) {
        return ((DecimalValue) engine.lookupOrDefault(Attributes2.INDEX, DecimalValue.ZERO, new Object[]{m, kind})).intValue();
    }
}
