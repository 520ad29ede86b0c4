package wmt.common.framework;

/**
 * One side of a pair: the first (near) or the second (far).
 */
public enum Side {
    FIRST, SECOND;

    public static final Side NEAR = FIRST;
    public static final Side FAR = SECOND;
    public static final Side SECONDARY = SECOND;
}
