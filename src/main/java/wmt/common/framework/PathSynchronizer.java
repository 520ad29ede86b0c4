/*
 * Keeps the settings at the two ends of a protected link in step. It copies values from the local
 * end to the remote end and collects one message for each setting it changed or failed to change.
 * syncPaths creates the endpoint helpers for each end according to that end's state: primary, ring
 * interface or master group. computeMessages asserts that the pair it needs already exists, so
 * syncPaths must have run first. Each event, and each flushMessages call, rebuilds the messages
 * and reports them as a formatted list when there are any; a busy flag blocks re-entry into that
 * rebuild.
 */
package wmt.common.framework;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.AtpcSettings;
import unnamed.BindScope;
import unnamed.Preconditions;
import unnamed.ParameterModel;
import unnamed.Polarity;
import unnamed.TransmitterSettings;

public final class PathSynchronizer
extends LifecycleComponent
implements Synchronizer {

    
    /**
     * The source supplies the operational state, both ends, the protection type and the location
     * used in reports; it is checked non-null and never replaced.
     */
    public PathSynchronizer(final NamedContainer container, 
                final BusHandle source) {
        super(container);
        
        Preconditions.checkNoNulls(source);

        this.source = source;
    }
    
    /**
     * Attaches the path end points and resolvers.
     */
    public final void syncPaths() {
        // Nothing is created while the source is not operational; a later call can still create
        // the helpers, since each one is built only while its field is null.
        if (!source.isOperational()) {
            return;
        }

        // Each helper is created at most once and kept even if the end's state later changes,
        // because no code here resets these fields.
        if (localEnd == null && isLocalPrimary()) {
            localEnd = new PathEndpoint(this, 
                    BindScope.LOCAL);
        }

        if (remoteEnd == null && isRemotePrimary()) {
            remoteEnd = new PathEndpoint(this, 
                    BindScope.REMOTE);
        }
        
        // isLocalRing tests for a RING_INTERFACE state through isRemoteTransmitter, so
        // ResolverHandles are built for ring-interface ends and RingEndpoints for MASTER_GROUP
        // ends.
        if (localPath == null && isLocalRing()) {
            localPath = new ResolverHandle(this, 
                    BindScope.LOCAL);
        }
        
        if (remotePath == null && isRemoteRing()) {
            remotePath = new ResolverHandle(this, 
                    BindScope.REMOTE);
        }
        
        if (localConfig == null && 
            isLocalGroup()) {
            localConfig = new RingEndpoint(this,
                    BindScope.LOCAL);
        }
        
        if (remoteConfig == null &&
            isRemoteGroup()) {
            remoteConfig = new RingEndpoint(this, 
                    BindScope.REMOTE);
        }
    }
    
    /**
     * Reports the messages computed for the current path settings.
     */
    protected final void flushMessages() {
        // Unlike onEvent, this reports any messages without calling notifyChanged.
        final String[] inc = computeMessages();

        if (inc != null) {
            reportInconsistencies(inc);
        }
    }

    protected final void onEvent(final AttributedEvent event) {
        // Reports the message text and signals a change.
        final String[] inc = computeMessages();
        
        // A null result leads to neither a report nor a change notification. This happens when
        // nothing differed, when the source is not operational, or when the call was re-entrant.
        if (inc != null) {
            reportInconsistencies(inc);
            notifyChanged();
        }
    }

    private boolean isLocalPrimary() {      
        return source.hasLocalEnd()
            && isPolarityLocked(source.getLocalEnd());
    }

    private boolean isRemotePrimary() {
        return source.hasRemoteEnd()
            && isPolarityLocked(source.getRemoteEnd());
    }

    /**
     * True when the port's state reports isPrimary; ports in other states fall through to the ring
     * and master-group tests.
     */
    private static boolean isPolarityLocked(final PortNode port) {
        return port.getState()
            .isPrimary();
    }

    private boolean isLocalGroup() {
        return source.hasLocalEnd()
            && isLocalTransmitter(source.getLocalEnd());
    }
    
    private boolean isRemoteGroup() {
        return source.hasRemoteEnd() 
            && isLocalTransmitter(source.getRemoteEnd());
    }

    private boolean isLocalRing() {
        return source.hasLocalEnd()
            && isRemoteTransmitter(source.getLocalEnd());
    }
    
    private boolean isRemoteRing() {
        return source.hasRemoteEnd() 
            && isRemoteTransmitter(source.getRemoteEnd());
    }

    private static boolean isLocalTransmitter(final PortNode port) {
        // Compared with ==, so only the MASTER_GROUP constant itself matches.
        if (port.getState() == ComponentType.MASTER_GROUP) {
            return true;
        }
        
        return false;
    }

    private static boolean isRemoteTransmitter(final PortNode port) {
        if (port.getState() == ComponentType.RING_INTERFACE) {
            return true;
        }

        return false;
    }

    /**
     * Matches local and remote path settings and returns the resulting
     * messages, or null if there are none.
     */
    private synchronized String[] computeMessages() {
        // A nested call made while busy returns null, so it cannot clear and refill the shared
        // messages list the outer call is still building.
        if (busy || !source.isOperational()) {
            return null;
        }

        busy = true;
        try {
        
        // The list is reused across runs, so it is emptied before any check records into it.
        messages.clear();
        
        // The three cases are tried in order, and only the first one whose two ends both qualify
        // runs. For example, one primary end paired with one ring-interface end matches no case,
        // and the result is null.
        if (isLocalPrimary()
                && isRemotePrimary()) {
            
            assert localEnd != null 
                && remoteEnd != null;
            
            final ProtectionType path = 
                currentPath();
            assert path != null;
            
            // Spacing and then frequency are copied only for hot standby or space diversity, and
            // only when both ends' models support them.
            if (isPathSupported(path)) {
                if (localEnd.getModel().isSupported()
                    && remoteEnd.getModel().isSupported()) {
                    syncTxRxSpacing();
                    syncTxFrequency();
                }
            }

            assert path != null;
            // This resolver pair is applied for every protection type, outside the supported-path
            // check.
            applyPlan(localEnd.getResolver(), 
                    remoteEnd.getResolver());

            assert path != null;

            if (isPathSupported(path)) {                
                if (localEnd.getTransmitter().isSupported()
                    && remoteEnd.getTransmitter().isSupported()) {
                    syncTxPower();
                    syncTxMute();
                }
            }
            
            assert path != null;

            final AtpcSettings localAtpc = 
                localEnd.getAtpc();

            final AtpcSettings remoteAtpc = 
                remoteEnd.getAtpc();

            if (isPathSupported(path)) {                
                if (localAtpc.isSupported()
                    && remoteAtpc.isSupported()) {

                    // The enabled flag is copied first, and the three values follow only when
                    // local ATPC is enabled. For example, local disabled with remote enabled sets
                    // the remote to disabled and skips max power, min power and fade margin.
                    if (localAtpc.isEditable()
                        && remoteAtpc.isEditable()) {
                        syncAtpcEnabled();
                        if (localAtpc.isEnabled()) {
                            syncAtpcMaxPower();
                            syncAtpcMinPower();
                            syncAtpcFadeMargin();
                        }
                    }
                }
            }
            
            assert path != null;

            // Polarity uses the type's own isHotStandbyOrSpaceDiversity test rather than
            // isPathSupported.
            if (path.isHotStandbyOrSpaceDiversity()) {
                if (localEnd.getPolarityControl().isSupported()
                    && remoteEnd.getPolarityControl().isSupported()) {
                    syncPolarity();
                }
            }

        } // All primary

        else if (isLocalRing() && isRemoteRing()) {
            
            assert localPath != null 
                && remotePath != null;
            
            applyPlan(localPath.getResolver(), 
                remotePath.getResolver());
            
        } // All interface rings

        else if (isLocalGroup() && isRemoteGroup()) {
            
            assert localConfig != null 
                && remoteConfig != null;

            final ProtectionType kind = 
                currentPath();
            // Only the two tributary types run the three resolver pairs; any other type in the
            // master-group case records nothing.
            final boolean ringProtection = 
                (kind == ProtectionType.TRIBUTARY_ALWAYS_ON ||
                        kind == ProtectionType.TRIBUTARY_Y_CABLE);
            
            if (ringProtection) {
                applyPlan(localConfig.getFirstResolver(), 
                    remoteConfig.getFirstResolver());

                applyPlan(localConfig.getSecondResolver(), 
                    remoteConfig.getSecondResolver());

                applyPlan(localConfig.getThirdResolver(), 
                    remoteConfig.getThirdResolver());
            }
        } // All master groups
        
        final String[] inc;
        
        // An empty list gives null so callers skip reporting; otherwise the messages are formatted
        // with the source's location.
        if (!messages.isEmpty()) {
            inc = TextReport.formatInconsistencyList(source
                    .getLocation(), messages);
        } else {
            inc = null;
        }

        return inc;
        } finally {
            // Cleared in finally, so an exception or assertion failure does not leave every later
            // call returning null.
            busy = false;
        }
    }
    
    /**
     * Records one matched message for each name the first resolver returns for the current type,
     * and nothing for a null or empty result. A ResolveException records a single failure for its
     * property and ends this pair.
     */
    private void applyPlan(final NameResolver first, 
                final NameResolver second) {

        try {
            final String[] matched =
                first.resolveNames(second, currentPath());

            if (matched != null && matched.length > 0) {
                for (int i = 0; i < matched.length; i++) {
                    recordMatched(matched[i]);
                }
            }
        } catch (ResolveException failure) {
            recordFailed(failure.getPropertyName());
        }
    }
    
    /**
     * Like each sync method below, this reads the local value, compares it with the remote one,
     * and writes only when they differ. Any exception from the write becomes a failure message
     * instead of propagating.
     */
    private void syncPolarity() {    
        final Polarity polarity = 
            localEnd.getPolarityControl().getPolarity();
        
        if (!polarity.equals(remoteEnd.getPolarityControl().getPolarity())) {
            try {
                remoteEnd.getPolarityControl().setPolarity(polarity);
                
                recordMatched("Peer Polarity");
            } catch (Exception e) {
                recordFailed("Peer Polarity");
            }
        }
    }

    /**
     * Accepts only HOT_STANDBY and SPACE_DIVERSITY; calling equals on the argument means a null
     * type throws NullPointerException.
     */
    private static boolean isPathSupported(final ProtectionType kind) {
        return (kind.equals(ProtectionType.HOT_STANDBY) || 
                kind.equals(ProtectionType.SPACE_DIVERSITY));
    }
    
    private void syncTxRxSpacing() {
        final BigDecimal tune = 
            localEnd.getModel().getTxRxSpacing();
        
        final ParameterModel rdEq = remoteEnd.getModel();

        // BigDecimal.equals also compares scale, so 2.0 and 2.00 count as different and trigger a
        // write.
        if (!tune.equals(rdEq.getTxRxSpacing())) {
            try {
                rdEq.setTxRxSpacing(tune);
                recordMatched("Tx/Rx spacing");
            } catch (Exception e) {
                recordFailed("Tx/Rx spacing");
            }
        }
    }

    private void syncTxFrequency() {
        final BigDecimal freq = 
            localEnd.getModel().getTxFrequency();

        final ParameterModel rdEq = remoteEnd.getModel();

        if (!freq.equals(rdEq.getTxFrequency())) {
            try {
                rdEq.setTxFrequency(freq);
                recordMatched("Tx frequency");
            } catch (Exception e) {
                recordFailed("Tx frequency");
            }
        }
    }

    private void syncTxPower() {
        final BigDecimal power = 
            localEnd.getTransmitter().getTxPower();

        final TransmitterSettings remXmtr = remoteEnd.getTransmitter();

        if (!remXmtr.getTxPower().equals(power)) {
            try {
                remXmtr.setTxPower(power);
                recordMatched("Tx power");
            } catch (Exception e) {
                recordFailed("Tx power");
            }
        }
    }

    private void syncTxMute() {
        final TransmitterSettings locXmtr = localEnd.getTransmitter();
        
        // Compares the factory mute flags as booleans, so there is no scale or null question here,
        // unlike the BigDecimal settings.
        final boolean mute = locXmtr.isFactoryMuted();

        final TransmitterSettings remXmtr = remoteEnd.getTransmitter();

        if (remXmtr.isFactoryMuted() != mute) {
            try {
                remXmtr.setFactoryMuted(mute);
                recordMatched("Factory Tx Mute");
            } catch (Exception e) {
                recordFailed("Factory Tx Mute");
            }
        }
    }
    
    private void syncAtpcEnabled() {
        final boolean enable = 
            localEnd.getAtpc().isEnabled();
        
        final AtpcSettings remAtpc = 
            remoteEnd.getAtpc();
        
        if (remAtpc.isEnabled() != enable) {
            try {
                remAtpc.setEnabled(enable);
                recordMatched("ATPC enabled state");
            } catch (Exception e) {
                recordFailed("ATPC enabled state");
            }
        }
    }
    
    private void syncAtpcMaxPower() {
        final BigDecimal maxPwr = 
            localEnd.getAtpc()
                .getMaxPower();
        
        final AtpcSettings remAtpc = 
            remoteEnd.getAtpc();
        
        if (!remAtpc.getMaxPower().equals(maxPwr)) {
            try {
                remAtpc.setMaxPower(maxPwr);
                recordMatched("ATPC maximum power");
            } catch (Exception e) {
                recordFailed("ATPC maximum power");
            }
        }
    }
    
    private void syncAtpcMinPower() {
        final BigDecimal minPwr = 
            localEnd.getAtpc().getMinPower();
        
        final AtpcSettings remAtpc = 
            remoteEnd.getAtpc();
        
        if (!remAtpc.getMinPower().equals(minPwr)) {
            try {
                remAtpc.setMinPower(minPwr);
                recordMatched("ATPC minimum power");
            } catch (Exception e) {
                recordFailed("ATPC minimum power");
            }
        }
    }
    
    private void syncAtpcFadeMargin() {
        final BigDecimal fade = 
            localEnd.getAtpc().getTargetFadeMargin();
        
        final AtpcSettings remAtpc = 
             remoteEnd.getAtpc();
        
        if (!remAtpc.getTargetFadeMargin().equals(fade)) {
            try {
                remAtpc.setTargetFadeMargin(fade);
                recordMatched("ATPC target fade margin");
            } catch (Exception e) {
                recordFailed("ATPC target fade margin");
            }
        }
    }
    
    
    /**
     * Builds text such as "Set <primary label> path and <secondary label> path Tx power to match
     * for protected configuration". The type is read again from the source when the message is
     * recorded.
     */
    private void recordMatched(final String property) {
        Preconditions.checkNoNulls(property);
        
        final ProtectionType path =
            currentPath();

        final StringBuffer sb = new StringBuffer();
        
        sb.append("Set ")
            .append(describeLocalPath(path))
            .append(" and ")
            .append(describeRemotePath(path))
            .append(' ')
            .append(property)
            .append(" to match for ")
            .append(describeConfiguration(path));
        
        messages.add(sb.toString());
    }
    
    /**
     * Names the remote path first and the property twice, as in "Failed to match <secondary label>
     * path Tx power to <primary label> path Tx power for ring configuration".
     */
    private void recordFailed(final String property) {
        Preconditions.checkNoNulls(property);
        
        final ProtectionType path = 
            currentPath();

        final StringBuffer sb = new StringBuffer();

        sb.append("Failed to match ")
            .append(describeRemotePath(path))
            .append(' ')
            .append(property)
            .append(" to ")
            .append(describeLocalPath(path))
            .append(' ')
            .append(property)
            .append(" for ")
            .append(describeConfiguration(path));
        
        messages.add(sb.toString());
    }
    
    private static String describeLocalPath(final ProtectionType path) {
        // A null type trips the assertion when assertions are enabled; otherwise the bare word
        // "path" is used.
        if (path == null) {
            assert false;
            return "path";
        } else {
            return path.getPrimaryLabel()
                + " path";
        }
    }
    
    private static String describeRemotePath(final ProtectionType path) {
        if (path == null) {
            assert false;
            return "path";
        } else {
            return path.getSecondaryLabel()
                + " path";
        }
    }
    
    private static String describeConfiguration(final ProtectionType path) {
        final String label;
        
        // Unlike the two path helpers, this has no null branch, so a null type throws
        // NullPointerException.
        if (path.isRingProtection()) {
            label = "ring configuration";
        } else {
            label = "protected configuration";
        }
        
        return label;
    }

    private ProtectionType currentPath() {
        // Not cached: every caller gets the source's current type.
        return source.getType();
    }
    
    /**
     * @label Protection Source
     */
    final BusHandle source;
    
    /**
     * @label Ordered Messages
     */
    private final List messages = new ArrayList();
    
    /**
     * @link aggregation
     */
    private PathEndpoint localEnd;
    
    /**
     * @link aggregation
     */
    private PathEndpoint remoteEnd;
    
    /**
     * A resolver for local ring interface settings.
     * 
     * @link aggregation
     */
    private ResolverHandle localPath;
    
    /**
     * A resolver for remote ring interface settings.
     * 
     * @link aggregation
     */
    private ResolverHandle remotePath;
    
    /**
     * A resolver for the local master group settings.
     * 
     * @link aggregation
     */
    private RingEndpoint localConfig;

    /**
     * A resolver for the remote master group settings.
     * 
     * @link aggregation
     */
    private RingEndpoint remoteConfig;
    
    /**
     * An active guard.
     */
    private boolean busy = false;
}
