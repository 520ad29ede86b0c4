package unnamed;

/**
 * A view whose updates can be started, stopped and reset.
 */
public interface ViewController {
    void start();

    void stop();

    void reset();
}
