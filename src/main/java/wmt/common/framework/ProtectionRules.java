/*
 * Decides which protection types two components may be paired with. The constructor wires a
 * terminal model, whose selected topology drives the location checks, and an accessor whose value
 * maps location keys to routing lists; both are registered with the base service. isRoutable
 * filters each component by category, getPossibleProtections intersects the two components' own
 * protection lists and then removes the types that topology, profiles or pairing kind rule out,
 * and isProtectionAllowed tests membership in that result.
 */
package wmt.common.framework;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Accessor;
import unnamed.ColumnInfo;
import unnamed.ColumnKey;
import unnamed.Attributes2;
import unnamed.ComponentStatusModel;
import unnamed.Scope;
import unnamed.CompositeValue;
import unnamed.SettingsBinder;
import unnamed.ModelDependentService;
import unnamed.SimpleColumnKey;
import unnamed.OperatorWrapper;
import unnamed.SelectableSource;
import unnamed.TerminalModel;

/**
 * Protection rules
 * 
 */
public final class ProtectionRules extends ModelDependentService implements ProtectionQuery {
	
	private final SelectableSource model;
	private final Accessor accessor;
	
	/**
	 * The base service gets null here, and both models are registered afterwards through addModels
	 * once they have been built.
	 */
	public ProtectionRules(ServiceDescriptor descriptor, Scope session) {
		super(descriptor, null);
		
		ComponentStatusModel statusModel = ComponentStatusModel.create(session);
		
		model = new TerminalModel(session);
		CompositeValue values = new CompositeValue(new ComponentProvider(this, session, statusModel), statusModel);
		
		accessor = new OperatorWrapper(values);

		addModels(model, accessor);
	}

	/**
	 * True when either side is unavailable, e.g. one available and one unavailable component gives
	 * true.
	 */
	private static boolean isAnyOutOfService(ComponentRecord first, ComponentRecord second) {
		if (first.getServiceState().isAvailable() && second.getServiceState().isAvailable()) return false;
		return true;
	}
	    
	/**
	 * Null is never routable. Supported types that are out of service are routable without
	 * consulting routing data; in service they need ready routing data with a non-empty list under
	 * their location key. Non-protected circuits also need their location on the selected
	 * topology, and super rings, standby-protected, factory non-protected and NSM types are
	 * routable outright.
	 */
	public final boolean isRoutable(ComponentRecord component) {
		   if (component == null) return false;
		   
		   if (isSupported(component)) {
			   if (!component.getServiceState().isAvailable()) return true;
			   
			   // An available component is only routable when the routing data lists entries for its location
			   if (!accessor.isReady()) return false;
			   // The accessor value is read as a map from location key to a list of routes; a
			   // missing key gives null and therefore false.
			   List routes = (List) ((Map) accessor.getValue()).get(component.getPrimaryPhysicalLocation().getKey());
			   return routes != null && !routes.isEmpty();

		   } else if (isNonProtectedCircuit(component)) {
			   return LocationChecks.isOnTopology(model.getSelection().getTopology(), component.getPrimaryPhysicalLocation());
		   } else if (isSuperRing(component)) {
		       return true;
		   } else if (isStandbyProtected(component)) {
		       return true;
		   } else if (isFactoryNonProtected(component)) {
		   	   return true;
		   } else if (isSpecialType(component)) {
		  	   return true;
		   }
		   
		   return false;
	   }

	/**
	 * Symmetric: one side a non-protected circuit and the other a super ring, in either order.
	 */
	private boolean isRingPair(ComponentRecord first, ComponentRecord second) {
		if (isNonProtectedCircuit(first) && isSuperRing(second) || isNonProtectedCircuit(second) && isSuperRing(first)) {
		    return true;
		}
		return false;
	}
	
	/**
	 * True when one side is standby protected and the other is standby protected, a non-protected
	 * circuit or a super ring; two circuits, or a circuit with a ring, are not a link pair.
	 */
	private boolean isLinkPair(ComponentRecord first, ComponentRecord second) {
		if (isStandbyProtected(first) && isStandbyProtected(second) || 
		    isStandbyProtected(first) && (isNonProtectedCircuit(second) || isSuperRing(second)) || 
		    (isNonProtectedCircuit(first) || isSuperRing(first)) && isStandbyProtected(second)) {
		    return true;
		}
		return false;
	}
	
