/*
 * Service interface exposing a count, an active flag and reportLoadFailure.
 */
package unnamed;

public interface CounterSource extends wmt.common.framework.ServiceInterface 
{
      long reportLoadFailure();
      int getCount();
      boolean isActive();
}
