package unnamed;

import java.math.BigDecimal;
import java.util.List;

/**
 * A source of formatted values, each read through an accessor and labelled by a label source,
 * that tells its listeners when it changes.
 */
public interface DataSource extends ChangeNotifier {
    String getName();

    boolean isReady();

    boolean isEnabled();

    boolean isVisible();

    boolean isEmpty();

    boolean isClosed();

    boolean hasPending();

    List getChildren();

    List getFormattedValues();

    List getIdentifiers();

    Accessor getAccessor(FormattedValue value);

    Accessor accessorFor(FormattedValue value);

    ColoredLabelSource getLabelSource(FormattedValue value);

    Object getValue(FormattedValue value);

    ChangeNotifier getTimeBase();

    ChangeNotifier getSourceArray();

    void start();

    void stop();

    void dispose();

    void reset();

    void update(FrequencyBandType band, BigDecimal value);
}
