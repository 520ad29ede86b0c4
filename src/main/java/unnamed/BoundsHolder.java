package unnamed;

/**
 * This interface declares methods for getting/setting the value held by
 * an object.
 */
public interface BoundsHolder
{

	public RectangleKey getValue();


	public void setValue(RectangleKey value);
}
