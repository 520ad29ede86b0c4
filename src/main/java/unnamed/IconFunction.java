/*
 * Evaluator that ignores its operands and picks an icon from two accessors. When the primary holds
 * an outdoor unit and the secondary a status other than NONE, it returns that status's icon.
 * Otherwise it returns the component type's icon, chosen with the stored flag.
 */
package unnamed;

import wmt.common.framework.ComponentType;

final class IconFunction implements Evaluator
{
    private Accessor primary;
    private Accessor secondary;
    private boolean flag;

    IconFunction(Accessor primary, Accessor secondary, boolean flag)
    {
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
    }

    public final Object evaluate(Accessor[] operands)
    {
        IconFunction self = this;
        if (primary.getValue() == ComponentType.OUTDOOR_UNIT && secondary.getValue() != StatusType.NONE)
        {
            return ((StatusType) secondary.getValue()).getIcon();
        }
        return ComponentType.iconFor((ComponentType) primary.getValue(), flag);
    }
}
