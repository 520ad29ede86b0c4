/*
 * Service interface that supplies an AWT component for a given row.
 */
package unnamed;

import java.awt.Component;

import wmt.common.framework.ServiceInterface;

public abstract interface ComponentProvider2 extends ServiceInterface
{
  public abstract Component getComponent(int row);
}
