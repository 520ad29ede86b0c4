package unnamed;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The program's texts by key, from the resource bundle unnamed/Localizer.properties. A key the
 * bundle lacks stands for itself, so a text that was looked up already passes through unchanged.
 */
public final class Localizer
{
    private static ResourceBundle bundle;

    static
    {
        try
        {
            bundle = ResourceBundle.getBundle("unnamed.Localizer");
        }
        catch (MissingResourceException e)
        {
            bundle = null;
        }
    }

    private Localizer()
    {
    }

    /** The text, with {0}, {1}... replaced by the arguments where there are any. */
    public static String getString(String key, Object... args)
    {
        String text = bundle == null || key == null || !bundle.containsKey(key) ? key : bundle.getString(key);
        return args.length == 0 || text == null ? text : MessageFormat.format(text, args);
    }

    public static String format(String key, Object... args)
    {
        return getString(key, args);
    }

    // Other names the callers use for getString.
    public static String get(String key) { return getString(key); }

    public static String getText(String key) { return getString(key); }

    public static String getLabel(String key) { return getString(key); }

    public static String getLabelText(String key) { return getString(key); }

    public static String translate(String key) { return getString(key); }

    public static String lookup(String key) { return getString(key); }

    public static String getMessage(String key, Object... args) { return getString(key, args); }

    public static String localize(String key, Object... args) { return getString(key, args); }

    /** The text of the key formatted with the children's values, kept up to date. */
    public static Accessor bind(String key, Accessor[] children)
    {
        return new CompositeValue(children, new MessageEvaluator(key));
    }

    public static Accessor getAccessor(String key, Accessor[] children)
    {
        return bind(key, children);
    }

    private static final class MessageEvaluator implements Evaluator
    {
        private final String key;

        MessageEvaluator(String key)
        {
            this.key = key;
        }

        public Object evaluate(Accessor[] args)
        {
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++)
                values[i] = args[i].getValue();
            return getString(key, values);
        }
    }
}
