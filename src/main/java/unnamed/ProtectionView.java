/*
 * Derives a slot's protection status, configuration and component types from an Instance of
 * attributes. getStatusFor is the core: it picks either the provision status or a path status,
 * depending on whether the active configuration is protected and which path is asked for.
 * getStatus, needsRefresh and createModel build on it. A null state is tolerated by getStatusFor,
 * the type getters, isSynced and the boolean and state queries. getActiveConfig, getPrimaryConfig,
 * commit and the description accessors read the state directly.
 */
package unnamed;

public final class ProtectionView
{
    private final Instance state;
    private final wmt.common.framework.ComponentContext context;
    private final Scope view;

    public ProtectionView(final Instance state, final wmt.common.framework.ComponentContext context, final Scope view)
    {
        this.state = state;
        this.context = context;
        // Stores the view rebased on this context; commit registers against the rebased scope, not
        // the one passed in.
        this.view = view.withBaseScope(context);
    }

    public final StatusType getStatus()
    {
        return getStatusFor(context.getProtectionPath());
    }

    public final StatusType getStatusFor(wmt.common.framework.ProtectionPath mode)
    { // this depends on the configured protection paths.
        if(state == null) return StatusType.NONE;

        // The stored slot status is normalised through its int code.
        final PlugInSlotStatus provisionStatus = PlugInSlotStatus.forCode(((PlugInSlotStatus)state.get(Attributes2.SLOT_STATUS)).intValue());
        final Status activeConfig = getActiveConfig();
        final StatusSourceType result;

        // An unprotected configuration, or a protected one whose slot is not OK, reports the
        // provision status; only a protected, OK slot looks at path status.
        if(activeConfig.isProtected()) {
            if(provisionStatus == PlugInSlotStatus.OK) {
                final PathStatus primaryStatus = PathStatus.forCode(((DecimalValue)state.get(Attributes2.PRIMARY_PATH_STATUS)).intValue());
                final PathStatus secondaryStatus = PathStatus.forCode(((DecimalValue)state.get(Attributes2.SECONDARY_PATH_STATUS)).intValue());

                PathStatus activeStatus, standbyStatus;
                // When simulated, both paths read ACTIVE regardless of the stored path statuses.
                if(wmt.common.app.ResourceType.isSimulated()) {

                    // Both paths are forced to the same status.
                    activeStatus = PathStatus.ACTIVE;
                    standbyStatus = PathStatus.ACTIVE;
                }
                else {
                    activeStatus = primaryStatus;
                    standbyStatus = secondaryStatus;
                }

                final PathStatus preferredMode;
                // An explicit PRIMARY or SECONDARY path returns that path's status. For any other
                // path, a non-automatic configuration or matching statuses give the primary's
                // status. Automatic mode with statuses that do not match gives the secondary's
                // status.
                if(mode == wmt.common.framework.ProtectionPath.PRIMARY) {
                    preferredMode = activeStatus;
                }
                else if(mode == wmt.common.framework.ProtectionPath.SECONDARY) {
                    preferredMode = standbyStatus;
                }
                else if(!activeConfig.getSettings().isAutomatic() || activeStatus.matches(standbyStatus))
                    preferredMode = activeStatus;
                else
                    preferredMode = standbyStatus;

                result = preferredMode;
            }
            else result = provisionStatus;
        }
        else {
            result = provisionStatus;
        }

        // Both branches yield a StatusSourceType, so slot and path statuses map to a display
        // status the same way.
        return StatusType.fromSource(result);
    }

    public final Status getActiveConfig()
    {
        // A missing slot reports Status.EMPTY whatever config is stored. Accessors other than
        // getStatusFor, getPrimaryStatus and getSecondaryStatus require non-null state.
        if(state.get(Attributes2.SLOT_STATUS) == PlugInSlotStatus.MISSING) {
            return Status.EMPTY;
        }

        return (Status)state.get(Attributes2.ACTIVE_CONFIG);
    }

    public final Status getPrimaryConfig()
    {
        return (Status)state.get(Attributes2.PRIMARY_CONFIG);
    }

