package wmt.common.framework;

/**
 * Gives the offset of a port count.
 */
public interface Offsettable {

    int getOffset();
}
