/*
 * Fills a component binder with the event definitions that the object definitions registry holds
 * for one radio item and component type, doing all the work in the constructor. The binder is
 * refreshed first, then each definition is bound in the order the collection yields it.
 */
package unnamed;

import java.util.Collection;

public final class AlarmDefinitionLoader extends NamedTask {
  private final ComponentBinder alarmList;
  private final ModelEntry radioInfo;
  private final wmt.common.framework.ComponentType alarmType;

  public AlarmDefinitionLoader(String name, ModelEntry radio, wmt.common.framework.ComponentType type, ComponentBinder componentList) {
    super(name);
    this.radioInfo = radio;
    this.alarmType = type;
    Preconditions.checkNotNull(componentList);
    this.alarmList = componentList;
    this.alarmList.refresh();
    try {
      Collection contents = ObjectDefinitions.getInstance().getObjectsFor(this.radioInfo.getItem(), this.alarmType);
      // A null collection means no definitions exist for this pair; the message goes to standard
      // error and nothing is bound.
      if (contents == null) {
        System.err.println(new StringBuffer().append("Radio does not support dynamic alarm definitions for ").append(this.radioInfo.getItem()).append(" ").append(this.alarmType.getFullLabel()).toString());
        return;
      }
      for (Object alarm : contents) {
        // Every element must be an EventDefinition or the cast throws ClassCastException, which is
        // not caught here.
        this.alarmList.bind((wmt.common.framework.EventDefinition) alarm);
      }
    } catch (IllegalArgumentException e) {
      // An IllegalArgumentException from the lookup or from any bind is printed and the binder is
      // refreshed again, so the constructor still completes.
      e.printStackTrace();
      this.alarmList.refresh();
    }
  }
}
