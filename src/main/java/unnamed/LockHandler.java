package unnamed;

/**
 * The attributes a lock is written through: its status (the lock's time, as the selector's state
 * code gives it) and its control (the chosen mode's encoding).
 */
final class LockHandler
{
    private final ColumnInfo status;
    private final ColumnInfo control;

    LockHandler(AbstractTransactionHandler handler, LockType type, ColumnInfo status, ColumnInfo control)
    {
        this.status = status;
        this.control = control;
    }

    final ColumnInfo getIndex()
    {
        return status;
    }

    final ColumnInfo getType()
    {
        return control;
    }
}
