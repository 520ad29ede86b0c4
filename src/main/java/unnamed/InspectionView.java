package unnamed;

/**
 * A view of inspected data, refreshed when its model changes.
 */
interface InspectionView
{
    void refreshInspectionData();
}
