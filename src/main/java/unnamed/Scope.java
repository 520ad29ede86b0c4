package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * Scope used to build requests resolved by a provider.
 */

public final class Scope {

    /**
     * Service responsible for resolving requests
     */
    private final Owner provider; 

    /**
     * Node the requests are made for
     */
    private final HierarchyNode scope;

    /**
     * Constructor using the root context
     *
     * @param provider service used for requests
     */
    public Scope(Owner provider) {
        // The one-argument form scopes every request to ComponentContext.ROOT.
        this(provider, ComponentContext.ROOT);
    }

    /**
     * Constructor
     *
     * @param provider service used for requests
     * @param scope context wrapped as the scope node
     */
    public Scope(Owner provider, ComponentContext scope) {
        this(provider, new HierarchyNode(scope));
        
    }
    
    /**
     * Constructor
     *
     * @param provider service used for requests
     * @param scope node the requests are made for
     */
    public Scope(Owner provider, HierarchyNode scope) {
      
        this.provider = provider;
        // Both fields are final. Methods that move to another node return a new Scope sharing this
        // provider and never alter this one.
        this.scope = scope;
    }

    /**
     * @param column column representing the attribute to be examined
     * @return value represented by the attribute in column of scope
     */
    public final Accessor fetch(ColumnInfo column) {
        // Requests here use the whole node. Most other variants pass only scope.getItem().
        return(provider.resolve(ServiceRequest.create(scope, column)));
    }
    
    /** fetch with
    @param column column representing the attribute to be examined
    @param xv qualifier of the request
    @return value source
      */
      public final Accessor fetchWith(ColumnInfo column, Object xv) {
        return(provider.resolve(ServiceRequest.create(scope.getItem(), column, xv)));
    }

    /** The value the key keeps on the client for this scope's item, starting at xv. */
    public final Accessor fetchWith(ScopeKey key, Object xv) {
        return key.valueFor(scope.getItem(), xv);
    }

     /**
     * @param column column representing the attribute to be examined
     * @return value represented by the attribute in column of scope
     */
    public final Accessor fetchPartial(ColumnInfo column) {
        // Deferred request on the whole node. fetchCached makes a deferred request on the item
        // instead and resolves it through resolveAsync.
        return(provider.resolve(ServiceRequest.createDeferred(scope, column)));
    }

    /**
     */
    public final Accessor fetchTimeout(ColumnInfo column, int timeoutMillis) {
        return(provider.resolve(ServiceRequest.create(scope.getItem(), column, timeoutMillis)));
    }
    
    /** fetch with
    @param column column
    @param xv qualifier of the request
    @return predicate value
    */
    public final Accessor fetchChecked(ColumnInfo column, Object xv, int timeoutMillis) {
        return(provider.resolve(ServiceRequest.createDeferred(scope.getItem(), column, xv, timeoutMillis)));
    }
  
   
    /**
     * @return ValueSource requiring all elements
     */
    public final Accessor fetchAll(ColumnInfo column) {
        // Series request covering the whole node.
        return(provider.resolve(ServiceRequest.createSeries(scope, column)));
    }

    /**
     * @return ValueSource requiring all elements
     */
    public final Accessor fetchOnce(ColumnInfo column, int timeoutMillis) {
        return(provider.resolve(ServiceRequest.createSeries(scope.getItem(), column, 1)));
    }

     /**
     * @return ValueSource requiring all elements
     */
    public final Accessor fetchRetry(ColumnInfo column, int retryInterval) {
        // retryInterval is handed to createChunked as given.
        return(provider.resolve(ServiceRequest.createChunked(scope.getItem(), column, retryInterval)));
    }

    /**
     * @return ValueSource requiring all elements
     */
    public final Accessor fetchCached(ColumnInfo column) {
        return(provider.resolveAsync(ServiceRequest.createDeferred(scope.getItem(),column)));
    }

    public final Accessor fetchMapped(ColumnInfo column, EnumCodec map) {
        return(provider.resolveMapped(scope, column, map));
    }

