/*
 * Keeps the secondary side of a protected pair in step with the primary side and reports what it
 * changed or could not change. reset lazily builds holders for the card kind each side has: radio
 * access card endpoints, data access card models or 155 tributary holders. checkPairing then
 * copies primary values to the secondary for the first card kind both sides share. Each matcher
 * appends a sentence to a shared message list, which is formatted against the marker location.
 * Checks run when dependants become ready, which adds warnings, and on monitored model changes,
 * which notify listeners.
 */
package wmt.common.framework;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.AtpcSettings;
import unnamed.ColorKey;
import unnamed.ParameterModel;
import unnamed.PeerPolarity;
import unnamed.Preconditions;
import unnamed.RangedDecimalValue;
import unnamed.BoundedDecimalModel;
import unnamed.TxMuteSettings;

/**
 * Tracks a protected pair and matches the secondary settings to the primary ones.
 */
public final class ProtectedPairComponent extends ServiceComponentBase
        implements ResettableService {

    /**
     * Read once, and every assertion check below is skipped when assertions are disabled for this
     * class.
     */
    private static final boolean assertionsEnabled = ProtectedPairComponent.class.desiredAssertionStatus();

    /**
     * Holds the messages of the current check only: it is cleared at the start of each check and
     * filled by addMatched and addFailed.
     */
    private final List            _messages = new ArrayList();
    /**
     * The protected pair being tracked, never null after construction; it supplies availability,
     * the components of both sides and the protection type.
     */
    final NsmMarker         marker;

    /**
     * Radio path endpoints, one per side, created by reset only when that side's component is a
     * radio access card.
     */
    private PathEndpoint      _primaryEndpoint;
    private PathEndpoint      _secondaryEndpoint;

    /**
     * Data access card models, one per side, created by reset only for plain data access cards.
     */
    private ModelHolder       _primaryModel;
    private ModelHolder       _secondaryModel;

    /**
     * 155 tributary holders, one per side; each supplies three peer locators that are matched
     * pairwise.
     */
    private TributaryHolder   _primaryTributary;
    private TributaryHolder   _secondaryTributary;

    /**
     * Set while a check runs, so a re-entrant call on the same thread, for example from a change
     * event raised by a setter, returns null instead of recursing; synchronized locks are
     * reentrant and would not stop that call.
     */
    private boolean         _checking = false;


    /** Constructs a new instance to wrap the specified protected marker. */
    public ProtectedPairComponent(ServiceDescriptor context, NsmMarker marker) {
        super(context);

        // Rejects a null marker before it is stored, since every check dereferences it.
        Preconditions.checkNoNulls(marker);

        this.marker = marker;
    }


    /**
     * Does nothing for an unprotected marker. Each holder is created only while it is still null
     * and its side qualifies, so repeated calls never replace an existing holder. A side that
     * becomes available later gets its holder on the next call.
     */
    public final void reset() {

        if (!marker.isProtected()) {
            return;
        }

        if (_primaryEndpoint == null && hasPrimaryPath()) {
            _primaryEndpoint = new PathEndpoint (this, ColorKey.PRIMARY);
        }

        if (_secondaryEndpoint == null && hasSecondaryPath()) {
            _secondaryEndpoint = new PathEndpoint (this, ColorKey.SECONDARY);
        }

        if (_primaryModel == null && hasPrimaryDataAccess()) {
            _primaryModel = new ModelHolder (this, ColorKey.PRIMARY);
        }

        if (_secondaryModel == null && hasSecondaryDataAccess()) {
            _secondaryModel = new ModelHolder (this, ColorKey.SECONDARY);
        }

        if (_primaryTributary == null && hasPrimaryDataAccess155()) {
            _primaryTributary = new TributaryHolder (this, ColorKey.PRIMARY);
        }

        if (_secondaryTributary == null && hasSecondaryDataAccess155()) {
            _secondaryTributary = new TributaryHolder (this, ColorKey.SECONDARY);
        }
    }


    protected final void onDependantsReady() {

        String[] messages;

        // A null result means there is nothing to report: no mismatch was found, the marker is
        // unprotected, or a check is already running.
        if ((messages = checkPairing()) == null) {
            return;
        }

        addWarningMessages(messages);
    }


    protected final void onMonitoredModelChange(final AttributedEvent event) {

        String[] messages;

        // Listeners are notified only when the check recorded at least one message.
        if ((messages = checkPairing()) == null) {
            return;
        }

        notifyModelChangeListeners();
    }


    /**
     * True only when the primary side is available and its component is a radio access card.
     */
    private boolean hasPrimaryPath() {

        if (!(marker.isPrimaryAvailable() && supportsEndpoint(marker.getPrimaryComponent()))) {
            return false;
        }

        return true;
    }


    private boolean hasSecondaryPath() {

        if (!(marker.isSecondaryAvailable()
                && supportsEndpoint(marker.getSecondaryComponent()))) {
            return false;
        }

        return true;
    }


    /**
     * Decided by component type alone: only radio access cards have path endpoints here.
     */
    private static boolean supportsEndpoint(final ConfigurableComponent x) {

        return x.getType().isRadioAccessCard();
    }


    private boolean hasPrimaryDataAccess155() {

        if (!(marker.isPrimaryAvailable()
                && isDataAccess155(marker.getPrimaryComponent()))) {
            return false;
        }

        return true;
    }


    private boolean hasSecondaryDataAccess155() {

        if (!(marker.isSecondaryAvailable()
                && isDataAccess155(marker.getSecondaryComponent()))) {
            return false; 
        }

        return true;
    }


    private boolean hasPrimaryDataAccess() {

        if (!(marker.isPrimaryAvailable()
                && isDataAccessCard(marker.getPrimaryComponent()))) {
            return false;
        }

        return true;
    }


    private boolean hasSecondaryDataAccess() {

        if (!(marker.isSecondaryAvailable()
              && isDataAccessCard(marker.getSecondaryComponent()))) {
            return false;
        }

        return true;
    }


    /**
     * The exact type comparison means a component never counts as both a plain data access card
     * and a 155 card.
     */
    private static boolean isDataAccess155(final ConfigurableComponent x) {

        if (x.getType() != ComponentType.DATA_ACCESS_CARD_155OM) {
            return false;
        }

        return true;
    }


    private static boolean isDataAccessCard(final ConfigurableComponent x) {

        if (x.getType() != ComponentType.DATA_ACCESS_CARD) {
            return false;
        }

        return true;
    }


    private synchronized String[] checkPairing() {

        if (_checking) {
            return null;
        }

        if (!marker.isProtected()) { 
            return null;
        }

        _checking = true;

        _messages.clear();

        // The branches are tried in this order, and only the first one where both sides qualify
        // runs. A pair with mixed card kinds matches nothing and returns null. Each branch needs
        // the holders that reset created, which the ensure methods assert.
        if (hasPrimaryPath() && hasSecondaryPath()) {
            matchEndpointParameters();

        } else if (hasPrimaryDataAccess() && hasSecondaryDataAccess()) {
            ensureCheckablePeers();
            applyPeerMatches(_primaryModel.getModel(), _secondaryModel.getModel());

        } else if (hasPrimaryDataAccess155() && hasSecondaryDataAccess155()) {
            ensureCheckable155Peers();

            // Tributary locators are matched only for the always-on and Y-cable tributary types;
            // any other type leaves the message list empty.
            if (is155ProtectionType()) {
                applyPeerMatches(
                    _primaryTributary.getModel(),
                    _secondaryTributary.getModel());
                applyPeerMatches(
                    _primaryTributary.getSecondaryModel(),
                    _secondaryTributary.getSecondaryModel());
                applyPeerMatches(
                    _primaryTributary.getTertiaryModel(),
                    _secondaryTributary.getTertiaryModel());
            }
        }

        // An empty list yields null, which callers read as nothing to report.
        String[] results = (!_messages.isEmpty())
            ? TextReport.formatInconsistencyList(marker.getLocation(), _messages)
            : null;

        _checking = false;

        return results;
    }



    // 
    // Peer Failure Match Methods
    // 

    private void applyPeerMatches(final PeerLocator primary, final PeerLocator secondary) {

        try {
            getProtectionType();
            // findPeers returns labels of the values it aligned, and each label becomes a matched
            // message; null or an empty array adds nothing. A lookup failure adds one failed
            // message with the exception's description and ends only this locator pair.
            String[] peers            = primary.findPeers(secondary);

            if (peers != null && peers.length > 0) {

                for (int i = 0; i < peers.length; i++) {
                    addMatched(peers[i]);
                }
            }

        } catch (PeerLookupException e) {
            addFailed(e.getDescription());
        }
    }


    /** Asserts that both data access models are present. */
    private void ensureCheckablePeers() {

        // The check is active only with assertions enabled; checkPairing calls it just before
        // reading both models.
        if (!assertionsEnabled || _primaryModel != null && _secondaryModel != null) {

        } else {
            throw new AssertionError();
        }
    }


    /** Asserts that both tributary holders are present. */
    private void ensureCheckable155Peers() {

        if (!assertionsEnabled || _primaryTributary != null && _secondaryTributary != null) {

        } else {
            throw new AssertionError();
        }
    }


    private boolean is155ProtectionType() {
        ProtectionType type     = getProtectionType();

        if (type == ProtectionType.TRIBUTARY_ALWAYS_ON
            || type == ProtectionType.TRIBUTARY_Y_CABLE) {
            return true;
        }
        return false;
    }



    //
    // Path Parameter Match Methods
    //

    private void matchEndpointParameters() {

        // Both endpoints must exist; reset creates them when both paths qualify, which is the
        // condition checkPairing tested before calling this.
        if (!assertionsEnabled || _primaryEndpoint != null && _secondaryEndpoint != null) {

        } else {
            throw new AssertionError();
        }

        // Read once, and every later non-null check tests this same local.
        final ProtectionType type     = getProtectionType();

        if (!assertionsEnabled || type != null) {

        } else {
            throw new AssertionError();
        }

        // Spacing and frequency are copied only for hot standby or space diversity, and only when
        // both parameter models are active.
        if (isSyncProtection(type) && _primaryEndpoint.getParameters().isActive()
                && _secondaryEndpoint.getParameters().isActive()) {
            matchSpacing();
            matchFrequency();
        }

        if (!assertionsEnabled || type != null) {

        } else {
            throw new AssertionError();
        }

        // Peer locators are matched for every protection type, unlike the settings that are copied
        // only under sync protection.
        applyPeerMatches(_primaryEndpoint.getPeerLocator(), _secondaryEndpoint.getPeerLocator());

        if (!assertionsEnabled || type != null) {

        } else {
            throw new AssertionError();
        }

        // Tx power and mute are copied only under sync protection when both sides support Tx mute.
        if (isSyncProtection(type) && _primaryEndpoint.getTxMute().isSupported()
                && _secondaryEndpoint.getTxMute().isSupported()) {
            matchChecked("Tx power", _primaryEndpoint.getTxMute().getTxPower().getValue(), _secondaryEndpoint.getTxMute().getTxPower());
            matchTxMute();
        }

        if (!assertionsEnabled || type != null) {

        } else {

            throw new AssertionError();
        }

        final AtpcSettings primaryAtpc   = _primaryEndpoint.getAtpc();
        final AtpcSettings secondaryAtpc = _secondaryEndpoint.getAtpc();

        // ATPC is changed only under sync protection when both sides support it and accept writes.
        if (isSyncProtection(type) && primaryAtpc.isSupported() && secondaryAtpc.isSupported()
                && primaryAtpc.isWritable() && secondaryAtpc.isWritable()) {
            matchAtpcEnabled();

            // This tests the primary, whose enabled state matchAtpcEnabled has just copied to the
            // secondary; power limits and fade margin are copied only when ATPC is on.
            if (primaryAtpc.isEnabled()) {

                matchRanged("ATPC maximum power", _primaryEndpoint.getAtpc().getMaximumPower(),
                            _secondaryEndpoint.getAtpc().getMaximumPower());
                matchRanged("ATPC minumum power", _primaryEndpoint.getAtpc().getMinimumPower(),
                            _secondaryEndpoint.getAtpc().getMinimumPower());
                matchFadeMargin();
            }
        }

        if (!assertionsEnabled || type != null) {

        } else {
            throw new AssertionError();
        }

        // Polarity follows its own flag on the protection type, independent of sync protection.
        if (type.synchPeerPolarity() && _primaryEndpoint.getPolarity().isSupported()
                && _secondaryEndpoint.getPolarity().isSupported()) {
            matchPeerPolarity();
        }
    }


    private void matchPeerPolarity() {
        final PeerPolarity primaryPolarity = _primaryEndpoint.getPolarity().getPolarity();

        // The value is written only when it differs; a setter exception of any kind is recorded as
        // a failure and not propagated.
        if (!primaryPolarity.equals(_secondaryEndpoint.getPolarity().getPolarity())) {

            try {
                _secondaryEndpoint.getPolarity().setPolarity(primaryPolarity);
                addMatched("Peer Polarity");

            } catch (Exception e) {
                addFailed("Peer Polarity");
            }
        }
    }


    private static boolean isSyncProtection(final ProtectionType type) {

        // Uses equals on type, so a null type raises NullPointerException; callers assert that the
        // type is non-null first.
        if (type.equals(ProtectionType.HOT_STANDBY)
                || type.equals(ProtectionType.SPACE_DIVERSITY)) {
            return true;
        }
        return false;
    }


    private void matchSpacing() {
        final BigDecimal primary = _primaryEndpoint.getParameters().getCurrent();

        final ParameterModel secondary = _secondaryEndpoint.getParameters();

        // BigDecimal.equals also compares scale, so 10.0 and 10.00 count as different and trigger
        // a write.
        if (!primary.equals(secondary.getCurrent())) {

            try {
                // The secondary's current value is aligned through setDefaultValue.
                secondary.setDefaultValue(primary);
                addMatched("Tx/Rx spacing");

            } catch (Exception e) {
                addFailed("Tx/Rx spacing");
            }
        }
    }


    private void matchFrequency() {
        final BigDecimal primary = _primaryEndpoint.getParameters().getMinimum();

        final ParameterModel secondary = _secondaryEndpoint.getParameters();

        // Aligns the secondary's minimum with the primary's minimum.
        if (!primary.equals(secondary.getMinimum())) {

            try {
                secondary.setMinimum(primary);
                addMatched("Tx frequency");

            } catch (Exception e) {
                addFailed("Tx frequency");
            }
        }
    }


    private void matchChecked(final String label, final BigDecimal primary,
                              final BoundedDecimalModel secondary) {

        // Values that differ only in scale are also treated as different here.
        if (!primary.equals(secondary.getValue())) {

            try {

                // A primary value below the secondary's minimum is recorded as a failure without a
                // write. Above the maximum, the secondary is clamped to the maximum, and nothing
                // is recorded if it is already there. Example with range 0 to 30 and the secondary
                // at 28: primary 35 sets 30 and records a match, primary -5 records a failure, and
                // primary 12 sets 12.
                if (primary.compareTo(secondary.getMinimum()) < 0) {
                    addFailed(label);
                } else if (primary.compareTo(secondary.getMaximum()) > 0) {

                    if (!secondary.getValue().equals(secondary.getMaximum())) {
                        secondary.setCheckedValue(secondary.getMaximum());
                        addMatched(label);
                    }
                } else {
                    secondary.setCheckedValue(primary);
                    addMatched(label);
                }

            } catch (Exception e) {
                addFailed(label);
            }
        }
    }


    private void matchTxMute() {
        final TxMuteSettings primary   = _primaryEndpoint.getTxMute();
        final boolean        primaryMute = primary.isMuted();

        final TxMuteSettings secondary   = _secondaryEndpoint.getTxMute();
        final boolean        secondaryMute = secondary.isMuted();

        // The mute state is written only when the two sides differ.
        if (secondaryMute != primaryMute) {

            try {
                secondary.setMuted(primaryMute);
                addMatched("Factory Tx Mute");

            } catch (Exception e) {
                addFailed("Factory Tx Mute");
            }
        }
    }


    private void matchAtpcEnabled() {
        final boolean primary   = _primaryEndpoint.getAtpc().isEnabled();

        final AtpcSettings secondary   = _secondaryEndpoint.getAtpc();
        final boolean      secondaryAtpc = secondary.isEnabled();

        if (secondaryAtpc != primary) {

            try {
                secondary.setEnabled(primary);
                addMatched("ATPC enabled state");

            } catch (Exception e) {
                addFailed("ATPC enabled state");
            }
        }
    }


    private void matchRanged(final String label, final RangedDecimalValue primary,
                             final RangedDecimalValue secondary) {
        final BigDecimal primaryPower = primary.getValue();

        if (!primaryPower.equals(secondary.getValue())) {

            try {

                // Uses the same rules as matchChecked but writes through setValue. For range 5 to
                // 20 with the secondary at 7: primary 25 clamps to 20, primary 3 fails, and
                // primary 10 is copied.
                if (primaryPower.compareTo(secondary.getMinimum()) < 0) {
                    addFailed(label);
                } else if (primaryPower.compareTo(secondary.getMaximum()) > 0) {

                    if (!secondary.getValue().equals(secondary.getMaximum())) {
                        secondary.setValue(secondary.getMaximum());
                        addMatched(label);
                    }
                } else {
                    secondary.setValue(primaryPower);
                    addMatched(label);
                }

            } catch (Exception e) {
                addFailed(label);
            }
        }
    }


    private void matchFadeMargin() {
        final BigDecimal primary = _primaryEndpoint.getAtpc().getTargetFadeMargin().getValue();
        final AtpcSettings secondary   = _secondaryEndpoint.getAtpc();

        // Fade margin is copied without range checks, so an exception from the setter is the only
        // way to record a failure.
        if (!secondary.getTargetFadeMargin().getValue().equals(primary)) {

            try {
                secondary.setTargetFadeMargin(primary);
                addMatched("ATPC target fade margin");

            } catch (Exception e) {
                addFailed("ATPC target fade margin");
            }
        }
    }



    //
    // Matching Helpers
    //

    private void addMatched(final String label) {
        // Produces, for example, "Set A path and B path Tx power to match for protected
        // configuration", where A and B are the type's primary and secondary descriptions; the
        // ending is "ring configuration" for ring protection.
        Preconditions.checkNoNulls(label);

        final ProtectionType type = getProtectionType();

        final StringBuffer message = new StringBuffer();
        message.append("Set ");
        message.append(primaryLabel(type));
        message.append(" and ");
        message.append(secondaryLabel(type));
        message.append(" ");
        message.append(label);
        message.append(" to match for ");
        message.append(describeConfiguration(type));
        _messages.add(message.toString());
    }


    private void addFailed(final String label) {
        Preconditions.checkNoNulls(label);

        final ProtectionType type = getProtectionType();

        final StringBuffer message = new StringBuffer();
        // The label appears once for each side: "Failed to match B path Tx power to A path Tx
        // power for ...".
        message.append("Failed to match ");
        message.append(secondaryLabel(type));
        message.append(" ");
        message.append(label);
        message.append(" to ");
        message.append(primaryLabel(type));
        message.append(" ");
        message.append(label);
        message.append(" for ");
        message.append(describeConfiguration(type));
        _messages.add(message.toString());
    }


    private static String primaryLabel(final ProtectionType type) {

        // A null type yields the bare word "path" only with assertions disabled; with assertions
        // enabled it throws.
        if (type == null) {

            if (!assertionsEnabled) {
                return "path";
            }
            throw new AssertionError();
        }

        return new StringBuffer().append(type.getPrimaryDescription()).append(" path").toString();
    }


    private static String secondaryLabel(final ProtectionType type) {

        if (type == null) {

            if (!assertionsEnabled) {
                return "path";
            }
            throw new AssertionError();
        }

        return new StringBuffer().append(type.getSecondaryDescription()).append(" path").toString();
    }


    private static String describeConfiguration(final ProtectionType type) {
        // Dereferences type directly, so it needs a non-null protection type even though the label
        // helpers accept null.
        return type.isRingProtection() ? "ring configuration" : "protected configuration";
    }


    private ProtectionType getProtectionType() {
        // Read from the marker on every call, so a changed protection type takes effect in the
        // next check.
        return marker.getProtectionType();
    }

}
