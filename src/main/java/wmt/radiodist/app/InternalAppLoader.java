package wmt.radiodist.app;

import java.lang.reflect.InvocationTargetException;

import wmt.common.app.CommandLineArgumentAcceptor;

/**
 * Loads an application class by name and starts it: through its static main for a process start,
 * or as an instance that takes its arguments and then runs.
 */
final class InternalAppLoader
{
    private final String className;

    InternalAppLoader(String className)
    {
        this.className = className;
    }

    private Class load()
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the class's main with the process arguments. */
    void launch(String[] args)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        load().getMethod("main", new Class[] { String[].class }).invoke(null, new Object[] { args });
    }

    Object create()
    {
        try
        {
            return load().getConstructor(new Class[0]).newInstance(new Object[0]);
        }
        catch (InvocationTargetException e)
        {
            throw new IllegalStateException(e.getCause());
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    void addArgument(Object app, String key, String value)
    {
        ((CommandLineArgumentAcceptor)app).addCommandLineArgument(key, value);
    }

    void start(Object app)
    {
        ((Runnable)app).run();
    }
}