	/**
	 * Hot standby and space diversity both count as standby here; frequency diversity is tested
	 * separately.
	 */
	private static boolean isStandbyProtected(ComponentRecord component) {
	    ProtectionType protectionType = component.getProtectionType();
	    if (protectionType == ProtectionType.HOT_STANDBY || protectionType == ProtectionType.SPACE_DIVERSITY) {
	        return true;
	    }
	    return false;
	}
	
	private static boolean isFrequencyDiversity(ComponentRecord component) {
	    if (component.getProtectionType() == ProtectionType.FREQUENCY_DIVERSITY) {
	        return true;
	    }
	    return false;
    }
	
	/**
	 * @return <code>true</code> if the component is a radio access card or a link 
	 * and its protection type is <code>NON_PROTECTED</code> 
	 */
	private static boolean isNonProtectedCircuit(ComponentRecord component) {
		ComponentType type = component.getType(); 
		ProtectionType protectionType = component.getProtectionType();
		// Only radio access cards and links count here; the SPE radio access card is a separate
		// type covered by isFactoryNonProtected.
		boolean headComponent = type.equals(ComponentType.RADIO_ACCESS_CARD) || type.equals(ComponentType.LINK);
		if (headComponent && protectionType == ProtectionType.NON_PROTECTED) {
			return true;
		}
        return false;
    }
    
	private static boolean isSuperRing(ComponentRecord component) {
	    // Delegates to the type's own tributary hot standby flag.
	    return component.getType().isTributaryHotStandby();
	}
	    
	private static boolean isSupported(ComponentRecord component) {
	    return isSupportedType(component.getType());
	}
	
	private static boolean isSpecialType(ComponentRecord component) {
		ComponentType type = component.getType();
		if (type.equals(ComponentType.NSM_CARD) || 
			type.equals(ComponentType.NSM_TRIBUTARY) ||
			type.equals(ComponentType.PROTECTED_NSM))
		return true;
		return false;
	}
	
	/** @return <code>true</code> if component type is one of allowed for protection. */
	public static boolean isSupportedType(ComponentType type) {
		// Also backs isSupported, which isRoutable and the general-protection test use.
		if (type.equals(ComponentType.DATA_ACCESS_CARD) || 
		    type.equals(ComponentType.DATA_NSM) || 
		    type.equals(ComponentType.PROTECTED_TRIBUTARY)) {
		    return true;
		}
		return false;
	}

	private static boolean isFactoryNonProtected(ComponentRecord component) {
		if (component.getType().equals(ComponentType.RADIO_ACCESS_CARD_SPE)) {
			if (component.getProtectionType() == ProtectionType.NON_PROTECTED) {
				return true;
			}
		}
		return false;
	}
	    
