package wmt.radiodist.app;

import java.lang.reflect.InvocationTargetException;

import wmt.common.app.CommandLineArgumentAcceptor;

/*
 * Launcher for the application. The class RadioWmtBuilderInternal is loaded
 * by name, and all calls are delegated to an instance of it.
 */
public class RadioWmtBuilder implements Runnable, CommandLineArgumentAcceptor
{
    private Object internalApp;
    /**
     * The internal class name is built from this class's package, so both classes must stay in the
     * same package.
     */
    private static InternalAppLoader launcher = 
        new InternalAppLoader(RadioWmtBuilder.class.getPackage().getName() + ".RadioWmtBuilderInternal");


    /**
     * Main function for the process itself: launches the internal application,
     * passing it the command-line arguments.
     */
    public static void main(String[] args)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        launcher.launch(args);
    }


    /**
     * Constructor for the delegating class. Creates the internal instance that
     * implements the application's logic.
     */
    public RadioWmtBuilder()
    {
        internalApp = launcher.create();
    }


    /**
     * Forwards each key/value pair to the internal instance created in the constructor.
     */
    public void addCommandLineArgument(String key, String value)
    {
        launcher.addArgument(internalApp, key, value);
    }


    /**
     * Forwards the call to the internal instance.
     */
    public boolean equals(Object other)
    {
        // A launcher equals itself; otherwise the internal instance is compared with the argument.
        return other == this || internalApp.equals(other);
    }


    /** Forwards the call to the internal instance. */
    public int hashCode()
    {
        return internalApp.hashCode();
    }


    /** Starts the internal application. */
    public void run()
    {
        launcher.start(internalApp);
    }
}
