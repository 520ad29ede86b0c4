package wmt.common.components;

import unnamed.PanelView;
import unnamed.BindablePanel;
import unnamed.RingWrapPanel;

import wmt.common.framework.ProtectionType;

/**
 * The <code>ProtectionModelSelector</code> reconfigures the protection model
 * for a new protection type.
 */
final class ProtectionModelSelector
{
    /**
     * Each model is created once and reused, so every ring selection returns the same object, and
     * rebinding it affects earlier callers too.
     */
    private final RingWrapPanel
        ringModel =
            new RingWrapPanel();

    private final PanelView
        linearModel =
            new PanelView();

    public final BindablePanel selectModel(
        Object u, ProtectionType type )
    {
        // Select the appropriate model for the protection type.

        BindablePanel protectionModel;
        if (type.isRingProtection())
        {
            // Select the ring protection model.

            protectionModel = ringModel;
        }
        else
        {
            // Select the linear protection model.
            protectionModel = linearModel;
        }

        // Bind the protection model.

        protectionModel.bind(u);

        // Return the protection model.

        return protectionModel;
    }

    ProtectionModelSelector()
    {
    }
}
