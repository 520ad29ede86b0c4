/*
 * Accepts an instance only when three things hold: the first part of its row-index version number
 * is between 1 and 10 inclusive, its service name text is not empty, and its service value is a
 * RemoteService other than RemoteService.NONE. Every other instance is rejected.
 */
package unnamed;

final class OperandFilter
        implements ItemFilter
{
    public final boolean applies( final Instance instance) {
        // getPartValue(0) throws unless part 0 is an integer part, so the row index must hold one.
        VersionNumber versionNumber = (VersionNumber)instance.getValue(
                RowSource.ROW_INDEX);

        int partValue = versionNumber.getPartValue(
                0);

        boolean inRange = partValue >= 1
                && partValue <= 10;
        if (inRange) {
            ByteArrayValue value = (ByteArrayValue) instance.getValue(
                    Attributes2.SERVICE_NAME);
            String string = value.toString();
            int length = string.length();
            if (length == 0) {
                return false;
            }

            Object key = instance.getValue(
                    Attributes2.SERVICE);
            if (key instanceof RemoteService) {
                Object values = key;
                RemoteService service = RemoteService.NONE;
                return !values.equals(
                        service);
            }
            return false;
        }
        return false;
    }
}
