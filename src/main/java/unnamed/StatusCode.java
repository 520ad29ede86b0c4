/*
 * An integer status code with a message, where code 0 means success. Equality and hashCode use
 * only the code, so two instances with different messages are equal.
 */
package unnamed;

public final class StatusCode
{

    final private int code;
    final private String message;

    public StatusCode(int code)
    {
        // The message defaults to Undefined, so new StatusCode(3) prints as Undefined:3.
        this(code, "Undefined");
    }

    public StatusCode(int code, String message)
    {
        // A null message is rejected only when assertions are enabled.
        assert message != null;

        this.code = code;
        this.message = message;
    }

    public final int getCode()
    {
        return code;
    }

    public final String getMessage()
    {
        return message;
    }

    public final boolean isSuccess()
    {
        return code == 0;
    }

    public final String toString()
    {
        return new StringBuffer().append(message).append(":").append(code)
                .toString();
    }

    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass()))
        {
            return false;
        }

        final StatusCode statusCode = (StatusCode) o;

        if (code != statusCode.code)
        {
            return false;
        }

        return true;
    }

    public final int hashCode()
    {
        return code;
    }

}
