package unnamed;

/**
 * The token a task owner hands its listeners with itself (NoOpModelListener does not keep it).
 */
interface OwnerToken
{
}
