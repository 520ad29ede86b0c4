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

    /** The text formatted with the values of the arguments, followed as they change (bind). */
    public static Accessor format(String key, Accessor... args)
    {
        return bind(key, args);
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

    /** The text of the key formatted with the children's values, read when asked for. */
    public static Accessor bind(String key, Accessor[] children)
    {
        return new MessageValue(key, children);
    }

    public static Accessor getAccessor(String key, Accessor[] children)
    {
        return bind(key, children);
    }

    /** Has a value once every child has one; changes when a child changes; can't be set. */
    private static final class MessageValue implements Accessor
    {
        private final String key;
        private final Accessor[] children;
        private int listeners;

        MessageValue(String key, Accessor[] children)
        {
            this.key = key;
            this.children = children;
        }

        public Object getValue()
        {
            Object[] values = new Object[children.length];
            for (int i = 0; i < children.length; i++)
                values[i] = children[i].getValue();
            return getString(key, values);
        }

        public boolean setValue(Object value)
        {
            return false;
        }

        public boolean hasOutput()
        {
            for (int i = 0; i < children.length; i++)
                if (!children[i].hasOutput())
                    return false;
            return true;
        }

        public boolean isLocal()
        {
            for (int i = 0; i < children.length; i++)
                if (children[i].isLocal())
                    return true;
            return false;
        }

        public Selection getTarget()
        {
            Selection errors = Selection.NONE;
            for (int i = 0; i < children.length; i++)
                errors = errors.merge(children[i].getTarget());
            return errors;
        }

        public void addListener(Callback listener)
        {
            listeners++;
            for (int i = 0; i < children.length; i++)
                children[i].addListener(listener);
            if (children.length == 0)
                listener.run();
        }

        public void removeListener(Callback listener)
        {
            listeners--;
            for (int i = 0; i < children.length; i++)
                children[i].removeListener(listener);
        }

        public boolean isActive()
        {
            return listeners > 0;
        }
    }
}
