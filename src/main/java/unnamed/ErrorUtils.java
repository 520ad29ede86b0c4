/*
 * Static helpers that combine OutputTargets and build accessor chains that read messages from an
 * error table. The chain builders look up a CombinedSource from the Owner, keyed by a context and
 * the three error columns in DEFAULT_ITEMS. They filter its rows to those whose ERROR_CODE equals
 * the StatusCode's code, then read ERROR_MESSAGE, and in the pair chain also ERROR_SKIPPED, from
 * row 0. applyToEntries writes a map of values inside a Manager begin/end bracket. parseArguments
 * turns space-separated tokens into objects.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public final class ErrorUtils {
    private static final ColumnInfo[] DEFAULT_ITEMS = new ColumnInfo[]{Attributes2.ERROR_CODE, Attributes2.ERROR_MESSAGE, Attributes2.ERROR_SKIPPED};


    public static Selection combine( OutputTarget[] arg )
    {
        return combine(Arrays.asList(arg));
    }

    /**
     * Starts from Selection.NONE and merges each non-null target's selection in iteration order.
     * Null entries are skipped, an element that is not an OutputTarget prints a stack trace and is
     * skipped, and an empty collection yields NONE.
     */
    public static Selection combine(Collection operands) {
        Selection operand = Selection.NONE;
        Iterator it = operands.iterator();
        while(it.hasNext()) {
            try {
                OutputTarget entry = (OutputTarget)it.next();
                if(entry == null) continue;
                operand = operand.merge(entry.getTarget());
                continue;
            }
            catch(ClassCastException ex) { ex.printStackTrace(); }
        }
        return operand;
    }

    /**
     * True when every non-null target has output. Nulls are ignored, so an empty or all-null array
     * gives true.
     */
    public static boolean allAvailable(OutputTarget... args) {
        for(int i = 0; i < args.length; i++)
            if(args[i] != null && !args[i].hasOutput())
                return false;

        return true;
    }

    public static boolean allAvailable(Collection operands) {
        return allAvailable((OutputTarget[])operands.toArray(new OutputTarget[0]));
    }

    public static Accessor buildChain(Owner manager, wmt.common.framework.ComponentContext context, StatusCode code) {
        CombinedSource pendingSet = manager.lookup(RadioKey.create(context, DEFAULT_ITEMS));
        FilteredTable filteredSet = new FilteredTable(pendingSet, Attributes2.ERROR_CODE, new DecimalValue(code.getCode()));
        return new ObservableNode(filteredSet, 0, Attributes2.ERROR_MESSAGE);
    }

    public static Accessor buildGuardedChain(Owner manager, HierarchyNode container, StatusCode code) {
        // A success code returns the constant FALSE without looking up the error table.
        if(code.isSuccess()) return ConstantValue.FALSE;
        return new ParameterBinding(buildChain(manager, container.getItem(), code), new BooleanStringConverter());
    }

    public static Accessor buildWrappedChain(Owner manager, wmt.common.framework.ComponentContext node, StatusCode code) {
        return new ParameterBinding(buildChain(manager, node, code), new BooleanStringConverter());
    }

    public static Accessor buildPairChain(Owner manager, HierarchyNode container, StatusCode code) {
        CombinedSource pendingSet = manager.lookup(RadioKey.create(container.getItem(), DEFAULT_ITEMS));
        FilteredTable filteredSet = new FilteredTable(pendingSet, Attributes2.ERROR_CODE, new DecimalValue(code.getCode()));
        // Both outputs read the same row-0 view, so the message and skipped flag always come from
        // one matching row.
        IndexedTable statusRows = new IndexedTable(filteredSet, 0);
        ObservableNode messageOutput = new ObservableNode(statusRows, Attributes2.ERROR_MESSAGE);
        ObservableNode skippedOutput = new ObservableNode(statusRows, Attributes2.ERROR_SKIPPED);
        return new CompositeValue(messageOutput, skippedOutput, new ConvertingFunction(skippedOutput, messageOutput));
    }

    public static boolean applyToEntries( int expectedConfig, RowSource converter, Map errors )
    {
        // end runs in the finally block, so the bracket closes even if a key cast or setValue
        // throws.
        Manager.begin();
        boolean res = false;
        try{ Set keys = errors.keySet();
            java.util.Iterator iter = keys.iterator();

            while( iter.hasNext() )
            {
                // Keys must be ColumnKeys; any other key type throws ClassCastException partway
                // through the writes.
                ColumnKey key = (ColumnKey)iter.next();
                // setValue is called first so every entry is written even after res is already
                // true; res reports whether any call returned true.
                res = converter.setValue( expectedConfig, key, errors.get( key ) ) || res;
            }
            return res;
        }
        finally {
            Manager.end();
        }
    }

    public static Object[] parseArguments(String arg) throws IllegalAccessException,InstantiationException,InvocationTargetException, UnknownEncodingException
    {
        ObjectMapper invoker = new DecimalStringConverter();
        // Splits on spaces; a run of spaces yields no empty tokens, so "1  2" gives two arguments
        // and an empty string gives an empty array.
        StringTokenizer tokenizer = new StringTokenizer(arg, " ");
        Object[] args = new Object[tokenizer.countTokens()];

        for(int i = 0; i < args.length; i++) {
            args[i] = invoker.create(tokenizer.nextToken());
        }

        return args;
    }


}
