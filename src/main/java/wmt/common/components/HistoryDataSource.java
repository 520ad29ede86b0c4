package wmt.common.components;

import java.util.List;

/**
 * The performance history of a module (ComponentKind.history): its periods of the chosen type.
 */
public interface HistoryDataSource {

    /** 1 for fifteen-minute periods, 2 for daily ones. */
    void setPeriodType(int type);

    History getHistory();

    /** Whether the history's charts are drawn with a border. */
    boolean getContext();

    /** The periods of the chosen type, oldest first. */
    interface History {
        List getPeriods();
    }
}
