package unnamed;

/**
 * Adaption that refreshes an InspectionView on any model event.  
 */
final class RefreshAdapter
    implements ModelEventListener {
  /**
   * The view to refresh 
   */
  private InspectionView target;

  /**
   * Initializes the target to refresh. 
   * 
   * @param target the target to refresh
   */
  RefreshAdapter(InspectionView target) {
    this.target = target;
  }

  /**
   * Refreshes on any change. 
   */
  public final void onEvent(ObjectEvent event) {
    // The event's content is not examined; every event triggers a full refresh.
    this.target.refreshInspectionData();
  }
}
