package wmt.radiodist.app;

/** What the multiple users warning shows, and the check that raised it. */
final class MultiUserDialogContext
{
    final MultiUserCheckThread owner;
    final String message;

    MultiUserDialogContext(MultiUserCheckThread owner, String message)
    {
        this.owner = owner;
        this.message = message;
    }
}
