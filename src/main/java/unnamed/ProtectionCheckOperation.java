/*
 * Decides whether a component type fits a protection type and returns the answer as a boolean
 * expression value. create wires the operation to a component-type accessor, the protection tree,
 * the context's scalar ports and a TerminalModel, wraps it in a TreeNodeWrapper and combines it
 * into a Field2. The operation is read-only, because inverse ignores any written value.
 */
package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.LocationChecks;
import wmt.common.framework.ProtectionRules;
import wmt.common.framework.ProtectionType;

public final class ProtectionCheckOperation implements Operation
{
    private final Accessor componentTypeSource;
    private final Accessor targetSource;
    private final Accessor protectionSource;
    private final SelectableSource aclSource;
    private final ComponentContext contextId;

    private ProtectionCheckOperation(Accessor componentTypeSource, Accessor targetSource, Accessor protectionSource,
                                     SelectableSource aclSource, ComponentContext contextId)
    {
        this.componentTypeSource= componentTypeSource;
        this.targetSource= targetSource;
        this.protectionSource= protectionSource;
        this.aclSource= aclSource;
        this.contextId= contextId;
    }

    public final Object operate()
    {
        boolean isCompatible;
        // The first two operands are read as ComponentType and ProtectionType; values of other
        // types fail these casts.
        ComponentType componentType= (ComponentType) componentTypeSource.getValue();
        ProtectionType protectionType= (ProtectionType) targetSource.getValue();

        // Types accepted by ProtectionRules.isSupportedType are reported as incompatible.
        if(ProtectionRules.isSupportedType(componentType))
        {
            isCompatible= false;
        }
        else
        {
            // Radio access cards and LINK with an unprotected protection type depend on whether
            // the item of the ModelEntry held by the fourth operand and this context are on the
            // topology; LINK with an unprotected type and a context off the topology gives false.
            if((componentType.isRadioAccessCard() || (componentType == ComponentType.LINK))
                && !protectionType.isProtected())
            {
                isCompatible= LocationChecks.isOnTopology(((ModelEntry) aclSource.getValue()).getItem(), contextId);
            }
            else
            {
                // The three NSM types are always compatible here; any other type needs tributary
                // hot standby or a protection type that can super-protect.
                boolean isHotStandby= (componentType == ComponentType.NSM_TRIBUTARY)
                    || (componentType == ComponentType.NSM_CARD) || (componentType == ComponentType.PROTECTED_NSM);

                if(isHotStandby)
                    isCompatible= true;
                else
                {
                    if(componentType.isTributaryHotStandby() || (protectionType.canSuperProtect()))
                    {
                        isCompatible= true;
                    }
                    else
                        isCompatible= false;
                }
            }
        }

        return BooleanExpression.toBoolean(isCompatible);
    }

    public static Accessor create(Scope clientContext, Accessor componentType)
    {
        // This local binding over the component type, not the operation's second operand, is the
        // first part of the returned Field2.
        Accessor targetSource= new ParameterBinding(componentType,
            new ProcessConverter());
        Accessor protectionSource= ConstantValue.TRUE;
        Accessor configuration= new TreeNodeWrapper(new ProtectionCheckOperation(
            componentType, ProtectionManager.getProtectionTree(clientContext),
            PortGroup.forContext(clientContext).getScalarPorts(),
            new TerminalModel(clientContext), clientContext.getScope().getContext
            ()));
        return new Field2(targetSource, protectionSource,
            configuration);
    }

    public final void inverse(Object outputValue) {}

    public final OutputTarget[] getOperands()
    {
        return new Accessor[] { componentTypeSource, targetSource,
                protectionSource, aclSource };
    }
}
