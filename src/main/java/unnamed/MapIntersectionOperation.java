/*
 * Combines two map-valued operations into one map holding, under the default port type, a list of
 * common links. Each side reads its operation through a composite paired with an empty map, and
 * inverse writes one map back to both sides. Equality and hashing depend only on the two source
 * operations, so two instances over equal sources compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapIntersectionOperation
	implements Operation
{
	private final Accessor left;
	private final Accessor right;

	private final Operation leftSource;
	private final Operation rightSource;

	public MapIntersectionOperation(Operation leftOperation, Operation rightOperation)
	{
		this.leftSource = leftOperation;
		this.rightSource = rightOperation;

		// One empty map is shared by both sides.
		ConstantValue defaultMap = new ConstantValue(new HashMap());
		this.left = new CompositeValue2(

				new Accessor[]{new TreeNodeWrapper(leftOperation), defaultMap}

				);

		this.right = new CompositeValue2(

				new Accessor[]{new TreeNodeWrapper(rightOperation), defaultMap}

				);
	}

	public final OutputTarget[] getOperands()
	{
		return new OutputTarget[]{left, right};
	}

	public final boolean equals(Object object)
	{
		if (object == null || object.getClass() != getClass())
			return false;

		MapIntersectionOperation otherIntersection = (MapIntersectionOperation)object;

		Operation otherLeft = otherIntersection.leftSource;
		Operation otherRight = otherIntersection.rightSource;

		if (!otherLeft.equals(leftSource) || !otherRight.equals(rightSource))
			return false;

		return true;
	}

	public final int hashCode()
	{
		// Weighting the right hash by 13 usually makes swapped sides hash differently, matching
		// the order-sensitive equals.
		return leftSource.hashCode() + 13 * rightSource.hashCode();
	}

	public final void inverse(Object composite)
	{
		Map sharedMap = (Map)composite;

		left.setValue(sharedMap);
		right.setValue(sharedMap);
	}

	public final Object operate()
	{
		Map currentResults = new HashMap();

		Map leftMap = (Map)left.getValue();
		Map rightMap = (Map)right.getValue();

		List leftList = (List)OperandList
						.getOrPut(leftMap, PortType.defaultType, new ArrayList());

		List rightList = (List)OperandList
						 .getOrPut(rightMap, PortType.defaultType, new ArrayList());

		// If one side has no links the other side's whole map is returned itself, not a new map
		// built from it.
		if (leftList.isEmpty())
			return

					(Map)
					right.getValue();

		if (rightList.isEmpty())
			return

					(Map)
					left.getValue();

		// Only the shorter length is walked; e.g. lists of 2 and 3 entries give 2 results.
		int commonSize = Math.min(leftList.size(), rightList.size());

		List commonLinks = new ArrayList();
		for (int s = 0; s < commonSize; ++s)
		{
			// The lists are compared whole on every step, so the result is all pairwise minimums
			// or all -1; e.g. [3,5] and [3,5] give [3,5], while [3,5] and [4,5,7] give [-1,-1].
			boolean isEquivalentList = leftList.equals(rightList);
			if (isEquivalentList)
			{
				int leftPort = ((Integer)leftList.get(s)).intValue();
				int rightPort = ((Integer)rightList.get(s)).intValue();

				int commonPort = Math.min(leftPort, rightPort);
				commonLinks.add(Boxing.boxInt(commonPort));
			}
			else
			{
				commonLinks.add(Boxing.boxInt(-1));
			}

		}

		currentResults.put(PortType.defaultType, commonLinks);
		return currentResults;
	}
}
