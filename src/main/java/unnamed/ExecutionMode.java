/*
 * Coded enumeration with two modes, Sync (1) and Async (2). fromCode resolves a code to its
 * constant through EncodedEnum's lookup and caches the class object in enumClass.
 */
package unnamed;

public final class ExecutionMode extends EncodedEnum
{

    private ExecutionMode(String s, int i)
    {
        super(s, i);
    }

    public static ExecutionMode fromCode(int i)
    {
        Class type;
        if ((type = enumClass) == null)
        {
            type = new ExecutionMode[0].getClass().getComponentType();
            enumClass = type;
        }
        return (ExecutionMode)EncodedEnum.getEnumerationEntry(type, i);
    }

    public static final ExecutionMode SYNC = new ExecutionMode("Sync", 1);
    public static final ExecutionMode ASYNC = new ExecutionMode("Async", 2);
    private static Class enumClass;

}
