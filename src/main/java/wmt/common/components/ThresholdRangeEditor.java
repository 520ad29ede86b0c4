package wmt.common.components;

import unnamed.BigDecimalSpinnerModel;
import unnamed.ProtectionInfo;
import wmt.common.framework.ProtectionType;

/**
 * The coupler loss model (COUPLER_LOSS_MODEL) under the names its implementation,
 * ThresholdRangePanel, gives its members; the link screen's names (CouplerLossModel) are these.
 */
public interface ThresholdRangeEditor extends CouplerLossModel {
    ProtectionInfo getModel();

    ProtectionType getSettings();

    BigDecimalSpinnerModel getLowerValue();

    BigDecimalSpinnerModel getUpperValue();

    default ProtectionInfo getProtectionInfo() {
        return getModel();
    }

    default ProtectionType getProtectionType() {
        return getSettings();
    }

    default BigDecimalSpinnerModel getPrimaryLossModel() {
        return getLowerValue();
    }

    default BigDecimalSpinnerModel getSecondaryLossModel() {
        return getUpperValue();
    }
}
