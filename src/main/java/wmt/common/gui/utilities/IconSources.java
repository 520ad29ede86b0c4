package wmt.common.gui.utilities;

import javax.swing.Icon;

import unnamed.ModelOperands;
import unnamed.StatusType;
import wmt.common.framework.ComponentType;

/** Picks the icon that stands for a part from its values. */
public final class IconSources {
    /** A slot's icon: an outdoor unit with a status shows that status, anything else its type's icon. */
    public static final IconSources SLOT_ICONS = new IconSources();

    private IconSources() {
    }

    /** The icon for the operands' current expected type and status; faded gives the faded type icon. */
    public Icon iconFor(ModelOperands operands, boolean faded) {
        Object type = operands.getPrimary().getValue();
        Object status = operands.getStatus().getValue();
        if (type == ComponentType.OUTDOOR_UNIT && status != null && status != StatusType.NONE) {
            return ((StatusType) status).getIcon();
        }
        return ComponentType.iconFor((ComponentType) type, faded);
    }
}
