package unnamed;

/** What tells a status panel whether its status is locked: a Boolean value (StatusPanel.bindLock). */
public interface LockSource
{
    Accessor getAccessor();
}
