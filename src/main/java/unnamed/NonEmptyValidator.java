package unnamed;

/**
 * Validation provider of non-empty strings.  The rules are simply that a
 * non-empty (less white space) string is provided.
 */
public final class NonEmptyValidator
    implements Validator
{
    /**
     * Validates that a text field is non-empty.  
     *
     * @param  s  text to check this rule.
     *
     * @return nonempty
     */
    public final boolean validate(String s)
    {
        // Text of only whitespace, such as three spaces, fails; a null s throws
        // NullPointerException.
        return s.trim().length() > 0;
    }

    /**
     * @return  message to be displayed
     */
    public final String getMessage()
    {
        return Localizer.getString("GENERAL_FIELD_EMPTY_WARNING");
    }
}
