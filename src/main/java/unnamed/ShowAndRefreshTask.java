/*
 * Runnable that, if the controller has a popup, makes it visible and then refreshes its bounds;
 * otherwise it does nothing.
 */
package unnamed;

final class ShowAndRefreshTask
    implements Runnable
{

    public final void run()
    {
        if(owner.popup != null)
        {
            owner.popup.setVisible(true);
            PopupController.refreshBounds(owner, owner.popup);
        }
    }

    ShowAndRefreshTask(PopupController controller)
    {
        owner = controller;
    }

    private PopupController owner;
}
