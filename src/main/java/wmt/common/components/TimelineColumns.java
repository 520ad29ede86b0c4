package wmt.common.components;

/**
 * The columns of a timeline table, by their absolute index.
 */
public interface TimelineColumns {
    TimelineColumn getColumn(int index);
}
