package unnamed;

/** Work that is started on request. */
public interface Task
{
    void start();
}
