package wmt.common.components;

import java.text.DecimalFormat;

import unnamed.BigDecimalSpinnerModel;
import unnamed.ProtectionInfo;

import wmt.common.framework.ProtectionType;
import wmt.common.framework.ValidatableModel;

/** The coupler loss of a protected link pair (the COUPLER_LOSS_MODEL model LinkPluginConfigView shows). */
public interface CouplerLossModel extends ValidatableModel {
    ProtectionInfo getProtectionInfo();

    ProtectionType getProtectionType();

    /** The loss values' format (dB). */
    DecimalFormat getFormat();

    BigDecimalSpinnerModel getPrimaryLossModel();

    BigDecimalSpinnerModel getSecondaryLossModel();
}
