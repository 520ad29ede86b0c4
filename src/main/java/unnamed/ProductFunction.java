/*
 * Multiplies the accessors' DecimalValues from left to right. The assertion asks for at least two,
 * but with assertions off a single accessor returns its own value, and an empty array fails on
 * index 0.
 */
package unnamed;

public final class ProductFunction
    implements Evaluator
{
    public final Object evaluate(Accessor accessors[]) {
        assert accessors.length > 1;
        DecimalValue product = (DecimalValue)accessors[0].get();
        for(int i = 1; i < accessors.length; i++)
        {
            DecimalValue factor = (DecimalValue)accessors[i].get();
            product = product.multiply(factor);
        }

        return product;
    }

    public ProductFunction() {
    }
}
