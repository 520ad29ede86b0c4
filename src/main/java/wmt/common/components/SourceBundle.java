/*
 * Holds the models of one link, taken by position from a context's model array, and exposes them
 * under several accessor names. Before setSources runs, every model is null, so isReady, hasStatus
 * and hasConfiguration all return false and isLoaded stays false.
 */
package wmt.common.components;

import unnamed.AtpcSettings;
import unnamed.AvailabilityFlag;
import unnamed.ComboSelector;
import unnamed.Context;
import unnamed.ModelPair;
import unnamed.ParameterModel;
import unnamed.SlotModel;

import wmt.common.framework.ValidatableModel;
import wmt.common.sensormodels.DoubleValueInterface;

public final class SourceBundle {

    ParameterModel sensor;
    SlotModel switchModel;
    ModelPair protection;
    AvailabilityFlag clock;
    DoubleValueInterface fadeMarginSensor;
    DoubleValueInterface forwardPowerSensor;
    ComboSelector status;
    private boolean loaded = false;

    public SourceBundle() {
    }

    public final void setSources(Context context) {
        this.loaded = true;
        // The seven positions are fixed. The context's array must hold at least seven models in
        // this order, or a cast or index error is thrown after loaded has already been set.
        ValidatableModel[] sources = context.getModels();
        this.sensor = (ParameterModel) sources[0];
        this.switchModel = (SlotModel) sources[1];
        this.protection = (ModelPair) sources[2];
        this.clock = (AvailabilityFlag) sources[3];
        this.fadeMarginSensor = (DoubleValueInterface) sources[4];
        this.forwardPowerSensor = (DoubleValueInterface) sources[5];
        this.status = (ComboSelector) sources[6];
    }

    public final ParameterModel getSensor() {
        return this.sensor;
    }

    public final SlotModel getSwitch() {
        return this.switchModel;
    }

    public final ModelPair getProtection() {
        return this.protection;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final boolean isReady() {
        // Ready only when the protection pair exists and is valid and both halves are set; a null
        // pair returns false instead of throwing.
        if (protection != null && protection.isModelValid()) {
            return protection.getFirst().isSet() && protection.getSecond().isSet();
        } else {
            return false;
        }
    }

    /** Whether the link's transmitter (its TX_POWER model) is there. */
    public final boolean hasStatus() {
        return this.switchModel != null;
    }

    /** The link's transmitter: its Tx power and factory Tx mute. */
    public final SlotModel getStatus() {
        return this.switchModel;
    }

    /** Whether the link's ATPC model carries the ATPC settings. */
    public final boolean hasConfiguration() {
        // instanceof is false for null, so this is false before setSources as well.
        return this.protection instanceof AtpcSettings;
    }

    public final AtpcSettings getConfiguration() {
        return (AtpcSettings) this.protection;
    }

    /** The link's frequency model. */
    public final ParameterModel getLinkData() {
        return this.sensor;
    }
}
