package unnamed;

/**
 * The tag that lets an OwnerForm build its OwnerChangeListener; it carries nothing.
 */
final class OwnerFormAccess
{
}
