package wmt.common.framework;

import unnamed.Callback;

/**
 * Represents a model view for a logical controller to assign 
 * locations and update location status.
 */
public interface LocationStatusModel extends ViewBase {
    
    /**
     * Answers the full set of locations supported by this model.
     */
      public Location[] getLocations();
      
      /**
       * Returns the primary physical associated with the given location, or
       * null if there is none.
       */
      public Physical getPhysical(Location location);
      
      /**
       * Returns the secondary physical associated with the given location, or
       * null if there is none.
       */
      public Physical getSecondaryPhysical(Location location);
      
      /**
       * Resets the given location.
       */
      public void resetLocation(Location location);

      /**
       * Returns the status flag for the given location.
       */
      public boolean hasStatus(Location location);
      
      
      /**
       * Returns a flag indicating whether the given location is configured.
       */
      public boolean isConfigured(Location location);

      /**
       * Returns a flag indicating whether the given location is linked.
       */
      public boolean isLinked(Location location);
      
      
      /**
       * Returns a flag indicating whether the given location is faulted.
       */
      public boolean isFaulted(Location location);
      
      /**
       * Returns the status message associated with the given location, if 
       * one is set.
       */
      public StatusInfo getStatusMessage(Location location);
      
      /**
       * Returns true if any state has changed.
       */
      public boolean isAnyChanged();
      
      /**
       * Refreshes all locations.
       */
      public void refreshAll();
      
      /**
       * Sets the listener command for this model.
       */
      void setListener(Callback status);
}
