/*
 * Handles the result of a model load for an Equipment. On a success status it installs the new
 * ModelCollection, disposes the old one if it is still active, then reloads and refreshes the
 * owner. Any other status shows an error instead.
 */
package wmt.common.framework;

import unnamed.ModelCollection;
import unnamed.RequestResult;
import unnamed.ResultHandler;

final class ModelsLoadHandler implements ResultHandler {
	
    private ModelCollection newModels;
    private Equipment owner;

    ModelsLoadHandler(Equipment owner, ModelCollection newModels) {
        this.owner = owner;
        this.newModels = newModels;
    }

    public final void handleResult(RequestResult result) {
        String status = result.getStatus();
        if(status == "Success" || status == "SuccessWithWarning") {
            // The old collection is read before the swap so it can be disposed after the owner
            // already points at the new one.
            ModelCollection oldModels = ((Equipment)this.owner).models;
            ((Equipment)this.owner).models = this.newModels;
            if(oldModels.isActive())
                oldModels.dispose();
            Equipment.reload(owner);
            Equipment.access$1100(owner);
            owner.refresh();
        } else {
            this.owner.showError(new String[] {
                "Unable to get required models", ""
            });
        }
    }

}
