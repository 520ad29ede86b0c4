/*
 * Moves five signal settings between a device and a SignalSettings object. handleNew queues reads
 * of mode, media, frame, degrade threshold and transceiver. onObjectsAlt decodes those results by
 * position into the settings and then calls finish. handleNormal queues writes of the current
 * settings' codes in the same order. The degrade threshold travels as code 1, 10 or 100, standing
 * for 1e-8, 1e-7 or 1e-6.
 */
package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

/**
 * Reads and writes this module's signal settings.
 */
public final class SignalSettingsPanel extends TerminalTransaction
{
    private final SignalSettings settings;
    /**
     * Built from doubles, so each holds that double's exact binary value; the equals checks below
     * also compare scale, so a threshold matches only when made the same way, as the values stored
     * by onObjectsAlt are.
     */
    private static final BigDecimal DEGRADE_E8 = new BigDecimal(1e-8);
    private static final BigDecimal DEGRADE_E7 = new BigDecimal(1e-7);
    private static final BigDecimal DEGRADE_E6 = new BigDecimal(1e-6);
    
    /**
     * Constructor.
     * 
     * @param settings signal settings which are read and written.
     */
    public SignalSettingsPanel(final String subjectRef, 
        final AddressBearing readConnection, final Changeable writeCollection,
        final SignalSettings settings)
    {
        super(subjectRef, readConnection, writeCollection);
        // Every handler dereferences settings, so a null is refused at construction.
        Preconditions.checkNoNulls(settings);
        this.settings = settings;
    }
    
    
    /**
     * Each read targets index 0 of the read interface.
     */
    protected final void handleNew(final Transaction s)
    {
        // onObjectsAlt depends on this order: mode, media, frame, degrade threshold, transceiver
        // at indices 0 to 4.
        s.add(new IntegerValue(
            getReadInterface(), Attributes2.OPERATION_MODE, 0));
        s.add(new IntegerValue(
            getReadInterface(), Attributes2.MEDIA_TYPE, 0));
        s.add(new IntegerValue(
            getReadInterface(), Attributes2.FRAME_TYPE, 0));
        s.add(new IntegerValue(
            getReadInterface(), Attributes2.DEGRADE_THRESHOLD, 0));  
        s.add(new IntegerValue(
            getReadInterface(), Attributes2.TRANSCEIVER_TYPE, 0));
    }
    
    
    
    /**
     * Writes follow the attribute order used in handleNew, each taking the code of the matching
     * current setting.
     */
    protected final void handleNormal(final Transaction tc)
    {
        final IntegerValue op;
        final IntegerValue frame;
        final IntegerValue media;
        final IntegerValue fec;
        
        /* Operation mode. */
        op = new IntegerValue(getWriteInterface(), 
            Attributes2.OPERATION_MODE, 0);
        op.setValue(settings.getMode().getCode());
        tc.add(op);
        
        
        /* Framing media type */
        media = new IntegerValue(getWriteInterface(), 
            Attributes2.MEDIA_TYPE, 0);
        media.setValue(settings.getMediaType().getCode());
        tc.add(media);
        
        /* Frame type */
        frame = new IntegerValue(getWriteInterface(), 
            Attributes2.FRAME_TYPE, 0);
        frame.setValue(settings.getFrameType().getCode());
        tc.add(frame);
        
        fec = new IntegerValue(getWriteInterface(), 
            Attributes2.DEGRADE_THRESHOLD, 0);
        BigDecimal degrade;
        degrade = settings.getDegradeThreshold();
        assert degrade != null;
        // The three known thresholds map straight to their codes: 1e-8 to 1, 1e-7 to 10, 1e-6 to
        // 100.
        if (degrade.equals(DEGRADE_E8))
        {
            fec.setValue(1);
        }
        else if (degrade.equals(DEGRADE_E7))
        {
            fec.setValue(10);
        }
        else if (degrade.equals(DEGRADE_E6))
        {
            fec.setValue(100);
        }
        else
        {
            // Rounding mode 0 is ROUND_UP, and intValue then drops any fraction, e.g. 5e-8 gives
            // about 5. onObjectsAlt accepts only 1, 10 and 100, so other codes do not read back.
            degrade = degrade.divide(DEGRADE_E8, 0);
            fec.setValue(degrade.intValue());
        }
        tc.add(fec);
    }
    

    /**
     * Each field is decoded in its own try block, so a bad code for one setting does not stop the
     * rest. A failed field keeps its old value and adds a detail with the raw code and the current
     * value.
     */
    protected final void onObjectsAlt(final Object recs[])
    {
        /* Interpret SignalMode bits. */
        final IntegerValue op;
        IntegerValue setting;
        final IntegerValue sfp;
        op = (IntegerValue)recs[0];
        try
        {
            settings.setMode(
                MuxOperationMode.fromCode(op.getValue()));
        }
        catch (final Exception e)
        {
            addDetail(
                "STM operation mode", 
                new StringBuffer().append("Unknown (").append(op.getValue()).append(")").toString(),
                settings.getMode().toString());
        }
        
        /* Record the media type. */
        setting = (IntegerValue)recs[1];
        try
        {
            settings.setMediaType(
                FramingType.fromCode(setting.getValue()));
        }
        catch (final Exception e)
        {
            addDetail(
                "STM media type",
                new StringBuffer().append("Unknown (").append(setting.getValue()).append(")").toString(),
                settings.getMediaType().toString());
        }
        /* Set frame type. */
        setting = (IntegerValue)recs[2];
        // An IllegalStateException from the lookup is reported as an invalid setting rather than
        // an unknown code; this catch has to stay ahead of the general one, which the compiler
        // enforces.
        try {
            settings.setFrameType(ContainerType.fromCode(setting.getValue()));
        } catch (final IllegalStateException ise)
        {
            addDetail("STM frame type", "Invalid setting",
                settings.getFrameType().toString());
        } catch (final Exception e)
        {
            addDetail("STM frame type",
                new StringBuffer().append("Unknown (").append(setting.getValue()).append(")").toString(),
                settings.getFrameType().toString());
        }
        
        /* Interpret degrade threshold. */
        setting = (IntegerValue)recs[3];
        try
        {
            BigDecimal threshold;
            final int value = setting.getValue();
            // Inverse of the write mapping in handleNormal; any other code throws here, so the
            // catch reports it and the old threshold stays.
            switch (value)
            {
                case 1:
                    threshold = DEGRADE_E8;
                    break;
                case 10:
                    threshold = DEGRADE_E7;
                    break;
                case 100:
                    threshold = DEGRADE_E6;
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            settings.setDegradeThreshold(threshold);
        }
        catch (final Exception e)
        {
            addDetail("Signal degrade threshold",
                new StringBuffer().append("Unknown (").append(setting.getValue()).append(")").toString(),
                settings.getNumberFormat().format(settings.getDegradeThreshold()));
        }
        
        /* Set SFP transceiver type. */
        sfp = (IntegerValue)recs[4];
        try
        {
            settings.setTransceiverType(HaulType.fromCode(
                sfp.getValue()));
        }
        catch (final Exception e)
        {
            // Unlike the other fields, an unknown transceiver code does not keep the old setting:
            // the detail shows NONE and the setting is then forced to NONE.
            addDetail("Optical Transceiver Type",
                new StringBuffer().append("Unknown (").append(sfp.getValue()).append(")").toString(),
                HaulType.NONE.toString());
            settings.setTransceiverType(HaulType.NONE);
        }
    
        // Runs once after all five fields, whether or not any code was unknown.
        finish();
    }

    
}
