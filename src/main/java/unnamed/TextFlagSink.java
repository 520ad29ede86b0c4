package unnamed;

/**
 * A sink that takes a text value and a boolean flag.
 */
public interface TextFlagSink
{
    public abstract void setText(String s);

    public abstract void setFlag(boolean flag);
}
