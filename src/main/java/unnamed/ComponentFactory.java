package unnamed;

import wmt.common.framework.VcSet;

/**
 * Provides a method to create components with the same prototype.
 */
public interface ComponentFactory {

    /**
     * Creates a component given its attribute data source.
     *
     * @param source attribute source
     * @param row tag ID
     *
     * @return new component
     */
    VcSet create(RowSource source, int row);
}
