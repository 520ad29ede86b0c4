package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The errors a value or table reports: each is the status of a failed request with what the request
 * concerned (columns or a key). NONE has no errors.
 */
public final class Selection
{
    public static final Selection NONE = new Selection();

    private final List entries = new ArrayList();

    private Selection()
    {
    }

    public Selection(Object status, Object subject)
    {
        entries.add(new Object[] { status, subject });
    }

    /** Both sets of errors in one. */
    public Selection merge(Selection other)
    {
        if (other == null || other.entries.isEmpty())
            return this;
        if (entries.isEmpty())
            return other;
        Selection both = new Selection();
        both.entries.addAll(entries);
        both.entries.addAll(other.entries);
        return both;
    }

    public boolean hasErrors()
    {
        return !entries.isEmpty();
    }

    /** Whether a status is an error: a failed request's status, unless an ErrorStatus says it is none. */
    public boolean isError()
    {
        for (int i = 0; i < entries.size(); i++) {
            Object status = ((Object[]) entries.get(i))[0];
            if (!(status instanceof ErrorStatus) || ((ErrorStatus) status).isError())
                return true;
        }
        return false;
    }

    /** Whether a status is an ErrorStatus that is no error (a warning). */
    public boolean hasWarning()
    {
        for (int i = 0; i < entries.size(); i++) {
            Object status = ((Object[]) entries.get(i))[0];
            if (status instanceof ErrorStatus && !((ErrorStatus) status).isError())
                return true;
        }
        return false;
    }

    /** Whether an error's status code, where the status is a number, has a bit of the mask. */
    public boolean hasError(short mask)
    {
        for (int i = 0; i < entries.size(); i++) {
            Object status = ((Object[]) entries.get(i))[0];
            if (status instanceof Number && (((Number) status).intValue() & mask) != 0)
                return true;
        }
        return false;
    }

    public void clear()
    {
        if (this != NONE)
            entries.clear();
    }

    public String getDescription()
    {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < entries.size(); i++) {
            Object[] entry = (Object[]) entries.get(i);
            Object subject = entry[1] instanceof Object[] ? java.util.Arrays.asList((Object[]) entry[1]) : entry[1];
            text.append(i == 0 ? "" : "; ").append(entry[0]).append(" (").append(subject).append(')');
        }
        return text.toString();
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof Selection))
            return false;
        List others = ((Selection) o).entries;
        if (others.size() != entries.size())
            return false;
        for (int i = 0; i < entries.size(); i++)
            if (!java.util.Arrays.deepEquals((Object[]) entries.get(i), (Object[]) others.get(i)))
                return false;
        return true;
    }

    public int hashCode()
    {
        return entries.size();
    }

    public String toString()
    {
        return getDescription();
    }
}
