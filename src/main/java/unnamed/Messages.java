/*
 * Looks up localized strings in a bundle that is loaded once for the default locale.
 */
package unnamed;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Obtains localized versions of message strings.
 */
public final class Messages
{
	private static ResourceBundle bundle = null;

	/**
	 * A failed load is only printed and leaves bundle null.
	 */
	static
	{
		try
		{
			bundle = Messages.loadBundle(Locale.getDefault(), "net.sourceforge.retroweaver.harmony.runtime.internal.nls.messages");
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	public static String getMessage(String msg)
	{
		if(bundle == null)
		{
			// With no bundle, the key itself is returned.
			return msg;
		}

		try
		{
			return bundle.getString(msg);
		}
		catch(MissingResourceException e)
		{
			// A missing key yields the key with a prefix instead of an exception.
			return "Missing message: " + msg;
		}
	}

	private static ResourceBundle loadBundle(Locale locale, String bundleName)
	{
		try
		{
			return ResourceBundle.getBundle(bundleName, locale);
		}
		catch(MissingResourceException e)
		{
			return null;
		}
	}

}
