package unnamed;

/**
 * Something an action lets go of.
 */
interface ReleaseTarget
{
    void release();
}
