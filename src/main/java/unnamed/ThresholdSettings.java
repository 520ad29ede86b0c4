/*
 * Exposes five decimal levels and an enabled flag, read from the link and remote settings of a
 * scope. Each level is a Field2 that combines the enabled signal, one detector or reference
 * setting, and ConstantValue.ZERO. All six accessors are registered through addModels.
 */
package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.ServiceDescriptor;

public final class ThresholdSettings extends ModelDependentService
        implements ThresholdSettings2 {
    private final Accessor lowLimit;
    private final Accessor highLimit;
    private final Accessor lowThreshold;
    private final Accessor highThreshold;
    private final Accessor enabledSetting;
    private final Accessor nominal;

    public ThresholdSettings(ServiceDescriptor descriptor, Scope scope,
                             wmt.common.framework.Equatable equatable) {
        super(descriptor, equatable);

        enabledSetting = LinkSettingsFactory.createSignal(scope);

        LinkSettingsFactory remoteSettings =
                LinkSettingsFactory.createRemoteSettings(scope);

        // The remote settings' detectors A and B feed lowLimit and highLimit, which
        // getWarningLevel and getCriticalLevel read.
        lowLimit = new Field2(enabledSetting, remoteSettings.getDetectorA(),
                ConstantValue.ZERO);

        highLimit = new Field2(enabledSetting, remoteSettings.getDetectorB(),
                ConstantValue.ZERO);

        LinkSettingsFactory linkSettings = LinkSettingsFactory.createLinkSettings(scope);

        // The link settings' detectors A and B feed lowThreshold and highThreshold, read by
        // getLowerLimit and getUpperLimit; the reference feeds nominal, read by getHysteresis.
        lowThreshold = new Field2(enabledSetting, linkSettings.getDetectorA(),
                ConstantValue.ZERO);

        highThreshold = new Field2(enabledSetting, linkSettings.getDetectorB(),
                ConstantValue.ZERO);

        nominal = new Field2(enabledSetting, linkSettings.getReference(),
                ConstantValue.ZERO);

        addModels(enabledSetting, highLimit, lowLimit, highThreshold,
                lowThreshold, nominal);
    }

    public boolean reportLoadFailure() {
        // False while the enabled signal has no value, otherwise its stored Boolean.
        return enabledSetting.hasValue()
                ? ((Boolean) enabledSetting.getValue())
                .booleanValue()
                : false;
    }

    public BigDecimal getLowerLimit() {
        return readValue(lowThreshold);
    }

    public BigDecimal getUpperLimit() {
        return readValue(highThreshold);
    }

    private static BigDecimal readValue(Accessor jp) {
        // An accessor with no value yields Arith.DEFAULT_VALUE; a present value must be a
        // DecimalValue, or the cast throws ClassCastException.
        return jp.hasValue()
                ? ((DecimalValue) jp.getValue())
                .bigDecimalValue()
                : Arith.DEFAULT_VALUE;
    }

    public BigDecimal getWarningLevel() {
        return readValue(lowLimit);
    }

    public BigDecimal getCriticalLevel() {
        return readValue(highLimit);
    }

    public BigDecimal getHysteresis() {
        return readValue(nominal);
    }
}
