package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A rule of ConnectionRules: the keys it covers, one entry per scope for each key, and how the
 * entries of one key are made consistent.
 */
interface EntryRule
{
    Set getKeys();

    OutputTarget createEntry(Scope scope, Object key);

    /** The entries made for each key. */
    Map getEntryMap();

    /** The values the key applies to. */
    List valuesFor(Object key);

    /** Makes the entries of one key agree. */
    void resolve(List entries);
}
