/*
 * Callback that shows the left port's size in detailed or compact form, as the view context
 * chooses, and shows "?" when there is no value or it is unknown.
 */
package unnamed;

final class PortSizeRefresher
  implements Callback
{
  private ConnectionCellView owner;
  
  PortSizeRefresher(ConnectionCellView owner)
  {
    this.owner = owner;
  }
  
  public final void run()
  {
    if ((owner.leftPort.hasValue()) && (!((TypeSizeMap)owner.leftPort.getValue()).isUnknown()))
    {
      TypeSizeMap result = (TypeSizeMap)owner.leftPort.getValue();
      if (owner.viewContext.isDetailed()) {
        owner.showSize(result);
      } else {
        owner.showCompactSize(result);
      }
    }
    else
    {
      owner.countLabel.setText("?");
    }
  }
}
