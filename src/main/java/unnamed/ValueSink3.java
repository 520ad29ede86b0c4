package unnamed;

/**
 * Receiver for one text value and one boolean flag.
 */
public interface ValueSink3
{
    public abstract void setText(String s);

    public abstract void setFlag(boolean flag);
}
