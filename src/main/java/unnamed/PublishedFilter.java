/*
 * Accepts ComponentType objects whose isRadioAccessCard is true.
 */
package unnamed;

import wmt.common.framework.ComponentType;

public final class PublishedFilter implements ObjectPredicate
{
  @Override
  public final boolean applies(final Object o) {
    return ((ComponentType)o).isRadioAccessCard();
  }
}
