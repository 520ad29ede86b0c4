/*
 * Prints throwables and their stack frames to standard output, either as the full cause chain or
 * as a few frames that leave out this class itself.
 */
package unnamed;

public final class DebugTrace
{

    private DebugTrace()
    {
    }

    public static void printTrace(Throwable throwable)
    {
        // A null throwable prints nothing.
        if(throwable == null)
            return;
        else
            printChain("Debugging caught throwable", throwable);
    }

    public static void printChain(String label, Throwable throwable)
    {
        // Walks the cause chain. The first throwable is printed under the given label and each
        // cause under "Caused by", each followed by all of its frames.
        while(throwable != null) 
        {
            System.out.println((new StringBuffer()).append(label).append(" - ").append(throwable.getClass()).append(": ").append(throwable.getMessage()).toString());
            StackTraceElement stackTrace[] = throwable.getStackTrace();
            for(int i = 0; i < stackTrace.length; i++)
            {
                StackTraceElement element = stackTrace[i];
                System.out.println((new StringBuffer()).append("\tat ").append(element.toString()).toString());
            }

            throwable = throwable.getCause();
            label = "Caused by";
        }
    }

    public static void printShortTrace(Throwable throwable)
    {
        if(throwable == null)
            return;
        // At most four frames are printed, and only frames whose class is not DebugTrace count;
        // the class is looked up once and kept in ownerClass.
        int remaining = 4;
        // The header always names 4, even when the trace has fewer frames to show.
        System.out.println((new StringBuffer()).append("Stack trace: (showing only ").append(4).append(" parts)").toString());
        StackTraceElement stackTrace[] = throwable.getStackTrace();
        for(int index = 0; index < stackTrace.length && remaining > 0; index++)
        {
            StackTraceElement element = stackTrace[index];
            String className = element.getClassName();
            Class traceClass = ownerClass;
            if(traceClass == null)
                traceClass = ownerClass = (new DebugTrace[0]).getClass().getComponentType();
            // frames of this class itself are skipped
            if(!className.equals(traceClass.getName()))
            {
                System.out.println((new StringBuffer()).append("\tat ").append(element.toString()).toString());
                remaining--;
            }
        }

    }
    private static Class ownerClass;
}
