package wmt.common.framework;

/** The port count of a connectable with no component: none. */
final class ZeroOffset implements Offsettable {
    public int getOffset() {
        return 0;
    }
}
