/*
 * Exposes one channel's readings: modulations, protocol standard, a level list, an enabled flag
 * and a value looked up in a table. The public constructor builds OpticalPathModels from the scope
 * and reads the ENABLED accessor. The middle constructor pulls the individual accessors out of
 * those models, and the last stores them and hands them to the parent. Every getter casts the
 * current value of its accessor on each call, so the readings follow the models as they change.
 * The SensorReading methods at the end only forward to these getters.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ProtocolStandard;
import wmt.common.framework.ServiceDescriptor;

public final class ChannelModel3 extends ModelDependentService implements SensorReading {
	private final Accessor countSource;
	private final Accessor baseSource;
	private final Accessor offsetSource;
	private final Accessor typeSource;
	private final Accessor itemSource;
	private final RowSource table;
	private final Accessor enabledSource;

	public ChannelModel3(ServiceDescriptor descriptor, Scope scope, ConfigurableComponent component) {
		this(descriptor, component, new OpticalPathModels(scope), scope.fetchAll(Attributes2.ENABLED));
	}
	private ChannelModel3(ServiceDescriptor descriptor, ConfigurableComponent component, OpticalPathModels models, Accessor source) {
		// Argument order matches the last constructor: secondary label becomes countSource,
		// primary label becomes baseSource, filtered ITEMS becomes itemSource, state output
		// becomes table, summary view becomes offsetSource, and alarm view becomes typeSource.
		this(descriptor, component,
				models.getSecondaryLabel(),
				models.getPrimaryLabel(),
				ModelBinding2.createBinding(models.getFilteredOutput(), Attributes2.ITEMS),
				models.getStateOutput(),
				models.getSummaryView(),
				models.getAlarmView(),
				source
			);
	}
	private ChannelModel3(ServiceDescriptor descriptor, ConfigurableComponent component, Accessor countSource, Accessor baseSource, Accessor itemSource, RowSource table, Accessor offsetSource, Accessor typeSource, Accessor enabledSource) {
		super(descriptor, component);
		this.countSource = countSource;
		this.baseSource = baseSource;
		this.itemSource = itemSource;
		this.table = table;
		this.offsetSource = offsetSource;
		this.typeSource = typeSource;
		this.enabledSource = enabledSource;
		// All seven accessors, the table included, are passed to the parent through addModels.
		this.addModels(this.countSource, this.baseSource, this.offsetSource, this.typeSource, this.itemSource, this.table, this.enabledSource);
	}

	public final int countFor(ModemCapacity cap) {
		// The capacity comes from the modulation currently held in countSource.
		return cap.capacityFor((ModulationType)countSource.getValue());
	}
	public final ModulationType reportLoadFailure() {
		return (ModulationType)baseSource.getValue();
	}
	public final ModulationType getCount() {
		return (ModulationType)countSource.getValue();
	}
	public final ModulationType getOffset() {
		return (ModulationType)offsetSource.getValue();
	}
	public final boolean isEnabled() {
		return (Boolean)enabledSource.getValue();
	}
	public final ProtocolStandard getType() {
		// With no value, the standard falls back to ProtocolStandard.unknown.
		if(typeSource.hasValue()) {
			return (ProtocolStandard)typeSource.getValue();
		}
		return ProtocolStandard.unknown;
	}
	public final List getItems() {
		// With no value, each call returns a new empty list.
		if(itemSource.hasValue()) {
			return (List)itemSource.getValue();
		}
		return new ArrayList();
	}

	/**
	 * Looks up the row matching the current standard, offset and the given modulation; the stored
	 * value is divided by ten.
	 */
	public final BigDecimal findValue(ModulationType type) {
		// Returns null both for an empty table and when no row matches.
		if(!this.table.hasRows())
			return null;
		// Only an etsi standard matches rows whose IS_ETSI is true, so unknown or other standards
		// match rows flagged false.
		final boolean standard = this.getType() == ProtocolStandard.etsi;
		for (int i = 0; i < this.table.getRowCount(); i++) {
			Record record = new Record(this.table, i);
			if(((Boolean)record.get(Attributes2.IS_ETSI)).booleanValue() != standard) {
				continue;
			}
			// The offset is compared by intValue, but the modulation by identity (==), and the
			// first matching row wins.
			if(((ModulationType)record.get(Attributes2.OFFSET)).intValue() == this.getOffset().intValue()) {
				if(record.get(Attributes2.MODULATION) == type) {
					// The quotient keeps one fractional digit and truncates with ROUND_DOWN: with
					// a divisor of ten, a stored 125.5 gives 12.55, returned as 12.5.
					return ((DecimalValue)record.get(Attributes2.VALUE)).bigDecimalValue().divide(Arith.of(10), 1, BigDecimal.ROUND_DOWN);
				}
			}
		}
		return null;
	}

	// The names SensorReading gives these readings.
	public final int getRate(ModemCapacity capacity) {
		return countFor(capacity);
	}

	public final ModulationType getModulation() {
		return reportLoadFailure();
	}

	/**
	 * Reads countSource, the same accessor countFor uses, while getModulation reads baseSource.
	 */
	public final ModulationType getSecondaryModulation() {
		return getCount();
	}

	public final List getLevels() {
		return getItems();
	}

	public final ModulationType getEncoding() {
		return getOffset();
	}

	public final ProtocolStandard getStandard() {
		return getType();
	}

	public final BigDecimal getValue(ModulationType type) {
		return findValue(type);
	}

	public final boolean isValid() {
		return isEnabled();
	}
}
