package wmt.common.components;

import unnamed.ChangeCallback;

import wmt.common.framework.NsmMarker;

final class ModelSwitchListener implements ChangeCallback
{


    /**
     * The marker is replaced before the panel is rebuilt, so the rebuild and the selection refresh
     * use the new NSM.
     */
    public final void onModelChanged()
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