    /**
     * Detected type, or NONE for a null state; getSecondaryStatus gives the expected type the same
     * way.
     */
    public final wmt.common.framework.ComponentType getPrimaryStatus()
    {
        if(state == null) return wmt.common.framework.ComponentType.NONE;

        return (wmt.common.framework.ComponentType)state.get(ComponentStatusModel.DETECTED_TYPE_KEY);
    }

    public final wmt.common.framework.ComponentType getSecondaryStatus()
    {
        if(state == null) return wmt.common.framework.ComponentType.NONE;

        return (wmt.common.framework.ComponentType)state.get(ComponentStatusModel.EXPECTED_TYPE_KEY);
    }

    public final boolean isSynced()
    {
        // Compares references with !=, so two distinct but equal Status objects count as out of
        // sync. A null state counts as synced.
        if(state != null && state.get(Attributes2.ACTIVE_CONFIG) != state.get(Attributes2.PRIMARY_CONFIG))
            return false;

        return true;
    }

    public final void commit()
    {
        // Copying the active configuration into the primary one makes isSynced true afterwards, as
        // long as the state stores the same reference.
        final Status configStatus = (Status)state.get(Attributes2.ACTIVE_CONFIG);
        state.set(Attributes2.PRIMARY_CONFIG, configStatus);

        ComponentTypeRegistry.getInstance().register(getPrimaryStatus(), view);
    }

    public final String getDescription()
    {
        return (String)state.get(Attributes2.DESCRIPTION);
    }

    public final void setDescription(String description)
    {
        state.set(Attributes2.DESCRIPTION, description);
    }

    public final boolean needsRefresh()
    {
        // A refresh is needed unless the slot is synced and its status is normal or the alternate.
        if(isSynced() && getStatus().isNormalOrAlt()) return false;
        return true;
    }

    public final ComponentDetectionInfo createModel()
    {
        final wmt.common.framework.ComponentContext context = this.context;
        final wmt.common.framework.ComponentType secondaryType = getSecondaryStatus();
        final wmt.common.framework.ComponentType primaryType = getPrimaryStatus();
        final StatusType primaryStatus = this.getStatus();
        // The status is computed three times: for the context's own path and for each explicit
        // path.
        final StatusType primaryPathStatus = this.getStatusFor(wmt.common.framework.ProtectionPath.PRIMARY);
        final StatusType secondaryPathStatus = this.getStatusFor(wmt.common.framework.ProtectionPath.SECONDARY);
        final CombinedStatus combinedStatus = new CombinedStatus(primaryStatus, primaryPathStatus, secondaryPathStatus);
        final boolean isReconfigureNeeded = this.needsRefresh();

        // Argument order is context, expected type, detected type.
        return new ComponentDetectionInfo(context, secondaryType, primaryType, combinedStatus, isReconfigureNeeded);
    }

    /** The component type configured at the context. */
    public final wmt.common.framework.ComponentType getType()
    {
        return getSecondaryStatus();
    }

    /** Another name a caller uses for getType. */
    public final wmt.common.framework.ComponentType getTarget()
    {
        return getType();
    }

    /** Whether the slot stands on its own (not configured as one of a protected pair): unread slots do. */
    public final boolean isBootable()
    {
        return state == null || !getActiveConfig().isProtected();
    }

    /** Another name a caller uses for isBootable. */
    public final boolean getProtection()
    {
        return isBootable();
    }

    /** Whether the slot is configured to be protected (its stored configuration). */
    public final wmt.common.framework.ProtectionState getTargetState()
    {
        // Short-circuits, so a null state or a missing primary configuration gives an unprotected
        // state rather than throwing.
        return wmt.common.framework.ProtectionState.of(state != null && getPrimaryConfig() != null && getPrimaryConfig().isProtected());
    }

    /** Whether the slot runs protected now (its active configuration). */
    public final wmt.common.framework.ProtectionState getCurrentState()
    {
        return wmt.common.framework.ProtectionState.of(state != null && getActiveConfig() != null && getActiveConfig().isProtected());
    }
}
