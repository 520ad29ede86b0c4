package unnamed;

import wmt.common.framework.Alarm;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ProblemStatus;
import wmt.common.framework.ServiceHost;

/**
 * The rows of a problem table: for each row the component with problems, its alarms and status.
 */
public interface ProblemSource extends ServiceHost {
    int size();

    ConfigurableComponent get(int row);

    Alarm[] getAlarms(int row);

    ProblemStatus getStatus(int row);
}
