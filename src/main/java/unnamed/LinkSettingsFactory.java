package unnamed;

/**
 * Factory for the derived level accessors of a link.
 */
public final class LinkSettingsFactory {
    /**
     * The baseline value.
     */
    private final Accessor baseline;

    /**
     * The primary level.
     */
    private final Accessor primary;

    /**
     * The secondary level.
     */
    private final Accessor secondary;

    /**
     * The reference level.
     */
    private final Accessor reference;

    /**
     * The signal level.
     */
    private final Accessor signal;

    /**
     * The pilot level.
     */
    private final Accessor pilot;

    /**
     * The alternate pilot level.
     */
    private final Accessor pilotAlt;

    /**
     * The "A" detector level.
     */
    private final Accessor detectorA;

    /**
     * The "B" detector level.
     */
    private final Accessor detectorB;

    /**
     * The gain control level.
     */
    private final Accessor gainControl;

    /**
     * The selector key.
     */
    private static final ColumnKey selectorKey = new SimpleColumnKey(false);

    /**
     * Private constructor for factory instances.
     *
     * @param snapshot      context snapshot layer
     * @param dataSource    data source
     * @param detectorAttr  first detector attribute
     * @param secondaryAttr second detector attribute
     * @param scaleAttr1    scaling attribute 1
     * @param scaleAttr2    scaling attribute 2
     * @param intensityAttr intensity attribute
     */
    private LinkSettingsFactory(final Scope snapshot,
                                final RowSource dataSource,
                                final ColumnKey detectorAttr,
                                final ColumnKey secondaryAttr,
                                final ColumnInfo scaleAttr1,
                                final ColumnInfo scaleAttr2,
                                final ColumnInfo intensityAttr) {
        // Both detector terms read rows through createDetector and then the mode 3 adapter. Only
        // the toggle flag and the column differ: false for the first detector, true for the
        // second.
        final Accessor statsDetector1 = LinkSettingsFactory.createScaled(
                createDetector(false,
                        dataSource, detectorAttr));
        final Accessor statsDetector2 = LinkSettingsFactory.createScaled(
                createDetector(true,
                        dataSource, secondaryAttr));
        // The baseline is the shared zero constant, so it does not depend on any rows.
        baseline = ConstantValue.ZERO;
        // Operand order is detector 2, then detector 1. Swapping them changes the result of the
        // subtraction.
        primary = new CompositeValue(new SubtractFunction(),
                new Accessor[]{statsDetector2, statsDetector1});
        // The pilot is read from the snapshot, not from the settings rows, so it does not depend
        // on the detector columns.
        pilot = createScaled(snapshot.fetchAll(scaleAttr1));
        // One pilot term shared by the reference, signal and detector levels.
        final Accessor pilotHalf = new CompositeValue(new DivideOperation(3, 2),
                new Accessor[]{
                        pilot,
                        new ConstantValue(2)});
        // Reference and signal share the same pilot term. Reference adds it to detector 1, and
        // signal subtracts it from detector 2.
        reference = new CompositeValue(new SumFunction2(),
                new Accessor[]{statsDetector1,
                        pilotHalf});
        signal = new CompositeValue(new SubtractFunction(),
                new Accessor[]{statsDetector2,
                        pilotHalf});
        // Secondary and pilotAlt are also read from the snapshot. The intensity value goes through
        // the mode 1 adapter instead of mode 3.
        secondary = createScaled(snapshot.fetchAll(scaleAttr2));
        pilotAlt = createMagnitude(snapshot.fetchAll(intensityAttr));
        final CombinedSource snapshotSource =
                snapshot.fetchMany(new ColumnInfo[]{
                        Attributes2.GAIN_KEY,
                        Attributes2.GAIN_OWNER,
                        Attributes2.GAIN_LEVEL,
                        Attributes2.GAIN_FLAGS});
        // The predicate receives this factory before the constructor returns. At this point
        // gainControl, detectorA and detectorB are still null.
        final DefaultProtectionPredicate filter =
                new DefaultProtectionPredicate(this);
        // Only gain rows accepted by the predicate reach the gain control level.
        final CombinedTable records =
                new CombinedTable(
                        new PredicateSource(
                                snapshotSource,
                                filter));
        // Gain control uses the toggled detector and the mode 1 adapter, the same as the intensity
        // value.
        gainControl = LinkSettingsFactory.createMagnitude(
                LinkSettingsFactory.createDetector(true,
                        records,
                        Attributes2.GAIN_LEVEL));
        // Both detector levels use secondary and the shared pilot term. A uses the subtraction and
        // B the sum of the same two operands.
        detectorA = new CompositeValue(new SubtractFunction(),
                new Accessor[]{secondary, pilotHalf});
        detectorB = new CompositeValue(new SumFunction2(),
                new Accessor[]{secondary, pilotHalf});
    }

    /**
     * Get the baseline representation.
     *
     * @return baseline representation
     */
    public final Accessor getBaseline() {
        return baseline;
    }

    /**
     * Get the primary representation.
     *
     * @return primary representation
     */
    public final Accessor getPrimary() {
        return primary;
    }

    /**
     * Get the secondary representation.
     *
     * @return secondary representation
     */
    public final Accessor getSecondary() {
        return secondary;
    }

    /**
     * Get the alternate pilot representation.
     *
     * @return alternate pilot representation
     */
    public final Accessor getReference() {
        return pilotAlt;
    }

    /**
     * Get the pilot representation.
     *
     * @return pilot representation
     */
    public final Accessor getSignal() {
        return pilot;
    }

