/*
 * Fixed set of four request outcomes. The private constructor makes these the only instances, so
 * they compare by identity, and toString returns the description text.
 */
package wmt.common.framework;

/**
 * Possible outcomes of a service request.
 */
public final class ServiceResult {
  public static final ServiceResult SUCCESS = new ServiceResult("Success");
  public static final ServiceResult SUCCESS_WITH_WARNINGS = new ServiceResult("Success but warnings");
  public static final ServiceResult FAILURE = new ServiceResult("Failure");
  public static final ServiceResult FAILURE_NOT_RESPONDING = new ServiceResult("Failure - Not responding");

  private final String description;

  private ServiceResult(String description){
    this.description = description;
  }

  @Override
  public String toString(){
    return description;
  }


}
