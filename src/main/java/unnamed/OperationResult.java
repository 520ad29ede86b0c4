package unnamed;

import java.util.Map;

/**
 * What an operation returned: its values, a status ("Success", "SuccessWithWarning" or "Failure")
 * and the messages that go with it. A result made from values alone succeeded.
 */
public final class OperationResult
{
    private final Map values;
    private final String status;
    private final String[] messages;

    public OperationResult(Map values)
    {
        this.values = values;
        this.status = "Success";
        this.messages = new String[0];
    }

    /** A result without values: status "Success", "SuccessWithWarning" or "Failure" and its messages. */
    public OperationResult(String status, String[] messages)
    {
        this.values = null;
        this.status = status;
        this.messages = messages;
    }

    public String getStatus()
    {
        return status;
    }

    public String[] getMessages()
    {
        return messages;
    }
}
