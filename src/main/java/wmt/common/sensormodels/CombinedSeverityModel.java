/*
 * Merges one or two severity sources into a single severity by taking the higher one, and counts
 * as operational only when every source present is operational. A change in either monitored
 * source is passed on as a model change, and a read request is answered with the combined severity
 * at index 0.
 */
package wmt.common.sensormodels;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ModelState;
import wmt.common.framework.NotificationHandler;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.Severity;

public final class CombinedSeverityModel extends ServiceComponentBase implements SeverityValueInterface {
  private final SeverityValueInterface first;
  private final SeverityValueInterface second;
  
  public CombinedSeverityModel(ServiceDescriptor id, SeverityValueInterface a, SeverityValueInterface b) {
    super(id);
    first = a;
    second = b;
    setNotifyOnStartListening(false);
    // Only the second source is null-checked; when it is null, every method uses the first source
    // alone.
    addServiceDependencies(first, true);
    addMonitoredModel(first);
    if(b != null) {
      addServiceDependencies(second, true);
      addMonitoredModel(second);
    }
  }
  
  public final Severity getSeverity() {
    Severity a = first.getSeverity();
    if(second == null) {
      return a;
    } else {
      Severity b = second.getSeverity();
      // On a tie compareTo gives 0, so the second source's severity is returned.
      return (a.compareTo(b) > 0) ? a : b;
    }
  }
  
  protected final void onMonitoredModelChange(AttributedEvent me) {
    notifyModelChangeListeners();
  }
  
  public final void shutdown() {
  }
  
  public final void handle(NotificationHandler notifier, ModelState state) {
    notifier.stateRead(0, getSeverity());
  }
  
  public final boolean isOperational() {
    if(second == null) {
      return first.isOperational();
    } else {
      return (first.isOperational() && second.isOperational());
    }
  }
}
