/*
 * Abstract predicate over PortDirection values; its equals treats a PortDirection argument as a
 * match test instead of an identity check.
 */
package wmt.common.framework;

abstract public class ConnectionMatcher {

    public abstract boolean matches(PortDirection portDirection);

    public boolean equals(Object obj) {
        if (obj instanceof PortDirection) { return matches((PortDirection) obj); }
        return super.equals(obj);
    }
}
