package unnamed;

import java.lang.ref.WeakReference;

/**
 * Where a composite value was made (the stack at its construction), kept by the Manager so that
 * ErrorReporter can show it when the value's evaluator fails.
 */
final class ValueRegistration extends WeakReference
{
    final Throwable origin = new Throwable("composite value created here");

    ValueRegistration(CompositeValue value)
    {
        super(value);
    }
}
