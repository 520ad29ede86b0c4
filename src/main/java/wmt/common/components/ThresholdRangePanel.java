/*
 * Edits a lower and an upper range bound for the protection channel that the context binding
 * resolves to, using two BigDecimal spinner models. Once dependencies are ready, and that channel
 * is protected and its model valid, the spinners are loaded from the channel's primary and
 * secondary values. After that, RangeChangeListener writes each spinner edit back to the same
 * channel. Events from the channel model are only passed on to this component's listeners and do
 * not reload the spinners.
 */
package wmt.common.components;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import unnamed.ChannelModel;
import unnamed.Preconditions;
import unnamed.ProtectionInfo;
import unnamed.BigDecimalSpinnerModel;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.NodeWrapper;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * ThresholdRangePanel
 */
public final class ThresholdRangePanel extends ServiceComponentBase implements ThresholdRangeEditor {
    // //////////////////////////////////////////////////////////////////////////////////////////
    // Member Variables
    // //////////////////////////////////////////////////////////////////////////////////////////
    private final ChannelModel model;
    final BigDecimalSpinnerModel lowerValue;
    final BigDecimalSpinnerModel upperValue;
    /**
     * Attached to the spinners only inside onDependantsReady, so spinner edits made before the
     * first load do not reach the channel.
     */
    private final RangeChangeListener changeListener;
    private final NodeWrapper contextBinding;
    private final DecimalFormat decimalFormat;

    // //////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    // //////////////////////////////////////////////////////////////////////////////////////////
    /**
     Main constructor.
     */
    public ThresholdRangePanel(ChannelModel model, NodeWrapper context, ServiceDescriptor descriptor) {
        super(descriptor);

        lowerValue = new BigDecimalSpinnerModel();
        upperValue = new BigDecimalSpinnerModel();
        changeListener = new RangeChangeListener(this);
        decimalFormat = new DecimalFormat();

        // A null model or context fails here, before either is stored.
        Preconditions.checkNoNulls(model, context);

        this.model = model;
        this.contextBinding = context;

        // The channel model is registered both as a service dependency and as a monitored model,
        // and its events arrive in onMonitoredModelChange.
        addServiceDependencies(this.model);
        addMonitoredModel(this.model);

        // BigDecimal.valueOf(unscaled, 1) divides by ten, so each spinner starts at 0.1 and ranges
        // from 0.0 to 12.0.
        lowerValue.setBigValue(BigDecimal.valueOf(1, 1));
        lowerValue.setMinimum(BigDecimal.valueOf(0, 1));
        lowerValue.setMaximum(BigDecimal.valueOf(120, 1));

        upperValue.setBigValue(BigDecimal.valueOf(1, 1));
        upperValue.setMinimum(BigDecimal.valueOf(0, 1));
        upperValue.setMaximum(BigDecimal.valueOf(120, 1));

        // The pattern 0.0 shows exactly one decimal place, so 7 formats as 7.0.
        decimalFormat.applyPattern("0.0");
    }

    // //////////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    // //////////////////////////////////////////////////////////////////////////////////////////
    /**
     Settings
     */
    public ProtectionType getSettings() {
        // The channel is looked up afresh from the current context on each call, as in getModel,
        // so the result follows whatever the binding resolves to now.
        final ProtectionInfo model = this.model.getChannel(ComponentContext.resolve(contextBinding));
        return model.getFactory();
    }

    /**
     Lower value spinner model.
     */
    public BigDecimalSpinnerModel getLowerValue() {
        return lowerValue;
    }

    /**
     Upper value spinner model.
     */
    public BigDecimalSpinnerModel getUpperValue() {
        return upperValue;
    }

    /**
     Returns the value formatter.
     */
    public DecimalFormat getFormat() {
        return decimalFormat;
    }

    // //////////////////////////////////////////////////////////////////////////////////////////
    // Protected Methods
    // //////////////////////////////////////////////////////////////////////////////////////////
    /**
     A service in the component's context tree has become available.
     */
    @Override
    protected void onDependantsReady() {
        // Spinners are loaded only for a protected channel with a valid model. Otherwise they keep
        // their current values, which start at 0.1.
        if (getSettings().isProtected() && model.isModelValid()) {
            // Detaching the listener while values are set keeps the load from being written
            // straight back to the channel as if it were an edit.
            lowerValue.removeChangeListener(changeListener);
            upperValue.removeChangeListener(changeListener);

            lowerValue.setValue(getModel().getPrimaryValue().bigDecimalValue());
            upperValue.setValue(getModel().getSecondaryValue().bigDecimalValue());

            lowerValue.addChangeListener(changeListener);
            upperValue.addChangeListener(changeListener);
        }

        // The base class handling runs after the spinners are loaded, whether or not the load
        // happened.
        super.onDependantsReady();
    }

    /**
     A monitored model has fired an event indicating that some aspect of the model has changed.
     */
    @Override
    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }

    /**
     Active model for the panel.
     */
    public ProtectionInfo getModel() {
        return model.getChannel(ComponentContext.resolve(contextBinding));
    }
}
