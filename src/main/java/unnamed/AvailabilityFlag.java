package unnamed;

/**
 * Service interface reporting availability.
 */

  public interface AvailabilityFlag
  extends wmt.common.framework.ServiceInterface {
    /**
     * Reports whether the service is currently available.
     */
    public boolean isAvailable();

    /** Another name a caller (the link model's ODU presence) uses for isAvailable. */
    default boolean isPresent() {
        return isAvailable();
    }
}
