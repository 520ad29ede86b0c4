package unnamed;

import wmt.common.framework.Alarm;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceInterface;
import wmt.common.framework.Severity;

/**
 * The rows of a problem table: for each row the component with problems, its alarms and status.
 */
public interface ProblemSource extends ServiceInterface {
    int size();

    ConfigurableComponent get(int row);

    Alarm[] getAlarms(int row);

    Severity getStatus(int row);
}