    public final Accessor fetchMappedTimeout(ColumnInfo column, EnumCodec map, int timeout) {
        Accessor source = fetchTimeout(column, timeout);
        return(new ParameterBinding(source, new EncodingConverter2(map)));
    }

    public final Accessor fetchConverted(ColumnInfo column, EncodedEnum type, EnumCodec map) {
        Accessor source = provider.resolve(scope, column);
        // The converter receives this Scope, so it can issue further requests in the same scope.
        return(new TreeNodeWrapper(new ModeConverter(this, source, map, type)));
    }

     /**
       * @param info array of columns
       * @return combined source objects
       */
    public final CombinedSource fetchMany(ColumnInfo... info) {
        // All columns go out as one combined request rather than one request per column.
        return provider.resolve(RadioKey.create(scope, info));
    }

    /**
      * @param info array of columns
      * @return combined source objects
      */
    public final CombinedSource fetchManyAsync(ColumnInfo... info) {
        return provider.resolve(RadioKey.createDelayed(scope, info));
    }

    /**
     * @param info array of columns
     * @param stop number to limit return set
     * @return combined source objects
     */
    public final CombinedSource fetchManyLimit(int stop, ColumnInfo... info) {
        // stop is passed after the columns and limits the size of the returned set.
        return provider.resolve(RadioKey.create(scope, info, stop));
    }

    /**
     * @param info array of columns
     * @param stop number to limit return set
     * @return combined source objects
     */
    public final RowSource fetchManyTimed(int stop, ColumnInfo... info) {
        return provider.resolve(RadioKey.create(scope.getItem(), stop, info));
    }


    /**
     * @param info array of columns
     * @return combined source objects
     */
    public final CombinedSource fetchManyFlags(int stop, boolean sign, boolean hex,
        ColumnInfo... info) {
        return provider.resolve(RadioKey.create(scope.getItem(), info,
            stop, sign, hex));
    }

    public final Accessor fetchQuery(StatusCode c) {
        // The query chain is built on the item, while the bulk and series chains use the whole
        // node.
        return ErrorUtils.buildChain(provider, scope.getItem(), c);
    }

    public final Accessor fetchBulk(StatusCode c) {
        return ErrorUtils.buildGuardedChain(provider, scope, c);
    }

    public final Accessor fetchSeries(StatusCode c) {
        return ErrorUtils.buildPairChain(provider, scope, c);
    }

    public final Accessor fetchSeriesAlt(StatusCode c) {
        // Builds exactly the same chain as fetchSeries.
        return ErrorUtils.buildPairChain(provider, scope, c);
    }

    /**
     */
    public final Accessor run(Task task, Object param) {
        return(provider.resolve(new RunRequest(scope.getItem(), task, param)));
    }



    /**
     * @param y required alternate scope
     * @return scope object for passed in HierarchyNode
     */
    public final Scope withScope(HierarchyNode y) {
        return(new Scope(this.provider, y));
    }

    /**
     * @param x ComponentContext used for generating the return value
     * @return scope object for passed in ComponentContext
     */
    public final Scope withBaseScope(ComponentContext x) {
        return(new Scope(this.provider, new HierarchyNode(x)));
    }

    /**
     * @return provider service used by scope object
     */
    public final Owner getProvider() {
        return(this.provider);
    }
    
    /**
     * @return node used by scope object
     */
    public final HierarchyNode getScope() {
        return(this.scope);
    }

    /**
     * @return scope
     */
    public final Scope narrowScope() {
        Scope retVal = null;
        // A leaf node is replaced by a scope on its parent. Any other node returns this same
        // instance.
        if(this.scope.getItem().isLeaf()) {
            retVal = withBaseScope(this.scope.getItem().getParent());
        } else {
            retVal = this;
        }
        return(retVal);
    }

    /**
     */
    public final Object runWith(Object param, Monitor reason) {
        // The item and the Monitor form a ContextKey. runWith also hands param to the provider,
        // while run does not.
        return(provider.resolve(new ContextKey(scope.getItem(), reason), param));
    }

    /**
     */
    public final Object run(Monitor reason) {
        return(provider.resolve(new ContextKey(scope.getItem(), reason)));
    }

