/*
 * Reads one tag written between angle brackets. TagSplitter splits the inner text into parts: the
 * first part gives the name, and later parts are read as name=value attributes with single or
 * double quotes stripped. Text not wrapped in brackets has no parts, and hasParts reports that.
 * getName and getAttribute need parts.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

final class TagParser
{
    private final String text;
    private final List parts;

    public TagParser(String text)
    {
        this.text = text;
        // Only text that both starts with < and ends with > is split; the brackets are cut off
        // first.
        if (this.text.startsWith("<") &&
            this.text.endsWith(">"))
            parts =
                TagSplitter.split(this.text.substring(1, text
                    .length() - 1));
        else
            parts = null;
    }

    /**
     * A trailing space is replaced by &nbsp; so it survives HTML rendering. trim also strips
     * leading spaces.
     */
    public final String toString()
    {
        if (text.endsWith(" "))
            return (new StringBuffer()).append(text.trim()).append("&nbsp;").toString();
        else
            return text;
    }

    /**
     * Returns the value of the first part that starts with name followed by =. Example: part
     * size='2' with name size gives 2, and size=2 also gives 2.
     */
    public final String getAttribute(String name)
    {
        final String prefix;
        prefix = (new StringBuffer()).append(name).append("=").toString();
        for (final Iterator i = parts.iterator(); i.hasNext();)
        {
            String part;
            if ((part = (String) i.next()).startsWith(prefix))
            {
                String s;
                if ((s = part.substring(prefix
                    .length())).startsWith("'") && s.endsWith(
                    "'") || s.startsWith(
                    "\"") && s.endsWith("\""))
                    return s.substring(1, s.length() - 1);
                else
                    return s;
            }
        }

        return null;
    }

    public final String getName()
    {
        // The first part, trimmed, is the tag name.
        return ((String) parts.get(0)).trim();
    }

    public final boolean hasParts()
    {
        return parts != null;
    }
}
