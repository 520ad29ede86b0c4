package unnamed;

/** Checks a field's text; the message tells why a text is refused. This base accepts every text. */
public class TextValidator
{
    public boolean isValid(String text)
    {
        return true;
    }

    public String getErrorMessage()
    {
        return "";
    }
}
