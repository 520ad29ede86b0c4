package unnamed;

/**
 * The outcome of reading a message body: whether the same request takes further replies.
 */
public interface Interpreter {
    boolean isReusable();
}
