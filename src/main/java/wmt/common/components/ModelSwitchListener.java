/*
 * Callback that reloads the trunk dialog's NSM marker from its provider, then rebuilds the panel
 * and refreshes the selection, in that order.
 */
package wmt.common.components;

import unnamed.Callback;

import wmt.common.framework.NsmMarker;

final class ModelSwitchListener implements Callback
{


    public final void run()
    {
        owner.nsmMarker = (NsmMarker)owner.provider.get();
        owner.rebuildPanel();
        owner.refreshSelection();
    }


    private TrunkSelectDialog owner;


    ModelSwitchListener(TrunkSelectDialog trunkSelectDialog)
    {
        owner = trunkSelectDialog;
    }


}
