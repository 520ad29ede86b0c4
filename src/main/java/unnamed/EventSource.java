/*
 * Interface giving three component contexts, a protection type, a membership test for a context,
 * an active flag and a raw list of items.
 */
package unnamed;

import java.util.List;

public interface EventSource
{
  wmt.common.framework.ComponentContext getOidA();

  wmt.common.framework.ComponentContext getOidB();

  wmt.common.framework.ComponentContext getOidC();

  wmt.common.framework.ProtectionType getFactory();

  public boolean contains(wmt.common.framework.ComponentContext context);

  public boolean isActive();

  public List getItems();
}
