/*
 * Read-only view of a history reset time: whether it is ready, how a timestamp compares with it,
 * and its formatted text.
 */
package unnamed;

public interface HistoryView extends wmt.common.framework.ServiceInterface {
    boolean isNotAfterRecord(wmt.common.framework.ZonedDate fwctTimestamp);

    boolean isReady();

    String formatRecordTime(boolean full);
}
