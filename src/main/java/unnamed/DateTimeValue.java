/*
 * Keeps one date/time value together with a time zone, and converts it to and from a protocol
 * object for one column. setDaBase decodes a packet's data, remembers the decoded zone and assigns
 * the value to a managed holder, which carries the listeners, the read-only flag and the written
 * mark. getDaBase builds a new object from the holder's value and that remembered zone. setValue
 * moves incoming values into the sensor's zone when sensor settings are given. On a decode failure
 * the value falls back to the epoch in UTC.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import java.util.Date;
import java.util.TimeZone;

import portal.core.protocol.commander.CommanderCodec;
import wmt.common.framework.DecodeException;
import wmt.common.framework.ValidationMessage;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.TimeSettings;

public final class DateTimeValue implements DatabaseHolder {
	
	
	private final ColumnInfo keyProvider;
	private final VersionNumber storage;
	private final String name;
	private final ManagedValueHolder valueHolder;
	private final TimeSettings sensorSource;
	/**
	 * Zone of the last decoded packet, or of the default, and reused by getDaBase; setValue never
	 * changes it, so a value set in another zone is still written with this one.
	 */
	private TimeZone zone=utcZone;
	
	
	public DateTimeValue(String name, ColumnInfo keyProvider, VersionNumber storage) {
		this(name, keyProvider, storage, null);
	}
	
	
	public DateTimeValue(String name, ColumnInfo keyProvider, VersionNumber storage, TimeSettings sensorSource) {
		this.keyProvider=keyProvider;
		this.storage=storage;
		this.name=name;
		this.sensorSource=sensorSource;
		
		// The holder starts at the epoch (Date 0) in UTC.
		this.valueHolder=new ManagedValueHolder(this, ZonedDate.class, DateTimeValue.defaultValue());
	}
	

	public final void setDaBase(ProtocolObject object) throws DecodeException {
		try {
			// Get the value
			assert object.getColumnInfo().equals(this.keyProvider);
			// Assumes the object is a Packet; an IllegalArgumentException from decoding bad data
			// is handled by the catch below.
			ZonedDate value=CommanderCodec.decodeTime(((Packet)object).getData());
	
			// Save the new timezone
			this.zone=value.getTimeZone();
			
			// Update the child models
			this.valueHolder.assign(value);
			
		}
		catch (IllegalArgumentException e) {
			final String errorText=object.getRawText();

			// Set default value
			final ZonedDate newValue=DateTimeValue.defaultValue();
			
			// Save the new timezone
			this.zone=newValue.getTimeZone();
			
			// A read-only holder takes the default silently; an editable one stores the default
			// first and then throws, so the caller sees the raw text while the holder already
			// holds epoch UTC.
			if(!this.valueHolder.isReadOnly())
			{
				// Update the child models
				final String message="Failed to decode date/time: "+errorText+
								". Defaulting to: "+
								TimeFormat.format(newValue.getDate(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", newValue.getTimeZone(), false)+".";
								
				this.valueHolder.set(newValue);
				
				throw new DecodeException(message, new ValidationMessage(false, message));
			}
			else{
				this.valueHolder.assign(newValue);

			}
		}
	}


	public final ProtocolObject getDaBase(DatabaseContext context) {
		final ProtocolObject object=ObjectDefinitions.createObjectType(this.keyProvider, this.storage, context);
		final ZonedDate currentValue=(ZonedDate)this.valueHolder.get();
		// Store the value together with the current timezone
		object.setValue(new ZonedDate(currentValue, this.zone));
		
		
		return object;
	}


	public final String getName() {
		return this.name;
	}

	
	public final void addManagedObjectChangeListener(ChangeListener2 listener) {
		this.valueHolder.addListener(listener);
	}


	public final void removeManagedObjectChangeListener(ChangeListener2 listener) {
		this.valueHolder.removeListener(listener);
	}

	
	
	public final ZonedDate getValue() {
		return (ZonedDate)this.valueHolder.get();
	}


	public final ZonedDate getZonedValue() {
		// Needs sensorSource to be non-null and enabled, because getSensorZone dereferences it and
		// asserts isEnabled.
		return new ZonedDate(this.getValue(), this.getSensorZone());
	}
	
	
	public final void setValue(ZonedDate newValue) {
		// Check if we need to correct the timezone
		if (this.sensorSource!=null) {
			TimeZone wantedZone=this.getSensorZone();
			// hasSameRules compares offsets and daylight rules, not IDs, so an equivalent zone
			// under another name is kept; otherwise the same instant is rewrapped, e.g. 12:00 UTC
			// becomes 13:00 in a zone one hour ahead.
			if (!newValue.getTimeZone().hasSameRules(wantedZone)) {
				newValue=new ZonedDate(newValue.getDate(), wantedZone);
			}
		}

		this.valueHolder.assign(new ZonedDate(newValue));
	}

 

	private TimeZone getSensorZone() {
		assert this.sensorSource.isEnabled();
		return this.sensorSource.getTimeZone();
	}
	

	public final void setReadOnly(boolean readOnly) {
		this.valueHolder.setReadOnly(readOnly);
	}


	public final boolean isReadOnly() {
		return this.valueHolder.isReadOnly();
	}
	
	
	public final void wrote() {
		this.valueHolder.markWritten();
	}


	public final String stringValue() {
		return this.getValue().toString();
	}
	
	
	public final Object getObject() {
		return this.getValue();
	}


	public final void setObject(Object object) {
		this.setValue((ZonedDate)object);
	}
	
	
	
	
	// Helper methods:
	private static ZonedDate defaultValue() {return new ZonedDate(new Date(0), utcZone);}
	/**
	 * Static fields are set when the class loads, before any instance initialiser reads this one
	 * for zone, even though it is declared last.
	 */
	private static final TimeZone utcZone=TimeZone.getTimeZone("UTC");
}
