/*
 * Describes a tributary service from a track model, with capability settings taken from the scope.
 * It reports the tributary's unit, its size per connection type and its allowed protection types.
 * While the service is unavailable, unit queries give UNKNOWN and sizes give 0. Changes in the
 * monitored models are passed on to this model's own listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import wmt.common.framework.ConnectionType;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ProtectionRules;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceDescriptor;

/**
 * Describes a tributary's size and the protection types that may be applied to it.
 */
public final class TributaryModel extends ModelDependentService implements ConnectionDescriptor {
	private final TrackModel tributaryInfo;
	private final SettingsBinder tributaryData;
	
	public TributaryModel(final ServiceDescriptor svcAddr, final TrackModel sync, final Scope ctx) {
		super(svcAddr, null);
		Preconditions.checkNoNulls(sync);
		tributaryInfo = sync;
		tributaryData = ProtectionRules.createCapabilities( ctx );
		// Registers the track model as a service dependency and the capability settings as a
		// monitored model.
		addServiceDependencies(tributaryInfo);
		addModels(tributaryData);
	}
	
	public final String reportLoadFailure() {
		if(!isServiceAvailable())
			return "Unknown Tributary";
		else
			return new StringBuffer()
					   .append(getSizeFor(ConnectionType.STANDARD))
					   .append("x").append(getUnit())
					   .append(" Tributary").toString();
	}
	
	public final SdhMode getUnit() {
		if(!isServiceAvailable())
			return SdhMode.UNKNOWN;
		else
			return tributaryInfo.getActive();
	}
	
	public final int getSizeFor(final ConnectionType ct) {
		Preconditions.checkNoNulls(ct);
		// Only one connection type gets the index: WAYSIDE under the ALTERNATE time base, STANDARD
		// otherwise. The other type gets 0.
		if(isServiceAvailable())
			if(tributaryInfo.getTimeBase() == TimeBase.ALTERNATE) {
				if(ct == ConnectionType.WAYSIDE)
					return tributaryInfo.getIndex();
			} else
				if(ct == ConnectionType.STANDARD)
					return tributaryInfo.getIndex();
		return 0;
	}
	
	public final ProtectionType[] getDescriptions() {
		final List rule = new ArrayList();
		// Without configured capabilities it offers the two default types; otherwise it adds one
		// entry per configured row, read with the factory key.
		if(!tributaryData.isConfigured()) {
			rule.add( ProtectionType.TRIBUTARY_ALWAYS_ON );
			rule.add( ProtectionType.TRIBUTARY_Y_CABLE );
		} else {
			for( int dl = 0; dl < tributaryData.getCount(); dl++ )
				rule.add( tributaryData.getType( dl, ProtectionRules.FACTORY_KEY ) );
		}
		return (ProtectionType[])rule.toArray( new ProtectionType[] {} );
	}
	
	public final Set getTypes() {
		// Always returns a new, empty set.
		return new HashSet();
	}
	
	public final SdhMode getBaseUnit() {
		if(!isServiceAvailable())
			return SdhMode.UNKNOWN;
		else
		{
			final TimeBase tpsv = tributaryInfo.getTimeBase();
			// Under ALTERNATE the base unit equals the active unit; otherwise it is BASE.
			if ( tpsv == TimeBase.ALTERNATE )
				return getUnit();
			else
				return SdhMode.BASE;
		}
	}
	
	protected final void onMonitoredModelChange(final AttributedEvent cn) {
		notifyModelChangeListeners();
	}
}
