package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;

/**
	Map listing all the mappings between (ComponentContext, PortDirection, PortType) 
	keys to sets of PortMapping values. 
	<br>
	For any given connection key, a set of mappings may be found that lists
	the circuit connectables supporting that connection.

	*/
public final class PortConnectionMap implements Marker
{
	/**
		The key for entries in the bundle info map
	 */
	private static final Monitor INFO_MAP_KEY = new Monitor();

	/**
		The value accessor that provides the bundle info map
	 */
	private static final CachedProvider BUNDLE_INFO;

	static
	{
		// Static fields initialise in textual order, so INFO_MAP_KEY is already assigned when the
		// provider is built.
		BUNDLE_INFO = new CachedProvider(new BundleInfoFinder(),INFO_MAP_KEY);
	}
	
	/**
		Accesses the map listing all the mappings between 
		(ComponentContext, PortDirection, PortType) keys to sets of PortMapping 
		values. 
		
		@return  the port connection map
	 */
	public static Accessor create(Scope owningArea)
	{
		final Accessor bundleInfo=
			BUNDLE_INFO.getAccessor(owningArea);
		final Accessor contextValue=
			CachedValueFactory.create(owningArea);
		// The same contextValue is both a member of the composite and the source read by the
		// collector, so both see one cached value.
		return new CompositeValue(
			bundleInfo,
			contextValue,
			new ExcessContextCollector(contextValue,bundleInfo));
	}

	/**
	 * East ports take the first child of the connectable's node and every other port type the
	 * second. Returns null when the connectable has no node or too few children: a node with one
	 * child and a west port gives index 1 against length 1, so null.
	 */
	static ComponentContext getExcessContext(
		PortType portType,
		Map mapping,
		ComponentContext connectable)
	{
		final HierarchyNode root=
			(HierarchyNode)mapping.get(connectable);
		final int portIndex=
			portType==PortType.east?0:1;
		final HierarchyNode[] kids;
		return (root!=null&&(kids=root.getChildren()).length>portIndex)?
			kids[portIndex].getItem():null;
	}

	static Map makeContextMap(
		List ringModeValue)
	{
		// Each node is keyed by its item; if two nodes share an item, the later one in the list
		// wins. Every element must be a HierarchyNode.
		final Map out=
			new HashMap();
		for (
			final Iterator i=
				ringModeValue.iterator();
			i.hasNext();)
		{
			final HierarchyNode item=
				(HierarchyNode)i.next();
			out.put(item.getItem(),item);
		}
		return out;
	}
	
	
	private final Map _map;

	/**
		Map between translated connection keys and sets of circuit connectables
	 */
	private final Map _translatedMap;

	/**
		Map between circuit connectables and owning contexts
	 */
	private final Map _contextMap;


	public PortConnectionMap(Map mapping)
	{
		// The given map is kept as is, not copied. Keys must be ConnectionKey and values
		// SortedSets of PortMapping.
		_map=
			mapping;
		_translatedMap=
			new HashMap();
		_contextMap=
			new HashMap();
		for (
			final Iterator i=
				mapping.entrySet().iterator();
			i.hasNext();)
		{
			final Map.Entry entry=
				(Map.Entry)i.next();
			final PortKey key=
				(PortKey)entry.getKey();
			for (
				final Iterator j=
					((SortedSet)entry.getValue()).iterator();
				j.hasNext();)
			{
				final PortMapping value=
					(PortMapping)j.next();
				// If a connectable appears under several keys, the context of whichever entry is
				// iterated last wins.
				_contextMap.put(
					value.getConnectable(),
					key._context);
				// The translated key swaps the key's context for the connectable's own context id
				// and keeps type and sub-connectable, so connectables from different source
				// contexts are grouped under one set.
				final Set object=
					(Set)OperandList.getOrPut(
						_translatedMap,
						new PortKey(
							value.getConnectable().getContextId(),
							key._type,
							key._subConnectable),
						new HashSet());
			   object.add(value.getConnectable());
			}
		}
	}

	public final boolean equals(Object obj)
	{
		return ReflectionUtil.equalsByFields(this, obj);
	}
	
	public final int hashCode()
	{
		return ReflectionUtil.hashCodeOf(this);
	}