    /**
     * @return array of scope objects
     */
    public final Scope[] splitScopes() {
        Scope[] retVal = null;
        // A non-splittable node yields a one-element array holding this. Otherwise there is one
        // Scope per child in child order, and the array is empty if there are no children.
        if(!scope.getItem().isSplittable()) {
            retVal = new Scope[] {this};
        } else {
            HierarchyNode[] elems = this.scope.getChildren();
            retVal = new Scope[elems.length];
            for(int i = 0; i < elems.length; i++) {
                retVal[i] = withScope(elems[i]);
            }
        }
        return(retVal);
    }

    /**
     * @return string representing object
     */
    public final String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("scope(");
        // Prints as scope(...) with the node's own string form inside.
        buffer.append(this.scope);
        buffer.append(")");
        return(buffer.toString());
    }

    /**
     * @return scope
     */
    public final Scope widenScope() {
        Scope retVal = null;
        if(this.scope.getItem().isLeaf()) {
            retVal = this;
        } else {
            // A non-leaf node is expected to be a root. Without assertions enabled, getBase is
            // used regardless.
            assert(this.scope.getItem().isRoot());
            retVal = withBaseScope(this.scope.getItem().getBase());
        }
        return(retVal);
    }

     /**
     * @return scope based on root object
     */
    public final Scope rootScope() {
        // Discards this node and keeps only the provider.
        Scope retVal = withBaseScope(ComponentContext.ROOT);
        return(retVal);
    }

    
     /**
     * @return scope based on the first child
     */
    public final Scope firstScope() {
        // Needs at least one child. With none, the index throws ArrayIndexOutOfBoundsException.
        Scope retVal = this.withScope(this.scope.getChildren()[0]);
        return(retVal);
    }
    
     /**
     * @return scope based on the second child
     */
    public final Scope secondScope() {
        // Needs at least two children. With fewer, the index throws
        // ArrayIndexOutOfBoundsException.
        Scope retVal = this.withScope(this.scope.getChildren()[1]);
        return(retVal);
    }


    // Other names the callers use for the members above.
    public final Scope forContext(ComponentContext x) { return withBaseScope(x); }
    public final Scope withBaseScope(wmt.common.framework.Location x) { return withBaseScope(ComponentContext.fromLocation(x)); }
    public final Scope get(ComponentContext x) { return withBaseScope(x); }
    public final Scope fetch(ComponentContext x) { return withBaseScope(x); }
    public final Scope child(ComponentContext x) { return withBaseScope(x); }
    public final Scope resolveComponent(ComponentContext x) { return withBaseScope(x); }
    public final Scope resolveGroup(HierarchyNode y) { return withScope(y); }
    public final Scope getTopScope() { return rootScope(); }
    public final Owner getBase() { return getProvider(); }
    public final Owner getState() { return getProvider(); }
    public final HierarchyNode getNode() { return getScope(); }
    public final HierarchyNode getHierarchyNode() { return getScope(); }
    public final HierarchyNode getOwner() { return getScope(); }
    public final Accessor attribute(ColumnInfo column) { return fetch(column); }
    public final Accessor getAttribute(ColumnInfo column) { return fetch(column); }
    public final Accessor getSource(ColumnInfo column) { return fetch(column); }
    /** The column's value, reading as the default while the terminal has none. */
    public final Accessor attributeOr(ColumnInfo column, Object xv) { return fetchWith(column, xv); }
    /** A text attribute read once. */
    public final Accessor textAttribute(ColumnInfo column, int count) { return fetchOnce(column, count); }
    public final Object cached(Object param, Monitor reason) { return runWith(param, reason); }
    public final Object lookup(Object param, Monitor reason) { return runWith(param, reason); }
    public final Object register(Object param, Monitor reason) { return runWith(param, reason); }

    /** Another name a caller uses for withScope. */
    public final Scope getChild(HierarchyNode y) { return withScope(y); }
    public final Scope filter(HierarchyNode y) { return withScope(y); }
    /** The context this scope is about. */
    public final ComponentContext getTarget() { return getScope().getItem(); }
}