	public final ProtectionType[] getPossibleProtections(ComponentRecord first, ComponentRecord second) {
		// An empty array results unless both components are routable and either sit at different
		// locations or the first is an SPE radio access card; the result follows HashSet order.
		if (isRoutable(first) && isRoutable(second)) {
			// Components at the same location only pair up when the first is an SPE radio access card
			if (!(first.getPrimaryPhysicalLocation().equals(second.getPrimaryPhysicalLocation())) || (first.getType() == ComponentType.RADIO_ACCESS_CARD_SPE)) {
			
			    // A non-protected circuit paired with a super ring only allows ring protection
    			if (isRingPair(first, second)) {
    			    return new ProtectionType[]{ ProtectionType.RING_PROTECTION };
    			}
    			
    			// Any one pairing category is enough, e.g. two standby-protected components pass
    			// through isLinkPair, while supported types and super rings also need
    			// isCompatible.
    			boolean generalProtections = isNonProtectedCircuit(first) && isNonProtectedCircuit(second) ||
        		 							 isSupported(first) && isSupported(second) && isCompatible(first, second) ||
        		 							 isSpecialType(first) && isSpecialType(second) ||
        		 							 isSuperRing(first) && isSuperRing(second) && isCompatible(first, second) ||
        		 							 isRingPair(first, second) ||
        		 							 isLinkPair(first, second) ||
        		 							 isFrequencyDiversity(first) && isFrequencyDiversity(second) ||
        		 							 isFrequencyDiversity(first) && isNonProtectedCircuit(second) ||
        		 							 isNonProtectedCircuit(first) && isFrequencyDiversity(second) ||
        		 							 first.equals(second) && (first.getProtectionType() == ProtectionType.NON_PROTECTED);
        			
    			if (generalProtections) {
    				
    			 	Set protections;
    			 	
    			    // Two factory non-protected SPE cards get only dual ODU protection, ignoring
    			    // their own lists; otherwise the result is the intersection, e.g.
    			    // {HOT_STANDBY, RING_PROTECTION} and {RING_PROTECTION, FACTORY} leave
    			    // {RING_PROTECTION}.
    			    if (isFactoryNonProtected(first) && isFactoryNonProtected(second)) {
    					protections = new HashSet(Arrays.asList(ProtectionType.DUAL_ODU_PROTECTION));
    				} else {
	    				Set firstType = new HashSet(Arrays.asList(first.getPossibleProtectionTypes())); 
	    				Set secondType = new HashSet(Arrays.asList(second.getPossibleProtectionTypes())); 
	    				firstType.retainAll(secondType);

					// Two super rings cannot ring-protect each other
	    				if (isSuperRing(first) && isSuperRing(second)) {
	    					firstType.remove(ProtectionType.RING_PROTECTION);
	    				}
	    				protections = firstType;
	    				
    				}
    			 	
    			 	// Standby and diversity protections need both locations on the topology and,
    			 	// when both components are in service, a shared compatible profile.
    	        	if (!LocationChecks.isBetween(model.getSelection().getTopology(), first.getPrimaryPhysicalLocation(), second.getPrimaryPhysicalLocation())) {
    	        		protections.remove(ProtectionType.HOT_STANDBY); 
    	        		protections.remove(ProtectionType.SPACE_DIVERSITY);
    	        		protections.remove(ProtectionType.FREQUENCY_DIVERSITY);
    	        	} else if (!isAnyOutOfService(first, second)) {
    	        	    
    			    	// Runs only when both are in service; an empty intersection of compatible
    			    	// profiles removes the three standby and diversity types.
    			    	Set firstCompatibleProfiles = new HashSet(first.getCompatibleProfiles());
    			    	firstCompatibleProfiles.retainAll(second.getCompatibleProfiles());
    			    	
        				if (firstCompatibleProfiles.isEmpty()) {
        		    		protections.remove(ProtectionType.HOT_STANDBY); 
        		    		protections.remove(ProtectionType.SPACE_DIVERSITY);
        		    		protections.remove(ProtectionType.FREQUENCY_DIVERSITY);
        	        	}
    			    	
    	        	}
    	        	
    	        	// Super frequency diversity and super ring protection survive only for a link
    	        	// pair, whatever the topology.
    	        	if (!isLinkPair(first, second)) {
    	        	    protections.remove(ProtectionType.SUPER_FREQUENCY_DIVERSITY);
    	        	    protections.remove(ProtectionType.SUPER_RING_PROTECTION);
    	        	}
    	        	
    			 	// Copies the set into a typed array of exactly its size.
    			 	return ((ProtectionType[]) protections.toArray(new ProtectionType[protections.size()]));
    			}
    		}
		}
		return new ProtectionType[0];
	}
	    
	private boolean isCompatible(ComponentRecord first, ComponentRecord second) {
	    // Any out-of-service side counts as compatible without further checks; otherwise both need
	    // equal SDH modes and the same id for their standard circuit connectable.
	    if (isAnyOutOfService(first, second)) return true;
		SdhMode firstConnectionType = first.getConnectionType(); 
		SdhMode secondConnectionType = second.getConnectionType();
		if (firstConnectionType.equals(secondConnectionType) && first.getCircuitConnectable(ConnectionType.STANDARD).getId() == second.getCircuitConnectable(ConnectionType.STANDARD).getId()) {
			return true;
		}
		return false;
	}
	
	public final boolean isProtectionAllowed(ComponentRecord first, ComponentRecord second, ProtectionType protection) {
		// Recomputes the full list on each call, so it applies every rule of
		// getPossibleProtections, including the empty result for unroutable pairs.
		ProtectionType[] types = getPossibleProtections(first, second);
		return Arrays.asList(types).contains(protection);
	}
	
	public static SettingsBinder createCapabilities(Scope scope) {
		// Fetches the protection-type column from the scope into a binder, then adds one extra
		// entry under FACTORY_KEY whose protection type is FACTORY.
		SettingsBinder capabilities = new SettingsBinder(scope.fetchMany(new ColumnInfo[] { Attributes2.protectionType }));
		capabilities.put(FACTORY_KEY, Attributes2.protectionType, ProtectionType.FACTORY);
		
		return capabilities;
	}
	
	/**
	 * Being static, it is set during class initialisation, before createCapabilities can run and
	 * use it.
	 */
	public static final ColumnKey FACTORY_KEY = new SimpleColumnKey(false);	
}
