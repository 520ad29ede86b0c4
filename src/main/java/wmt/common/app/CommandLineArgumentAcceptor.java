package wmt.common.app;

/** An application that takes key/value arguments from the command line before it runs. */
public interface CommandLineArgumentAcceptor {
    void addCommandLineArgument(String key, String value);
}
