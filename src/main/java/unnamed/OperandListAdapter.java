package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps the value of an operation in a single element list.
 */
final class OperandListAdapter
                implements Operation
{
    /**
     * modelToUse is ignored; only the delegate is kept.
     */
    private Operation delegate;

    /**
     * Instantiates an adapter which merely wraps the value of the given
     * operation in a list.
     * 
     * @param modelToUse
     *                      not used
     * 
     * @param delegateModel
     *                      the operation whose value is wrapped
     */
    OperandListAdapter(final ListingConverter modelToUse,
                    final Operation delegateModel)
    {
        delegate = delegateModel;
    }

    public OutputTarget[] getOperands()
    {
        return delegate.getOperands();
    }

    /**
     * Inverse function. Passes the first element of the list to the delegate.
     */
    public void inverse(final Object object)
    {
        final List list = (List) object;
        // Only the first element is passed on; an empty list throws IndexOutOfBoundsException, and
        // extra elements are ignored.
        delegate.inverse(list.get(0));
    }

    /**
     * Returns a list holding the value of the delegate.
     * 
     * @return a list holding the value of the delegate
     */
    public Object operate()
    {
        final Object result = delegate.operate();
        // The result must be a TypeSizeMap; the returned list is fixed-size, with exactly one
        // element.
        return Arrays.asList(new TypeSizeMap[] { 
            (TypeSizeMap) result });
    }
}
