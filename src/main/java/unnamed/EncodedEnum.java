package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;

 /**
  * Base class for enumerations. Each instance registers itself, on construction, in a map for its
  * runtime class keyed by encoding. Lookups go by class and encoding.
  */
 public abstract class EncodedEnum extends DecimalValue
implements Comparable, StatusInfo{
    /**
     * Map of entry maps, one per enumeration class
     */
    private static final Map _entries;


    /**
     * Invalid entries per class, keyed by value, kept apart from _entries so the valid lookups and
     * iterators do not see them.
     */
    private static final Map _invalidEntries;


    /**
     * Name returned by toString; may be changed by setName
     */
    private String _name;

    private final Icon _icon;

    private final int _encoding;

    /**
     * Creates a new EncodedEnumeration with the given
     * name and encoded value.
     *
     * @param name the name of the enumeration
     * @param encoding  the encoded value of this enumeration
     */
    protected EncodedEnum(String name, int encoding) {
        this(name, encoding, null);
    }

    /**
     * Creates a new EncodedEnumeration with the
     * given name, encoded value and icon.
     *
     * @param name the name of the enumeration
     * @param encoding the encoded value
     * @param icon the icon of the enumeration
     */
    protected EncodedEnum(String name, int encoding, Icon icon) {
        super(encoding);
        // The name must not be null; a null icon is allowed.
        Preconditions.checkNoNulls(name);
        this._name = name;
        this._icon = icon;
        this._encoding = encoding;
        // Registration happens in the constructor, under the runtime class, so the instance is in
        // the map before any subclass constructor finishes.
        addEnumerationEntry(encoding, this);
    }

    public final String getName() {
        return this._name;
    }

    public final Icon getIcon() {
        return this._icon;
    }

    public final int getEncoding() {
        return this._encoding;
    }

    /**
     * Returns the name string.
     *
     * @return the name string
     */
    public String toString() {
        return this._name;
    }



    /**
     * Compares this EncodedEnumeration with the specified object for
     * order. Returns a negative integer, zero, or a positive integer as this
     * EncodedEnumeration is less than, equal to, or greater than the specified object.
     * <p/>
     * This method will compare the results of classes of the same type by comparing
     * the encoded values. For classes of different types it compares class
     * names. Objects that are no EncodedEnum give 1.
     *
     * @param o object to be compared
     *
     * @return int - a negative integer, zero, or a positive integer
     *         as this object is less than, equal to, or greater than the
     *         specified object
     */
    public int compareTo(Object o) {
        if (o instanceof EncodedEnum) {
            EncodedEnum testClass = (EncodedEnum)o;
            if (o.getClass() == this.getClass()) {
                // Same class: ordered by encoding, for example encodings 7 and 3 give 4.
                return this._encoding - testClass._encoding;
            }
            else {
                // Different classes are ordered by fully qualified class name.
                return this.getClass().getName().compareTo(o.getClass().getName());
            }
        }
        // Objects that are not EncodedEnum, including null, always give 1.
        return 1;
    }

    /**
     * Retrieves the cached EncodedEnum of the given class with the given
     * encoded value. If no entry of the class is registered yet, its public
     * static fields are read first to create the constants.
     *
     * @param clazz    the enumeration class
     * @param encoding the encoded value of the EncodedEnum desired
     *
     * @return the enum value that corresponds with the given data
     */
    public static final EncodedEnum getEnumerationEntry(Class clazz, int encoding) {
        Field[] fields;
        int index;
        int count;
        Field f;
        Map entries = EncodedEnum.getEnumerationEntriesMap(clazz);
        // An empty map means the class may not have created its constants yet. Reading each public
        // static field initializes the class, whose constructors register the constants. Access
        // errors are ignored.
        if (entries.size() == 0) {
            for(count = (fields = clazz.getDeclaredFields()).length, index = 0; index < count; ++index) {
                f = fields[index];
                if (Modifier.isStatic(f.getModifiers()) && Modifier.isPublic(f.getModifiers())) {
                    try {
                        f.get((Object) null);
                    }
                    catch (IllegalArgumentException e) {
                        ;
                    }
                    catch (IllegalAccessException e) {
                        ;
                    }
                }
            }
            entries = EncodedEnum.getEnumerationEntriesMap(clazz);
        }
        // An unknown encoding throws IllegalArgumentException. Values moved to the invalid map by
        // getInvalid are no longer found here.
        Object enumeration = entries.get(new Integer(encoding));
        if (enumeration != null) {
            return (EncodedEnum)enumeration;
        }
        throw new IllegalArgumentException(new StringBuffer().append("Unknown encoding ").append(encoding).append(" for class ").append(clazz).toString());
    }

    private static Map getEnumerationEntriesMap(Class clazz) {
        // The first access for a class stores an empty map, so any lookup leaves an entry for that
        // class.
        Map entries = (Map)EncodedEnum._entries.get(clazz);
        if (entries == null) {
            entries = new HashMap();
            EncodedEnum._entries.put(clazz, entries);
        }
        return entries;
    }

    /**
     * Forces all of the EncodedEnum constants defined in a class to be
     * created by reading its public static fields.
     *
     * @param clazz the enumeration class
     */
    private static void forceEnumCreation(Class clazz) {
        Field[] fields;
        int index;
        int count;
        Field f;
        for(count = (fields = clazz.getDeclaredFields()).length, index = 0; index < count; ++index) {
            f = fields[index];
            if (Modifier.isStatic(f.getModifiers()) && Modifier.isPublic(f.getModifiers())) {
                try {
                    f.get((Object) null);
                }
                catch (IllegalArgumentException e) {
                    ;
                }
                catch (IllegalAccessException e) {
                    ;
                }
            }
        }
    }



    /**
     * Retrieves an iterator over the values of the map
     * of enumeration entries for an enumeration.
     *
     * @param clazz the enumeration class
     *
     * @return an iterator over the valid enumeration entries for an enumeration
     */
    protected static Iterator getEnumerationEntries(Class clazz) {
        // The iterator runs over the live map in HashMap order, not sorted.
        return EncodedEnum.getEnumerationEntriesMap(clazz).values().iterator();
    }

    /**
     * Retrieves the invalid EncodedEnum for the given value.
     * If none is cached yet, it is created by the source, removed
     * from the enumeration entries and kept in a separate map of
     * invalid entries, so the entries iterator does not include it.
     *
     * @param clazz    the enumeration class
     * @param val      the encoded value
     * @param source   creates the new invalid EncodedEnum
     *
     * @return the invalid entry for the value
     */
    protected static EncodedEnum getInvalid(Class clazz, int val, IndexedValueSource source) {
        Map invalidMap = (Map)EncodedEnum._invalidEntries.get(clazz);
        if (invalidMap == null) {
            invalidMap = new HashMap();
            EncodedEnum._invalidEntries.put(clazz, invalidMap);
        }
        // The source is asked only once per value; later calls return the cached invalid entry.
        EncodedEnum invalid = (EncodedEnum)invalidMap.get(Integer.valueOf(val));
        if (invalid != null) {
            return invalid;
        }
        invalid = source.valueAt(val);
        Map enumerationEntries = EncodedEnum.getEnumerationEntriesMap(clazz);
        // This removes whatever is registered under val for clazz, including an entry the source's
        // construction has just added.
        enumerationEntries.remove(Integer.valueOf(val));
        invalidMap.put(Integer.valueOf(val), invalid);
        return invalid;
    }

    /**
     * Registers the entry under the given encoded value. If an entry with the encoded
     * value already exists, an assertion error is thrown when assertions are enabled.
     *
     * @param encoding the encoded value
     * @param entry    the entry to add
     */
    private static void addEnumerationEntry(int encoding, EncodedEnum entry) {
        Map entries = EncodedEnum.getEnumerationEntriesMap(entry.getClass());
        Integer encodingParam = new Integer(encoding);
        // With a duplicate encoding, assertions enabled throw AssertionError; otherwise the later
        // instance replaces the earlier one.
        if (entries.containsKey(encodingParam)) {
            assert !entries.containsKey(encodingParam);
        }
        entries.put(encodingParam, entry);
    }

    /**
     * Returns an array with all of the EncodedEnum constants registered
     * for the given class.
     * <p/>
     * Note that the values array will be sorted according to the
     * <code>compareTo</code> method.
     *
     * @param clazz the enumeration class
     *
     * @return an array with all of the EncodedEnum constants registered
     */
    public static EncodedEnum[] getAll(Class clazz) {
        EncodedEnum[] values;
        Collection c = EncodedEnum.getEnumerationEntriesMap(clazz).values();
        // Sorted with compareTo, so entries of one class come in ascending encoding.
        Arrays.sort(values = (EncodedEnum[])c.toArray(new EncodedEnum[c.size()]));
        return values;
    }

    /**
     * This changes getName and toString only; the registration key stays the encoding.
     */
    public final void setName(String name) {
        this._name = name;
    }

    static {
        _entries = new HashMap();
        _invalidEntries = new HashMap();
    }
}
