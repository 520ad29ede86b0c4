package unnamed;

import java.awt.Point;
import java.util.Comparator;

//Compares two points in ascending order by x position and then y position.
final class PointComparator implements Comparator
{
	/**
	 * Constructor
	 */
	PointComparator(CapacityPanel aPanel) 
	{	
	 	super();
	}
	
	/**
	 * Implements the compare method of the Comparator interface
	 */
   public final int compare (final Object o1, final Object o2) 
   {
   	Point p1 = (Point)o1;
   	Point p2 = (Point)o2;
   	
   	final Point sp1 = p1;
   	final Point sp2 = p2;
   	int result;
 	
 		// Equal x falls back to y, so (1,9) sorts before (2,5), which sorts before (2,7).
 		if (sp1.x == sp2.x)
		{
			result = sp1.y - sp2.y;
		}
		else
		{
			result = sp1.x - sp2.x;
		}
			
		return result;

   }
	
}
