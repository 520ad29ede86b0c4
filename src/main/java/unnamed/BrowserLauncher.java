/*
 * Opens a URL in a web browser picked by operating system and shows a dialog when that fails. A
 * configured browser override is tried before anything else. Otherwise macOS goes through
 * FileManager.openURL, found by reflection, Windows through the rundll32 URL handler, and any
 * other system through the first browser from a fixed list that the which command finds. Any
 * exception becomes the dialog's message, with a hint about the override in Edit/Preferences on
 * Unix-like systems.
 */
package unnamed;

import java.lang.reflect.Method;

import javax.swing.JOptionPane;

public final class BrowserLauncher
{
    private static Class browserClass;

    /**
     * Any os.name that starts with neither Mac OS nor Windows counts as Unix-like, Linux included.
     */
    public static boolean isUnixLike()
    {
        String osName;
        return !(osName = System.getProperty("os.name")).startsWith("Mac OS") &&
               !osName.startsWith("Windows");
    }

    public static void openUrl(String url)
    {
        String errorMessage;
        String osName;
        errorMessage = null;
        osName = System.getProperty("os.name");
        try
        {
            // The override process is started without waiting for it, so only a failure to launch
            // it reaches the catch.
            if (wmt.common.app.ResourceType.isBrowserOverridden())
            {
                Runtime.getRuntime().exec(new String[]
                {
                    wmt.common.app.ResourceType.getBrowserPath(),
                    url
                });
                return;
            }

            int i;

            if (osName.startsWith("Mac OS"))
            {
                // Reflection means the class is looked up only when running on macOS. The
                // parameter type is String.class, cached in browserClass after the first call.
                final Class macClass;
                final Method m;
                (m =
                    (macClass = Class.forName("com.apple.eio.FileManager"))
                    .getDeclaredMethod("openURL",
                        new Class[]
                        {
                            browserClass = browserClass != null ?
                                browserClass :
                                (browserClass =
                                    new String[0].getClass()
                                        .getComponentType())
                        })).invoke(null, new Object[]
                {
                    url
                });

                return;
            }

            if (osName.startsWith("Windows"))
            {
                Runtime.getRuntime()
                    .exec(
                        (new StringBuffer())
                            .append("rundll32 url.dll,FileProtocolHandler")
                            .append(" ").append(url).toString());
                return;
            }
            else // assume Unix or Linux
            {
                // Tried in this order; the first one found wins.
                String[] browsers =
                {
                    "firefox", "opera", "konqueror", "epiphany", "mozilla",
                    "netscape"
                };
                String browser = null;
                // The loop ends once a browser is found; each check waits for which to exit, and
                // exit status 0 counts as found.
                for (i = 0; i < browsers.length && browser == null; i++)
                    if (Runtime.getRuntime()
                        .exec(new String[]
                        {
                            "which", browsers[i]
                        }).waitFor() == 0)
                        browser = browsers[i];

                if (browser == null)
                {
                    System.out.println("Can\'t find a supported browser");
                    // Throwing here sends the no-browser case through the same dialog as every
                    // other failure.
                    throw new Exception("Could not find web browser.");
                }
                else
                {
                    Runtime.getRuntime()
                        .exec(new String[]
                        {
                            browser, url
                        });
                    return;
                }
            }

        }
        catch (Exception exception)
        {
            errorMessage =
                (new StringBuffer())
                    .append("Error attempting to launch web browser:")
                    .append("\n").append(exception.getLocalizedMessage())
                    .toString();
        }
        // The hint says to change the override when one is already set and to set one otherwise.
        if (errorMessage != null && isUnixLike())
            errorMessage = wmt.common.app.ResourceType.isBrowserOverridden() ?
                (new StringBuffer())
                    .append(errorMessage)
                    .append("\n")
                    .append(
                        "Perhaps you should change the browser override in Edit/Preferences")
                    .toString() :
                (new StringBuffer())
                    .append(errorMessage)
                    .append("\n")
                    .append(
                        "Perhaps you should set the browser override in Edit/Preferences")
                    .toString();
        // Reached only after an exception, because every path through the try returns or throws,
        // so the message is never null here.
        JOptionPane.showMessageDialog(null, errorMessage);
    }
}
