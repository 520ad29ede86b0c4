package unnamed;

/**
 * Names one kind of value that a scope computes and caches (see Scope.run): each key is a
 * separate instance, told apart by identity.
 */
public final class Monitor
{
}
