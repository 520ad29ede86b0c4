/*
 * Reads the running JVM's memory limits and system properties and formats each as a string.
 */
package wmt.common.app;

/** Memory and Java facts for the low memory warning, as text. */
public final class SystemInfo
{
    private SystemInfo()
    {
    }

    public static String getMaxMemory()
    {
        // Decimal megabytes, truncated: 268,435,456 bytes gives 268 MB.
        return Runtime.getRuntime().maxMemory() / 1000000 + " MB";
    }

    public static String getTotalMemory()
    {
        return Runtime.getRuntime().totalMemory() / 1000000 + " MB";
    }

    public static String getJavaVersion()
    {
        return System.getProperty("java.version");
    }

    public static String getJavaHome()
    {
        return System.getProperty("java.home");
    }
}