    /**
     * Get the reference representation.
     *
     * @return reference representation
     */
    public final Accessor getPilot() {
        return reference;
    }

    /**
     * Get the signal representation.
     *
     * @return signal representation
     */
    public final Accessor getPilotAlt() {
        return signal;
    }

    /**
     * Load settings and configure the selector column.
     *
     * @param snapshot context snapshot layer
     * @return settings for calculations
     */
    private static SettingsBinder loadSettings(final Scope snapshot) {
        // Both local and remote detector columns are fetched, so one binder serves both
        // createLinkSettings and createRemoteSettings. The frequency band column is keyed by the
        // static selectorKey, which every binder built here shares.
        final RowSource source = new SettingsBinder(
                snapshot.fetchMany(
                        new ColumnInfo[]{
                                Attributes2.LINK_SETTINGS_ID,
                                Attributes2.LOCAL_DETECTOR_A,
                                Attributes2.LOCAL_DETECTOR_B,
                                Attributes2.REMOTE_DETECTOR_A,
                                Attributes2.REMOTE_DETECTOR_B
                        }));
        ((SettingsBinder) source).addColumn(selectorKey,
                Attributes2.FREQUENCY_BAND,
                FrequencyBandType.TYPE);
        return (SettingsBinder) source;
    }

    /**
     * Create link settings.
     *
     * @param snapshot context snapshot layer
     * @return link settings
     */
    public static LinkSettingsFactory createLinkSettings(
            final Scope snapshot) {
        // Local attributes follow the constructor parameter order: the two detectors, then pilot,
        // secondary and intensity.
        final RowSource source = loadSettings(snapshot);
        return new LinkSettingsFactory(snapshot,
                source,
                Attributes2.LOCAL_DETECTOR_A,
                Attributes2.LOCAL_DETECTOR_B,
                Attributes2.LOCAL_PILOT,
                Attributes2.LOCAL_SECONDARY,
                Attributes2.LOCAL_INTENSITY);
    }

    /**
     * Create remote settings.
     *
     * @param snapshot context snapshot layer
     * @return remote settings
     */
    public static LinkSettingsFactory createRemoteSettings(
            final Scope snapshot) {
        // Same layout as createLinkSettings, using the remote attributes.
        final RowSource source = loadSettings(snapshot);
        return new LinkSettingsFactory(snapshot,
                source,
                Attributes2.REMOTE_DETECTOR_A,
                Attributes2.REMOTE_DETECTOR_B,
                Attributes2.REMOTE_PILOT,
                Attributes2.REMOTE_SECONDARY,
                Attributes2.REMOTE_INTENSITY);
    }

    /**
     * Get the gain control level.
     *
     * @return gain control level
     */
    public final Accessor getGainControl() {
        return gainControl;
    }

    /**
     * Get the "A" detector level.
     *
     * @return "A" detector level
     */
    public final Accessor getDetectorA() {
        return detectorA;
    }

    /**
     * Get the "B" detector level.
     *
     * @return "B" detector level
     */
    public final Accessor getDetectorB() {
        return detectorB;
    }

    /**
     * Create a detector representation.
     *
     * @param isNegative   toggle flag
     * @param source       attribute values
     * @param detectorAttr attribute to extract
     * @return detector representation
     */
    private static Accessor createDetector(
            final boolean isNegative,
            final RowSource source,
            final ColumnKey detectorAttr) {
        // The detector is the column's filtered items, passed through a toggle set by isNegative.
        return new CompositeValue(new ToggleValue(isNegative),
                new Accessor[]{
                        new FilteredItems(source, detectorAttr)
                });
    }

    /**
     * Wrap a value in a value adapter of mode 1.
     *
     * @param rep original value
     * @return adapted value
     */
    public static Accessor createMagnitude(final Accessor rep) {
        // Used for the intensity and gain control values.
        return new TreeNodeWrapper(
                new ScaledValueOperation(rep, 1));
    }


    /**
     * Wrap a value in a value adapter of mode 3.
     *
     * @param rep original value
     * @return adapted value
     */
    public static Accessor createScaled(final Accessor rep) {
        // Used for the detector terms, the pilot and the secondary level.
        return new TreeNodeWrapper(
                new ScaledValueOperation(rep, 3));
    }

    /**
     * Create a signal accessor from the pilot source.
     *
     * @param snapshot context snapshot layer
     * @return signal representation
     */
    public static Accessor createSignal(final Scope snapshot) {
        final ComponentStatus source = createPilotSource(
                snapshot);
        // The status source is wrapped with the same false operand as the presence value in
        // createPilotSource.
        return new ErrorCheckedOperand(source,
                BooleanExpression.toBoolean(false));
    }

    /**
     * Create a status accessor for the pilot source.
     *
     * @param snapshot context snapshot layer
     * @return pilot presence status accessor
     */
    public static ComponentStatus createPilotSource(
            final Scope snapshot) {
        // The root context comes from the widened scope. The presence attribute is read through a
        // snapshot rebased on that root, but the status model is built from the unmodified
        // snapshot.
        final wmt.common.framework.ComponentContext root =
                snapshot.widenScope()
                        .getScope()
                        .getContext();
        final ComponentStatusModel model =
                ComponentStatusModel.create(
                        snapshot);
        final Scope snapshotLocal =
                snapshot.withBaseScope(root);
        final ErrorCheckedOperand presenceValue =
                new ErrorCheckedOperand(
                        snapshotLocal.fetchAll(Attributes2.PILOT_PRESENT),
                        BooleanExpression.toBoolean(
                                false));
        return new ComponentStatus(root,
                model,
                presenceValue);
    }
}
