package unnamed;

/**
 * Made once when OpticalPathModels is loaded; it holds nothing.
 */
final class ModelRegistration
{
}
