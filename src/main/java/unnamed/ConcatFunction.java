package unnamed;

import java.util.ArrayList;

// evaluate value source arguments as strings, and return string value
public final class ConcatFunction implements Evaluator {

    // create source from objects
    public static Accessor wrapArgs(Object... args) {
        ArrayList result = new ArrayList();
        
        // Non-source arguments are fixed to their toString() at wrap time; a null argument throws
        // NullPointerException.
        for(Object e : args) {
            if(e instanceof Accessor) {
                result.add((Accessor)e);
            }
            else {
                ConstantValue c = new ConstantValue(e.toString());
                result.add(c);
            }
        }
        
        return new CompositeValue(
            (Accessor[])result.toArray(new Accessor[0]),
            new ConcatFunction());
    }

    // evaluate list
    public final Object evaluate(Accessor[] sources) {
        // With assertions off, an empty array fails at sources[0]. Null values print as "null", so
        // values a, null, 3 give "anull3".
        assert sources.length > 0;
        
        // iterate and apply string concatenation to arguments
        StringBuffer buffer = new StringBuffer(String.valueOf(sources[0].getValue()));
        for(int i = 1; i < sources.length; i++) {
            buffer.append(sources[i].getValue());
        }
        
        return buffer.toString();
    }
}
