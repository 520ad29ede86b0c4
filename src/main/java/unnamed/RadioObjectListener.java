/*
 * Handles the outcome of a RuleTreeNode request. On failure it clears the node's dirty flag,
 * records an error Selection with the config key and flushes the wrapper. On success it resets the
 * state, runs the subscription once unless the node is already dirty, and loads the returned rows,
 * all inside one Manager update.
 */
package unnamed;

import java.util.List;

final class RadioObjectListener implements ResultHandler
{

    private RuleTreeNode model;

    RadioObjectListener(RuleTreeNode model)
    {
        this.model = model;
    }

    public final void onStatus(ErrorStatus status)
    {
        model.dirty = false;
        System.out.println((new StringBuffer()).append("ScalarRadioObjectListener::requestFailed ").append(model.config).append(" ").append(model.config.getKey()).toString());
        model.state = new Selection(status, model.config.getKey());
        model.wrapper.flush();
    }

    public final void onResult(Object obj)
    {
        // The result must be a List, because it is cast here and handed to loadRows.
        List data = (List)obj;
        final RadioObjectListener listener = this;
        Manager.beginUpdate();
        try
        {
            listener.model.state = Selection.NONE;
            if (!listener.model.dirty)
            {
                listener.model.dirty = true;
                listener.model.subscription.run();
            }
            RuleTreeNode.loadRows(listener.model, data);
        }
        finally
        {
            // Running this in finally keeps beginUpdate and endUpdate paired even if the
            // subscription or loadRows throws.
            Manager.endUpdate();
        }
    }
}
