/*
 * Holds the expected and detected component types, the context, the module status and the ghosted
 * flag for one component, and derives a display id and an overall status from them. Equality and
 * hashing compare by fields through ReflectionUtil.
 */
package unnamed;

import wmt.common.framework.Attribute;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;

public final class ComponentDetectionInfo implements Marker {

    public ComponentDetectionInfo(ComponentContext contextId, ComponentType expectedType, ComponentType detectedType, ModuleStatus moduleStatus, boolean ghosted)
    {
        this._contextId = contextId;
        this._expectedComponentType = expectedType;
        this._detectedComponentType = detectedType;
        this._moduleStatus = moduleStatus;
        this._ghosted = ghosted;
    }

    public final ComponentType getExpectedComponentType()
    {
        return _expectedComponentType;
    }

    public final ComponentType getDetectedComponentType()
    {
        return _detectedComponentType;
    }

    public final String getId()
    {
        // Single card type C and NONE show only the display name; any other type is followed by a
        // space and the context's terminal info.
        ComponentType type = getAnyComponentType();
        if(type.isSingleCardTypeC())
            return type.getDisplayName();
        if(type == ComponentType.NONE)
            return type.getDisplayName();
        else
            return (new StringBuffer()).append(type.getDisplayName()).append(" ").append(_contextId.getTerminalInfo()).toString();
    }

    /**
     * The expected type is returned unless it is UNSPECIFIED, in which case the detected type is
     * returned, even if it is unspecified too.
     */
    public final ComponentType getAnyComponentType()
    {
        ComponentType type = _expectedComponentType;
        if(type == ComponentType.UNSPECIFIED)
            type = _detectedComponentType;
        return type;
    }

    public final boolean isDetectedExpected()
    {
        // equals is called on the detected type, so that type must not be null.
        return _detectedComponentType.equals(_expectedComponentType);
    }

    public final ComponentContext getContextId()
    {
        return _contextId;
    }

    public final StatusType getStatus()
    {
        // Reads the OVERALL attribute from the module status tree.
        return _moduleStatus.statusFor(Attribute.OVERALL);
    }

    public final ModuleStatus getStatusTree()
    {
        return _moduleStatus;
    }

    public final boolean isGhosted()
    {
        return _ghosted;
    }

    @Override
    public final int hashCode()
    {
        return ReflectionUtil.hashCodeOf(this);
    }

    @Override
    public final boolean equals(Object other)
    {
        return ReflectionUtil.equalsByFields(this, other);
    }

    private final ComponentContext _contextId;
    private final ComponentType _expectedComponentType;
    private final ComponentType _detectedComponentType;
    private final ModuleStatus _moduleStatus;
    private final boolean _ghosted;
}
