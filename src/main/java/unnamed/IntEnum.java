package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Base of enumerations whose constants are known by an int id: forValue finds one by class and id. */
public abstract class IntEnum
{
    private static final Map byClass = new HashMap();

    private final String name;
    private final int id;

    protected IntEnum(String name, int id)
    {
        this.name = name;
        this.id = id;
        synchronized (byClass)
        {
            Map ids = (Map) byClass.get(getClass());
            if (ids == null)
                byClass.put(getClass(), ids = new HashMap());
            ids.put(Integer.valueOf(id), this);
        }
    }

    /** The constant of the class with the id; IllegalArgumentException when there is none. */
    protected static IntEnum forValue(Class type, int id)
    {
        synchronized (byClass)
        {
            Map ids = (Map) byClass.get(type);
            IntEnum value = ids == null ? null : (IntEnum) ids.get(Integer.valueOf(id));
            if (value == null)
                throw new IllegalArgumentException(type.getName() + " has no id " + id);
            return value;
        }
    }

    public final int getId()
    {
        return id;
    }

    public final String getName()
    {
        return name;
    }

    public String toString()
    {
        return name;
    }
}
