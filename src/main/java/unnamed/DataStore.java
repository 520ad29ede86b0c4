package unnamed;

/**
 * A store of the terminal's statistics, one byte value for each statistic type.
 */
public interface DataStore extends wmt.common.framework.ServiceInterface {

    void setData(StatisticType type, byte[] data);

    /** An empty array when nothing is held for the type. */
    byte[] getData(StatisticType type);
}
