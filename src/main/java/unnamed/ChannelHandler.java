/*
 * Interface for a channel that can be opened, closed and asked whether it is open or busy, and
 * that takes listeners, filters and column configuration.
 */
package unnamed;

public interface ChannelHandler
{

    public abstract boolean isOpen();

    public abstract void open();

    public abstract void close();

    public abstract boolean isBusy();

    public abstract void addListener(ActionProcessor actionprocessor);

    public abstract void addFilter(GatedResultForwarder forwarder);

    public abstract void configure(ColumnInfo acolumninfo[], boolean flag, ActionProcessor actionprocessor);
}
