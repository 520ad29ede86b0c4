package unnamed;

import wmt.common.framework.Controller;

/** Runs the controller of the main window: on a thread of its own when it is Runnable. */
final class ControllerSession
{
    private final MainFrame frame;
    private final Controller controller;

    ControllerSession(MainFrame frame, Controller controller)
    {
        this.frame = frame;
        this.controller = controller;
    }

    void start()
    {
        if (controller instanceof Runnable)
        {
            new Thread((Runnable)controller, frame.getName() + " controller").start();
        }
    }
}
