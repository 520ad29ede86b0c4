package unnamed;

/**
 * A panel of an administrative state; AdministrativeStateRefresh refreshes its value model.
 */
abstract class AdministrativeStatePanel
{
    Refreshable valueModel;
}
