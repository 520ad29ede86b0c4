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
   	
   	int result;
 	
 		// Equal x falls back to y, so (1,9) sorts before (2,5), which sorts before (2,7).
 		if (p1.x == p2.x)
		{
			result = p1.y - p2.y;
		}
		else
		{
			result = p1.x - p2.x;
		}
			
		return result;

   }
	
}
