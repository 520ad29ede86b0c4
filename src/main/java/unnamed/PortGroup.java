/*
 * Bundles the accessors that describe a scope's ports: protection state, merged per-type port
 * sizes, their sum, the maximum sizes, and the DPP port and maximum maps. forContext builds a
 * group from the scope's operators and keys it in the scope under one shared Monitor. The public
 * no-argument constructor instead fills every accessor with constants: unprotected state, a single
 * default TypeSizeMap for ports and maximum, and empty maps for DPP.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import wmt.common.framework.ProtectionType;

public final class PortGroup {

    /**
     * The one key passed to run and runWith for every scope.
     */
    private static final Monitor cacheKey = new Monitor();

    private final Accessor stateSet;
    private final Accessor scalarPorts;
    private final Accessor scalarMaxPorts;
    final Accessor mergedPorts;
    private final Accessor dppPorts;
    private final Accessor dppMaxPorts;

    /** Returns the group cached in the scope, creating and caching it on first use. */
    public static PortGroup forContext(Scope scope) {
        PortGroup cached = (PortGroup) scope.run(cacheKey);
        if (scope.run(cacheKey) != null) {
            return cached;
        }

        // Reached only when the scope returned null for the key; the new group and the key go to
        // runWith, and its result is returned.
        return (PortGroup) scope.runWith(
                new PortGroup(
                        ProtectionStateOperator.create(scope),
                        new OperatorWrapper(TypeSizeMap.createStrateyScalar(scope)),
                        new OperatorWrapper(
                                TypeSizeMap.createStrateyMaxScalar(scope)),
                        new OperatorWrapper(
                                TypeSizeMap.createDppPorts(scope)),
                        new OperatorWrapper(
                                TypeSizeMap.createDppMax(scope))),
                cacheKey);
    }

    public PortGroup() {
        this(ProtectionType.NON_PROTECTED,
                new ConstantValue(new ArrayList<TypeSizeMap>(Arrays
                        .asList(new TypeSizeMap[]{ new TypeSizeMap() }))),
                new ConstantValue(
                        Arrays.<TypeSizeMap>asList(
                                new TypeSizeMap[]{ new TypeSizeMap()})),
                new ConstantValue(new HashMap()),
                new ConstantValue(new HashMap()));
    }

    private PortGroup(ProtectionType protection, Accessor ports, Accessor maxPorts,
            Accessor dpp, Accessor dppMax) {
        // Wraps the protection type in a ConstantValue so both construction paths end in the
        // Accessor-based constructor.
        this(new ConstantValue(protection), ports, maxPorts, dpp, dppMax);
    }

    private PortGroup(Accessor stateSet, Accessor ports, Accessor maxPorts,
            Accessor dpp, Accessor dppMax) {
        this.stateSet = stateSet;
        // Must be assigned before scalarPorts, because the CompositeValue below takes mergedPorts;
        // reversing the two lines would hand it null.
        mergedPorts = new ErrorCheckedOperand(ports, new ArrayList());
        dppPorts = dpp;
        dppMaxPorts = dppMax;
        // The total is built from the wrapped merged ports through SumFunction, not from the raw
        // ports argument.
        scalarPorts = new CompositeValue(mergedPorts,
                new SumFunction(this));
        scalarMaxPorts = new ErrorCheckedOperand(maxPorts, new ArrayList());
    }

    public final Accessor getStateSet() {
        return stateSet;
    }

    public final Accessor getScalarPorts() {
        return scalarPorts;
    }

    public final Accessor getScalarMaxPorts() {
        return scalarMaxPorts;
    }

    public final Accessor getMergedPorts() {
        return mergedPorts;
    }

    public final Accessor getDppPorts() {
        return dppPorts;
    }

    public final Accessor getDppMaxPorts() {
        return dppMaxPorts;
    }

    /** Another name a caller uses for getMergedPorts: the type-size maps of the ports. */
    public final Accessor getTypeSource() {
        return getMergedPorts();
    }
}
