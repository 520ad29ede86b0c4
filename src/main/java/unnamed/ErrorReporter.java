package unnamed;

/**
 * Reports a composite value whose evaluator failed, with where it was made.
 */
final class ErrorReporter
{
    private ErrorReporter()
    {
    }

    static void report(CompositeValue value)
    {
        System.err.println("Evaluation failed: " + value.getDescription() + " = " + value);
        ValueRegistration registration = Manager.getInstance().registrationOf(value);
        if (registration != null)
            registration.origin.printStackTrace();
    }
}
