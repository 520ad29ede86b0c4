/*
 * Defines, per device type, which port pairs are valid and which ports belong to each type. The
 * pair lists are filled once in a static block. Type a accepts any pairing among ports a to d, six
 * pairs in all. Type b accepts only g with j, h with k and i with l.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DeviceType;

public final class PairValidator{
	/**
	 * Raw map from DeviceType to a List of UnorderedPair; types not put here have no entry.
	 */
	private static final Map pairsByType = new HashMap();
	static{
		List pairs = new ArrayList();
		pairs.add(new UnorderedPair(PortId.a, PortId.b));
		pairs.add(new UnorderedPair(PortId.a, PortId.c));
		pairs.add(new UnorderedPair(PortId.a, PortId.d));
		pairs.add(new UnorderedPair(PortId.b, PortId.c));
		pairs.add(new UnorderedPair(PortId.b, PortId.d));
		pairs.add(new UnorderedPair(PortId.c, PortId.d));
		pairsByType.put(DeviceType.a, pairs);
		pairs = new ArrayList();
		pairs.add(new UnorderedPair(PortId.g, PortId.j));
		pairs.add(new UnorderedPair(PortId.h, PortId.k));
		pairs.add(new UnorderedPair(PortId.i, PortId.l));
		pairsByType.put(DeviceType.b, pairs);
	}
	public static boolean isValidPair(DeviceType type, PortId portA, PortId portB){
		List validPairs = (List)pairsByType.get(type);
		// A type without a list has no valid pairs at all.
		if(validPairs == null){
			return false;
		}
		// Builds a new pair and relies on UnorderedPair equality for the match; type b with g and
		// j is found.
		return validPairs.contains(new UnorderedPair(portA, portB));
	}
	/**
	 * Checks membership directly rather than through the map, so type b accepts all six ports g to
	 * l.
	 */
	public static boolean isValidFor(DeviceType type, PortId portId){
		if(type.equals(DeviceType.a)){
			if(!(portId.equals(PortId.a)
				|| portId.equals(PortId.b)
				|| portId.equals(PortId.c)
				|| portId.equals(PortId.d))){
				return false;
			}
			return true;
		}else if(type.equals(DeviceType.b)){
			if(!(portId.equals(PortId.g)
					|| portId.equals(PortId.h)
					|| portId.equals(PortId.i)
					|| portId.equals(PortId.j)
					|| portId.equals(PortId.k)
					|| portId.equals(PortId.l))){
				return false;
			}
			return true;
		}
		// Any other type is rejected; a null type throws at type.equals before reaching here.
		return false;
	}
}