	static PortMapping makeValue(
		CircuitConnectable connectable,
		ProtectionRingModel ringModeValue,
		TypeSizeMap ringTypeValue)
	{
		// With no size map, every connectable gets the empty range and zero ports.
		if (ringTypeValue!=null)
		{
			final MediaKind[] allowedTypes=
				connectable.getCircuitType().getMediaKinds();
			final List typeList=(List)(ringModeValue.getSensorValue().getValue());
			// Look at the ring ports first
			if (connectable.getName()==PortType.ring)
			{
				final TypeSizeMap sizes=
					TypeSizeMap.getFor(connectable,typeList);
				if (sizes!=null)
				{
					return new PortMapping(
						new IntRange(1,sizes.getPortCount(connectable)),
						ringTypeValue.getPortCount(connectable),
						connectable,
						true);
				}
			}
			else if (connectable.getName().isDirectional())
			{
				// Look at the 2 ports second
				final TypeSizeMap sizes=
					TypeSizeMap.getFor(connectable,typeList);
				final TypeSizeMap ringSizes=
					TypeSizeMap.getFor(connectable.withName(PortType.ring),typeList);
				// Directional ports are numbered after the ring ports: with 4 ring ports and 2
				// directional ports the range is 5 to 6.
				final int ringOffset=
					ringSizes!=null?ringSizes.getPortCount(connectable.withName(PortType.ring)):0;
				if (sizes!=null)
				{
					return new PortMapping(
						new IntRange(ringOffset+1,ringOffset+sizes.getPortCount(connectable)),
						ringTypeValue.getPortCount(connectable),
						connectable,
						false);
				}
			}
			else
			{
				// Look at the media ports last
				int base=
					0;
				// Media ports are numbered after every earlier size entry that supports one of the
				// allowed media kinds: entries of 3 and then 2 ports give the second one 4 to 5.
				for (
					final Iterator i=
						((List)(ringModeValue.getSensorValue().getValue())).iterator();
					i.hasNext();)
				{
					final TypeSizeMap sizes=
						(TypeSizeMap)i.next();
					if (sizes.supportsAny(allowedTypes))
					{
						if (sizes.getName_2().equals(connectable.getName()))
						{
							return new PortMapping(
								new IntRange(base+1,base+sizes.getPortCount(connectable)),
								ringTypeValue.getPortCount(connectable),
								connectable,
								true);
						}
						else
						{
							base+=
								sizes.getPortCount(allowedTypes);
						}
					}
				}
			}
		}
        // Also reached when no size entry matches the connectable.
        return new PortMapping(
            IntRange.NONE,
			0,
            connectable,
			true);
    }

	/**
		Finds all known circuit connectables out of a specific context that
		support the given connection type.
	 */
	public final SortedSet get(
		ComponentContext context,
		PortDirection circuitType,
		PortType portType)
	{
		final SortedSet snapshot=
			(SortedSet)_map.get(new PortKey(context,circuitType,portType));
		// A found set is the live set held in the map. A missing key yields a new empty set that
		// is not stored, so adding to it changes nothing.
		return snapshot==null?new TreeSet():snapshot;
	}

	/**
		Finds all circuit connectables into a specific context that 
		support a compatible version of the given connection type.
	 */
	public final Set getByTranslated(
		ComponentContext context,
		PortDirection circuitType,
		PortType portType)
	{
		final Set snapshot=
			(Set)_translatedMap.get(new PortKey(context,circuitType,portType));
		return snapshot==null?new HashSet():snapshot;
	}

	/**
		Finds all circuit connectables compatible with the given connectable
		in the context owning the connectable.
	 */
	public final Pair getByTranslated(
		CircuitConnectable connectable)
	{
		final ComponentContext localContext=
			(ComponentContext)_contextMap.get(connectable);
		final PortDirection type=
			connectable.getCircuitType();
		// Falls back to the connectable's own context when the constructor never saw it.
		final ComponentContext context=
			localContext!=null?localContext:connectable.getContextId();
		// This reads the untranslated map, keyed by the resolved context, the connectable's type
		// and its name.
		final SortedSet snapshot=
			(SortedSet)_map.get(new PortKey(context,type,connectable.getName()));
		return snapshot==null?new Pair(context,new TreeSet()):Pair.create(context,snapshot);
	}
}
