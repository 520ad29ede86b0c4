package wmt.common.components;

import unnamed.Preconditions;

import wmt.common.sensormodels.NpcClockSource;

/**
 * Sensor model combined with a secure flag.
 */
public final class SensorModelType {

    public static final SensorModelType PLAIN = new SensorModelType(NpcClockSource.NONE, false);
    
    public static final SensorModelType AUTHENTICATED = new SensorModelType(NpcClockSource.NCC, true);
    
    public static final SensorModelType ENCRYPTED = new SensorModelType(NpcClockSource.NPC, true);
    
    private final NpcClockSource model;
    private final boolean secure;
 
    /**
     * Constructs a new instance.
     * @param model non-null.
     * @param secure if secure combination.
     */
    public SensorModelType(final NpcClockSource model, final boolean secure) {
        // A null model is rejected here. The secure flag is not checked against the model, so
        // invalid pairs can still be built.
        Preconditions.checkNoNulls(model);
        this.model = model;
        this.secure = secure;
    }
    
    /**
     * Return the sensor model.
     * @return model
     */
    public NpcClockSource getModel() {
        return this.model;
    }
    
    /**
     * Return if the secure mode.
     * @return secure
     */
    public boolean isSecure() {
        return this.secure;
    }    
    
    /**
     * Return if valid values combination.
     * @return boolean
     */
    public boolean isValidCombination() {
        
        // Exactly three pairs are valid, the same as the three constants: NONE unsecured, NCC
        // secured, NPC secured. NCC without the flag, for instance, returns false.
        if (!this.secure && this.model == NpcClockSource.NONE) {
            return true;
        }
        
        if (this.secure && this.model == NpcClockSource.NCC) {
            return true;
        }
        
        if (this.secure && this.model == NpcClockSource.NPC) {
            return true;
        }
        
        return false;
    }
}
