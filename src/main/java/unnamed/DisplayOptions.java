/*
 * Declares display settings for a value on top of peer lookup: a mux operation mode, a framing
 * converter, a rounding container and precision, a minimum, a set of limits, and the DecimalFormat
 * and formatter used to render it. Most values have a getter and a setter, while limits, format
 * and formatter are read-only here.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import wmt.common.framework.PeerLocator;

public interface DisplayOptions extends PeerLocator {

	public abstract MuxOperationMode getUnit();
	public abstract void setUnit(MuxOperationMode unit);
	public abstract FramingType getConverter();
	public abstract void setConverter(FramingType converter);

	public abstract ContainerType getRounding();
	public abstract Precision getPrecision();
	public abstract void setRounding(ContainerType rounding);
	public abstract void setPrecision(Precision precision);

	public abstract BigDecimal getMinimum();
	public abstract void setMinimum(BigDecimal value);

	public abstract BigDecimal[] getLimits();

	public abstract DecimalFormat getFormat();
	public abstract HaulType getFormatter();
}
