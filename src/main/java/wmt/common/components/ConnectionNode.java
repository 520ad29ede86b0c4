package wmt.common.components;

/**
 * A node of the connection tree: one port's connection.
 */
public interface ConnectionNode {
    boolean isUnconnected();

    int getPortNumber();

    boolean isReadOnly();
}
