package unnamed;

/** Told when the window of a window screen (WindowAttachAction) is shown and hidden. */
public interface AttachListener
{
    void attached(ComponentItem screen);

    void detached(ComponentItem screen);
}
