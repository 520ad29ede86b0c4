/*
 * Supplies a protection panel with the data for a primary and a secondary component: protection
 * labels, forward-power and fade-margin texts, frequency and peer combo models, and which side is
 * active. Each side's sensor models arrive in a SourceBundle when a fetch completes. A side gets
 * them only if its component is protectable and its flag in the sensor info is set.
 * Monitored-model events are routed by their source to refresh per-side caches (frequency reads,
 * combo lists, peer data) and then announce a named change. Slots pick sides: 0 is primary, 1
 * secondary and 2 both, while 3 and 4 only steer how labels combine.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import unnamed.HierarchyNode;
import unnamed.Preconditions;
import unnamed.ComponentKind;
import unnamed.FetchingModel;
import unnamed.PolarizationPanel;
import unnamed.ControlTarget;
import unnamed.ModelIdentifier;
import unnamed.SensorInfo;
import unnamed.ColorKey;
import unnamed.ProtectionMode2;
import unnamed.Context;
import unnamed.ModemProfileType;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.NodeWrapper;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.LogicalModelService;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ComponentRegistry;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceInterface;
import wmt.common.framework.ValidatableModel;
import wmt.common.sensormodels.DoubleValueInterface;
import wmt.common.sensormodels.StateSource;

public final class ProtectionPanelModel2
    extends LogicalModelService
    implements ProtectionDataModel
{
    /**
     * Constructor for ProtectionPanelModel2.
     *
     * @param si info on the protection scheme
     * @param sm the sensor model giving the forward power and fade margin states
     * @param source provider of the primary and secondary components
     */

    public ProtectionPanelModel2(
        ServiceDescriptor sd,
        SensorInfo si,
        StateSource sm,
        ComponentRegistry parent,
        ControlTarget t,
        wmt.common.framework.NsmMarker source,
        ModelLoader ml)
    {
        super(sd, parent, t, false);

        // Only si, source and sm are checked for null; the registry, the target and the loader are
        // passed on without a check.
        Preconditions.checkNoNulls(si, source, sm);

        this.componentSource    = source;
        this.sensorInfo         = si;
        this.primarySensor      = sm;
        this.modelLoader        = ml;


        addServiceDependencies(componentSource);
        addServiceDependencies(sensorInfo);
        addServiceDependencies(primarySensor);
        addServiceDependencies(modelLoader);

        // Only the state source and the loader are watched from construction; the sensor info is
        // added in onDependantsReady, and each side's models after fetching.
        addMonitoredModel(primarySensor);
        addMonitoredModel(modelLoader);
    }

    protected final void onDependantsReady()
    {
        // Flags are taken from the sensor info once dependants are ready; the applicable flags
        // start false and are set per side in onFetched, so onFetchReset skips sides that were
        // never fetched.
        updateProtectionFlags();
        addMonitoredModel(sensorInfo);
        primaryApplicable = false;
        secondaryApplicable = false;
        super.onDependantsReady();
    }

    protected final void onFetched(FetchingModel factory)
    {
        Context g;

        // A side gets sensors only if hasPrimary or hasSecondary holds at fetch time; its bundle
        // then receives the group built from the seven identifiers, and every model in that group
        // is watched so its changes reach onMonitoredModelChange.
        if (hasPrimary())
        {
            primaryApplicable = true;
            primaryGroup.setSources((g = factory.createGroup(buildSensorLists(ColorKey.PRIMARY), componentSource)));
            addMonitoredModels(g);
        }

        if (hasSecondary())
        {
            secondaryApplicable = true;
            secondaryGroup.setSources((g = factory.createGroup(buildSensorLists(ColorKey.SECONDARY), componentSource)));
            addMonitoredModels(g);
        }
    }

    /* add model dependencies to watch for */
    private void addMonitoredModels(Context g)
    {
        ValidatableModel models[];

        models = g.getModels();
        for (int i = 0; i < models.length; i++)
            addMonitoredModel(models[i]);
    }

    public final boolean hasPrimary()
    {
        // Primary needs both the enabled flag and a protectable primary component; a null
        // component counts as unprotectable.
        return sensorInfo.isEnabled() && isProtectedComponent(componentSource.getPrimaryComponent());
    }

    public final boolean hasSecondary()
    {
        // Secondary uses the required flag rather than the enabled flag.
        return sensorInfo.isRequired() && isProtectedComponent(componentSource.getSecondaryComponent());
    }

    protected final void onFetchReset()
    {
        // After a fetch reset, each fetched side re-reads its frequency values, reloads its combo
        // list and re-reads its peer data; slots 0 and 1 keep each call to a single side.
        if (primaryApplicable)
        {
            refreshModelsFor(0);
            updateLists(0);
            refreshPeerModels(0);
        }
        if (secondaryApplicable)
        {
            refreshModelsFor(1);
            updateLists(1);
            refreshPeerModels(1);
        }

        super.onFetchReset();
    }

    protected final void onMonitoredModelChange(AttributedEvent event)
    {
        Object source;

        // Sources are matched by identity; each branch refreshes only the affected cache before
        // naming the changed attribute to listeners.
        if ((source = event.getSource()) == sensorInfo)
        {
            updateProtectionFlags();
            notifyModelChangeListeners("ModelChange", "ProtectionInfo");
        }
        else if (source == primarySensor)
        {
            // Announces only a real state change; both states start at OFF, so a first event that
            // still reports OFF announces nothing.
            if(forwardPowerState == null || !forwardPowerState.equals(primarySensor.getPrimaryState()))
            {
                forwardPowerState = primarySensor.getPrimaryState();
                notifyModelChangeListeners("ModelChange", "FowardPowerSensor");
            }

            if (fadeMarginState == null || !fadeMarginState.equals(primarySensor.getSecondaryState()))
            {
                fadeMarginState = primarySensor.getSecondaryState();
                notifyModelChangeListeners("ModelChange", "FadeMarginSensor");
            }
        }
        else if (source == modelLoader)
        {
            // Slot 2 reloads the combo lists of both sides.
            updateLists(2);
            notifyModelChangeListeners("ModelChange", "Modem");
        }

        else if (source == primaryGroup.sensor)
        {
            // Frequency changes re-read the side's sensor values before listeners are told.
            refreshModelsFor(0);
            notifyModelChangeListeners("ModelChange", "Freq");
        }
        else if (source == primaryGroup.switchModel)
            notifyModelChangeListeners("ModelChange", "TXPower");

        else if (source == primaryGroup.protection)
            notifyModelChangeListeners("ModelChange", "ATPC");
        else if (source == primaryGroup.fadeMarginSensor)
            notifyModelChangeListeners("ModelChange", "FadeMarginSensor");
        else if (source == primaryGroup.forwardPowerSensor)
            notifyModelChangeListeners("ModelChange", "FowardPowerSensor");
        else if (source == primaryGroup.clock)
            notifyModelChangeListeners("ModelChange", "ODUPresence");
        else if (source == primaryGroup.status)
        {
            // Peer status changes update that side's cached enabled flag, combo model and text
            // before the Peer announcement.
            refreshPeerModels(0);
            notifyModelChangeListeners("ModelChange", "Peer");
        }

        else if (source == secondaryGroup.sensor)
        {
            refreshModelsFor(1);
            notifyModelChangeListeners("ModelChange", "Freq");
        }
        else if (source == secondaryGroup.switchModel)
            notifyModelChangeListeners("ModelChange", "TXPower");

        else if (source == secondaryGroup.protection)
            notifyModelChangeListeners("ModelChange", "ATPC");
        else if (source == secondaryGroup.fadeMarginSensor)
            notifyModelChangeListeners("ModelChange", "FadeMarginSensor");
        else if (source == secondaryGroup.forwardPowerSensor)
            notifyModelChangeListeners("ModelChange", "FowardPowerSensor");
        else if (source == secondaryGroup.clock)
            notifyModelChangeListeners("ModelChange", "ODUPresence");
        else if (source == secondaryGroup.status)
        {
            refreshPeerModels(1);
            notifyModelChangeListeners("ModelChange", "Peer");
        }
    }

    public final ProtectionType stopListening()
    {
        // Returns the configured protection type from the sensor info; the other methods call this
        // wherever they need that type.
        return sensorInfo.reportLoadFailure();
    }

    public final ProtectionType getEffectiveProtectionType()
    {
        // The configured type applies only when both components are protectable; otherwise the
        // scheme counts as NON_PROTECTED.
        if (isProtectedComponent(componentSource.getPrimaryComponent())
        && isProtectedComponent(componentSource.getSecondaryComponent()))
        {
            return stopListening();
        }
        else
        {
            return ProtectionType.NON_PROTECTED;
        }
    }

    public final boolean isPrimaryProtected()
    {
        return primaryProtected;
    }

    public final boolean isSecondaryProtected()
    {
        return secondaryProtected;
    }

    /**
     * Gives the primary component's path and name when the primary flag is set, otherwise null.
     */
    public final HierarchyNode startListening()
    {
        final NodeWrapper location;
        if (primaryProtected)
        {
            return new HierarchyNode
            (
                ComponentContext.getPath((location = componentSource.getPrimaryComponent().getLocation())),
                location.getName()
            );
        }
        else
        {
            return null;
        }
    }

    /**
     * Seven identifiers per side, one per sensor kind, each tagged with the side's colour key;
     * onFetched hands them to the factory.
     */
    private static ModelIdentifier[] buildSensorLists(ColorKey identifier)
    {
        return new ModelIdentifier[]
        {
            new ModelIdentifier(ComponentKind.FREQUENCY, identifier),
            new ModelIdentifier(ComponentKind.TX_POWER, identifier),
            new ModelIdentifier(ComponentKind.ATPC, identifier),
            new ModelIdentifier(ComponentKind.ODU_PRESENCE, identifier),
            new ModelIdentifier(ComponentKind.FADE_MARGIN, identifier),
            new ModelIdentifier(ComponentKind.FORWARD_POWER, identifier),
            new ModelIdentifier(ComponentKind.PEER, identifier)
        };
    }

    public final boolean isModelActive(int slot)
    {
        // A side is active only when its clock model exists, is valid and reports presence; slot 2
        // enters the primary branch, so it never checks the secondary clock.
        if(isPrimaryIndex(slot))
        {
            if(primaryGroup.clock != null && primaryGroup.clock.isModelValid())
                return primaryGroup.clock.isPresent() ? true : false;
        }
        else
        if(isSecondaryIndex(slot))
        {
            if(secondaryGroup.clock != null && secondaryGroup.clock.isModelValid())
                return secondaryGroup.clock.isPresent() ? true : false;
        }
        return false;
    }

    private boolean isSlotEnabled(int slot, boolean considerClock)
    {
        // Slot 0 follows the enabled flag, slot 1 the required flag, and any other slot stays
        // disabled; with considerClock the side must also be active.
        boolean slotEnabled = false;
        if(slot == 0)
        {
            slotEnabled = sensorInfo.isEnabled();
        }
        else
        {
            if(slot == 1)
            {
                slotEnabled = sensorInfo.isRequired();
            }
        }

        if(considerClock)
        {
            slotEnabled = slotEnabled && isModelActive(slot);
        }
        return slotEnabled;
    }

    public final String getForwardPowerText(int index)
    {
        // Hot standby and space diversity choose the side by whether the forward-power state is
        // PRIMARY; other types choose primary only for slot 0 with an available primary whose
        // clock reports presence.
        boolean consider = isRedundantProtection() ? isForwardPowerValid() : isPrimaryAvailable(index, true);
        return selectFormattedValue(primaryGroup.forwardPowerSensor, secondaryGroup.forwardPowerSensor, consider);
    }

    public final HierarchyNode getLocation(int index)
    {
        final NodeWrapper location;
        boolean usePrimary;
        // Uses the same side choice as getForwardPowerText; choosing primary returns
        // startListening, which is null when the primary flag is unset.
        if (usePrimary = isRedundantProtection() ? isForwardPowerValid() : isPrimaryAvailable(index, true))
        {
            return startListening();
        }
        else if (hasSecondary())
        {
            return new HierarchyNode
            (
                ComponentContext.getPath((location = componentSource.getSecondaryComponent().getLocation())),
                location.getName()
            );
        }
        else
        {
            return null;
        }
    }

       /**
        * The chosen side matters only when both sides have a value; otherwise whichever side has
        * one is used. Example: primary empty and secondary at 12.5 gives secondary's text even with usePrimary true,
        * and both empty gives N/A.
        */
       private String selectFormattedValue(DoubleValueInterface primary, DoubleValueInterface secondary, boolean usePrimary)
    {
        final String t;
        if (hasValue(primary) && hasValue(secondary))
        {
            t = usePrimary
                ? formatValue(primary) : formatValue(secondary);
        }
        else
        if (hasValue(primary))
        {
            t = formatValue(primary);
        }
        else
        if (hasValue(secondary))
        {
            t = formatValue(secondary);
        }
        else
        {
            t = "N/A";
        }
        return t;
    }

    private static String formatValue(DoubleValueInterface v)
    {
        if ( !assertionsDisabled && v == null )
        {
            throw new AssertionError();
        }
        // The value is formatted with the sensor's own format.
        return v.getFormat().format(v.getValue());
    }

    private static boolean hasValue(DoubleValueInterface v)
    {
        return v != null && v.isValueAvailable();
    }

    public final String getFadeMarginText(int slot)
    {
        // Redundant schemes pick the side by whether the state source's secondary state is
        // PRIMARY; other types use the clock-aware primary check.
        boolean usePrimary = isRedundantProtection()
            ? primarySensor.getSecondaryState().equals(ProtectionMode2.PRIMARY)
            : isPrimaryAvailable(slot, true);
        return selectFormattedValue(primaryGroup.fadeMarginSensor, secondaryGroup.fadeMarginSensor, usePrimary);
    }

    public final ComboBoxModel getFreqModel(int slot)
    {
        // Only slot 0 with a protectable, enabled primary gets the primary lists; every other
        // slot, including 2, gets the secondary lists.
        return (isPrimaryAvailable(slot, false) ? primaryLists : secondaryLists).model;
    }

        public final ModemProfileType getPeerInfo(int slot)
    {
        // Same side choice as getFreqModel: slot 0 with an available primary asks the loader for
        // the PRIMARY key, and anything else asks for SECONDARY.
        if(isPrimaryAvailable(slot, false))
            return modelLoader.getSelectionType(ModelKey.PRIMARY);
        else
            return modelLoader.getSelectionType(ModelKey.SECONDARY);
    }

    public final boolean isPeerValid(int slot)
    {
        if(isPrimaryAvailable(slot, false))
            return modelLoader.isSelectable(ModelKey.PRIMARY);
        else
            return modelLoader.isSelectable(ModelKey.SECONDARY);
    }

    public final ModemProfileType[] getPeers(int slot)
    {
        if(isPrimaryAvailable(slot, false))
            return modelLoader.getSelectionTypes(ModelKey.PRIMARY);
        else
            return modelLoader.getSelectionTypes(ModelKey.SECONDARY);
    }

    
  public final String getProtectionLabel(int slot)
    {
        String s;
        ProtectionType type;

        s = null;
        // Combined schemes join the label and the description with " & ", ring schemes describe
        // the protectable side, and anything else shows the plain label. For example, HOT_STANDBY
        // with slot 1 is combined, while with slot 3 it falls through to the ring or plain case.
        if (isCombinedProtection((type = getEffectiveProtectionType()), slot))
        {
            s = (new StringBuffer())
                .append(sensorInfo.getLabel())
                .append(" & ")
                .append(sensorInfo.getDescription())
                .toString();
        }
        else if (type.isRingProtection()) 
        {
            if (isProtectedComponent(componentSource.getPrimaryComponent()))
            {
                s = type.getPrimaryDescription(sensorInfo.getLabel());
            }
            else
            {
                // With assertions enabled, reaching the secondary description requires a
                // protectable secondary component.
                if (!assertionsDisabled)
                {
                    if (!isProtectedComponent(componentSource.getSecondaryComponent()))
                    {
                        throw new AssertionError("Error! This should never happen!");
                    }
                }
                s = type.getSecondaryDescription(sensorInfo.getDescription());
            }
        }
         else
        {
            s = sensorInfo.getLabel();
        }

        return s; 
    }

    public final String getProtectionDescription(int slot)
    {
        String s;
        ProtectionType type;
        String description;

        // Unlike getProtectionLabel, ring schemes always use the secondary description here.
        type = getEffectiveProtectionType();
        description = sensorInfo.getDescription();
        if (isCombinedProtection(type, slot))
            s = (new StringBuffer())
                .append(sensorInfo.getLabel())
                .append(" & ")
                .append(description)
                .toString();
        else if (type.isRingProtection())
            s = type.getSecondaryDescription(description);
        else
            s = description;
        return s;
    }

    private static boolean isCombinedProtection(ProtectionType type, int slot)
    {
        boolean combined;
        if (   type.equals(ProtectionType.HOT_STANDBY)
            || type.equals(ProtectionType.SPACE_DIVERSITY))
        {
            // Hot standby and space diversity combine every slot except 3 and 4, while frequency
            // diversity combines only slot 1; for example, slot 0 is combined under HOT_STANDBY
            // but not under FREQUENCY_DIVERSITY.
            combined = !(slot == 3 || slot == 4);
        }
        else if (type.equals(ProtectionType.FREQUENCY_DIVERSITY))
        {
            combined = slot == 1;
        }
        else
        {
            combined = false;
        }
        return combined;
    }

    private void refreshPeerModels(int slot)
    {
        // Slot 2 refreshes both sides; while a side's status model is invalid, its cached peer
        // values are kept.
        if (isPrimaryIndex(slot))
        {
            if (primaryGroup.status.isModelValid())
            {
                primaryPeerEnabled = primaryGroup.status.isPeerEnabled();

                if (primaryPeerModel != primaryGroup.status.getPeerListModel())
                    primaryPeerModel = primaryGroup.status.getPeerListModel();

                primaryPeerText = primaryGroup.status.getPeerText();
            }
        }
        if (isSecondaryIndex(slot))
        {
            if (secondaryGroup.status.isModelValid())
            {
                secondaryPeerEnabled = secondaryGroup.status.isPeerEnabled();

                if (secondaryPeerModel != secondaryGroup.status.getPeerListModel())
                    secondaryPeerModel = secondaryGroup.status.getPeerListModel();

                secondaryPeerText = secondaryGroup.status.getPeerText();
            }
        }
    }

    private boolean isPeerProtected(int slot)
    {
        // Uses the same side choice as getFreqModel: primary only for slot 0 with an available
        // primary.
        if(isPrimaryAvailable(slot, false))
            return primaryPeerEnabled;
        else
            return secondaryPeerEnabled;
    }

    private ComboBoxModel getPeerComboModel(int slot)
    {
        if(isPrimaryAvailable(slot, false))
            return primaryPeerModel;
        else
            return secondaryPeerModel;
    }

    private String getPeerText(int slot)
    {
        // Unlike the other peer getters, this picks by slot alone: 0 is primary and any other slot
        // secondary, and a side that is unavailable gives the fixed not-available text.
        if(slot == 0)
            if(!sensorInfo.isEnabled() || !isProtectedComponent(componentSource.getPrimaryComponent()))
                return "Information Not Available!";
            else
                return primaryPeerText;
        else
        if(!sensorInfo.isRequired() || !isProtectedComponent(componentSource.getSecondaryComponent()))
            return "Information Not Available!";
        else
            return secondaryPeerText;
    }

    public final void setPeerSensorName(int i, String s)
    {
        // Index 0 names the primary peer; any other index names the secondary peer.
        if(i == 0)
            primaryGroup.status.setPeerName(s);
        else
            secondaryGroup.status.setPeerName(s);
    }

    public final void applyTo(PolarizationPanel p)
    {
        boolean showPrimary;
        boolean showSecondary;

        // A side is shown only when it exists and its cached peer flag is on. If both are shown,
        // label slot 1 and the scheme's peer polarity are used; if neither is, the panel is
        // hidden; if exactly one is, only that side is shown.
        showPrimary = hasPrimary() && isPeerProtected(0);
        showSecondary = hasSecondary() && isPeerProtected(1);
        if (showPrimary)
        {
            // Label slot 3 is never combined, so each side shows its own text.
            p.setPrimaryValues(
                getProtectionLabel(3),
                getPeerComboModel(0),
                getPeerText(0));
        }
        if (showSecondary)
        {
            p.setSecondaryValues(
                getProtectionDescription(3),
                getPeerComboModel(1),
                getPeerText(1));
        }

        if (showPrimary && showSecondary)
            p.showWithPolarity(
                getProtectionLabel(1),
                stopListening().synchPeerPolarity());
        else if (!showPrimary && !showSecondary)
            p.hide();
        else
        {
            if (!assertionsDisabled && !Preconditions.xor(showPrimary, showSecondary))
                throw new AssertionError();
            p.showPanel(showPrimary);
        }
    }

    public final boolean isPeerActive(int slot, boolean usingClock)
    {
        // Only slots 0 and 2 can report an active peer. Redundant schemes need either side
        // enabled, a ring scheme with an unprotectable primary follows the secondary, and
        // otherwise the primary decides.
        if (slot != 0 && slot != 2)
        {
            return false;
        }
        boolean p = isSlotEnabled(0, usingClock);
        boolean d = isSlotEnabled(1, usingClock);
        if (isRedundantProtection())
        {
            if (p || d)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (stopListening().isRingProtection() && // ring and non-local
                 !isProtectedComponent(componentSource.getPrimaryComponent()))
        {
            return d;
        }
        else
        {
            return p;
        }
    }

    public final boolean isSecondaryActive(int slot, boolean considerClock)
    {
        // Only slots 1 and 2 can be active, and both then follow the secondary's required flag
        // and, when asked, its clock presence.
        if(slot != 1 && slot != 2)
            return false;
        else
            return isSlotEnabled(1, considerClock);
    }

    private boolean isRedundantProtection()
    {
        boolean yesNo;
        ProtectionType type;

        // Uses the configured type rather than the effective one, so a scheme counts as redundant
        // even when a component is unprotectable.
        type = stopListening();
        yesNo = false;
        if (type.equals(ProtectionType.HOT_STANDBY)
         || type.equals(ProtectionType.SPACE_DIVERSITY))
        {
            yesNo = true;
        }
        return yesNo;
    }

    private boolean isForwardPowerValid()
    {
        return primarySensor.getPrimaryState().equals(ProtectionMode2.PRIMARY);
    }

    private boolean isPrimaryAvailable(int slot, boolean usingClock)
    {
        boolean yes = false;
        // Only slot 0 qualifies; the primary must be protectable and enabled, and with usingClock
        // its clock must also report presence.
        if(isProtectedComponent(componentSource.getPrimaryComponent()) && slot == 0 && sensorInfo.isEnabled())
        {
            if(usingClock)
                yes = isModelActive(0);
            else
                yes = true;
        }

        return yes;
    }

    private static boolean isPrimaryIndex(int slot)
    {
        if(slot == 0 || slot == 2)
            return true;
        else
            return false;
    }

    private static boolean isSecondaryIndex(int slot)
    {
        if(slot == 1 || slot == 2)
            return true;
        else
            return false;
    }

    private static boolean isProtectedComponent(ConfigurableComponent component)
    {
        if(component != null)
        {
            if(component.getType().isProtectable())
                return true;
        }
        return false;
    }

    public final SourceBundle getPrimaryGroup()
    {
        return primaryGroup;
    }

    public final SourceBundle getSecondaryGroup()
    {
        return secondaryGroup;
    }

    private void updateProtectionFlags()
    {
        // The protected flags mirror the sensor info's enabled and required flags as of the last
        // sensor-info event or dependants-ready call.
        primaryProtected = sensorInfo.isEnabled();
        secondaryProtected = sensorInfo.isRequired();
    }

    private void updateLists(int slot)
    {
        if(isPrimaryIndex(slot))
        {
            // Lists are reloaded only when the loader has data for that side; otherwise the
            // previous list stays.
            if(modelLoader.hasFirst())
                primaryLists.loadModel(modelLoader, ModelKey.PRIMARY);
        }
        if(isSecondaryIndex(slot))
        {
            if(modelLoader.hasSecond())
                secondaryLists.loadModel(modelLoader, ModelKey.SECONDARY);
        }
    }

    private void refreshModelsFor(int slot)
    {
        // Reads every frequency-related value from a valid, configured sensor; the results are not
        // stored.
        if(isPrimaryIndex(slot) && primaryGroup.sensor.isModelValid() && primaryGroup.sensor.isConfigured())
        {
            primaryGroup.sensor.getTxFrequency();
            primaryGroup.sensor.getRxFrequency();
            primaryGroup.sensor.getTxChannel();
            primaryGroup.sensor.getRxChannel();
            primaryGroup.sensor.getBand();
            primaryGroup.sensor.getChannelSpacing();
            primaryGroup.sensor.getMinFrequency();
            primaryGroup.sensor.getMaxFrequency();
        }
        if(isSecondaryIndex(slot) && secondaryGroup.sensor.isModelValid() && secondaryGroup.sensor.isConfigured())
        {
            secondaryGroup.sensor.getTxFrequency();
            secondaryGroup.sensor.getRxFrequency();
            secondaryGroup.sensor.getTxChannel();
            secondaryGroup.sensor.getRxChannel();
            secondaryGroup.sensor.getBand();
            secondaryGroup.sensor.getChannelSpacing();
            secondaryGroup.sensor.getMinFrequency();
            secondaryGroup.sensor.getMaxFrequency();
        }
    }

    /**
     * Per-side state cached from the sensor info, the loader and the peer status models; primary
     * fields serve slot 0 and secondary fields slot 1.
     */
    private boolean primaryProtected;
    private boolean secondaryProtected;
    private ModelLoader modelLoader;
    private SourceBundle primaryGroup;
    private SourceBundle secondaryGroup;
    private final ComboHolder primaryLists;
    private final ComboHolder secondaryLists;
    private boolean primaryPeerEnabled;
    private ComboBoxModel primaryPeerModel;
    private String primaryPeerText;
    private boolean secondaryPeerEnabled;
    private ComboBoxModel secondaryPeerModel;
    private String secondaryPeerText;
    private SensorInfo sensorInfo;
    private StateSource primarySensor;
    private ProtectionMode2 fadeMarginState;
    private ProtectionMode2 forwardPowerState;
    private boolean primaryApplicable;
    private boolean secondaryApplicable;
    private wmt.common.framework.NsmMarker componentSource;
    static
    {
        Class array_component_class;
        if ( (array_component_class = ProtectionPanelModel2.arrayComponentClass) == null )
               arrayComponentClass = array_component_class
                   = (new ProtectionPanelModel2[0].getClass().getComponentType());
        // assertionsDisabled is true when assertions are not enabled for this class, which skips
        // the checks in formatValue, getProtectionLabel and applyTo.
        assertionsDisabled = !array_component_class.desiredAssertionStatus();
    }

       {
           // Runs before the constructor body, so both bundles, both combo holders and the empty
           // peer models exist before any event or fetch, and both cached states start at OFF.
           primaryGroup = new SourceBundle();
           secondaryGroup = new SourceBundle();
           primaryLists = new ComboHolder();
           secondaryLists = new ComboHolder();
           primaryPeerModel = new DefaultComboBoxModel();
           secondaryPeerModel = new DefaultComboBoxModel();
           fadeMarginState = ProtectionMode2.OFF;
           forwardPowerState = ProtectionMode2.OFF;
       }
    private static boolean assertionsDisabled;
    private static Class arrayComponentClass;
}
