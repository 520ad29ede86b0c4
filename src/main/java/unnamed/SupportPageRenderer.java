package unnamed;

/** The customer support pages' stylesheet is loaded through this class's loader (SupportPanel). */
final class SupportPageRenderer
{
}
