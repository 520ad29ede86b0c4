package wmt.common.framework;

/**
 * What an item relation is told of a terminal to check whether it can be connected to another
 * for a carrier kind (ItemRelation.isConnectable). No member of it is called.
 */
public interface TerminalInfo {
}
