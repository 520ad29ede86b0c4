/*
 * Turns a component context into a one-row mapped table of accessors for type, name, pass-through
 * data, label and index, all resolved in a scope based on that context. Label and index both go
 * through one parameter binding over the source column, which converts values with an
 * EncodingConverter. The static helpers build an operator map with single-item collections,
 * optionally around an item finder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SensorQueryFactory implements java.util.function.Function {
  private Scope context;

  public SensorQueryFactory(Scope context) {
    this.context = context;
  }

  public final Object apply(Object object) {
    wmt.common.framework.ComponentContext ctx = (wmt.common.framework.ComponentContext) object;
    SensorQueryFactory self = this;
    Scope scope = this.context;
    // A delegating context is replaced by its delegate before the scope is based on it.
    Scope base = scope.withBaseScope(ctx.isDelegating() ? ctx.getDelegate() : ctx);
    ParameterBinding binding = new ParameterBinding(base.fetchPartial(Attributes2.SOURCE_COLUMN), new EncodingConverter());
    Map map = new HashMap();
    ModelOperands operands = new ModelOperands(base);
    map.put(QueryColumns.TYPE, operands.getType());
    map.put(QueryColumns.NAME, operands.getName());
    map.put(Attributes2.PASSTHROUGH_COLUMN, base.fetchAll(Attributes2.PASSTHROUGH_COLUMN));
    ColumnKey key = QueryColumns.LABEL;
    Accessor[] labelOperands = new Accessor[2];
    SensorQueryFactory factory = self;
    CompositeValue2 group = new CompositeValue2(new Accessor[]{base.fetchAll(Attributes2.PREFIX_COLUMN), new ConstantValue("?")});
    // The label's first operand combines the binding with the prefix column and a "?" constant,
    // wrapped in an error check with flag 32 and the marked display style; a "-" constant follows
    // it.
    labelOperands[0] = new ErrorCheckedOperand(new CompositeValue(binding, group, new LabelBindingOperator(factory, binding, group)), (short) 32, wmt.common.framework.DisplayStyles.MARKED.get());
    labelOperands[1] = new ConstantValue("-");
    map.put(key, new CompositeValue2(labelOperands));
    ColumnInfo column = Attributes2.INDEX_COLUMN;
    Accessor[] cwOperands = new Accessor[2];
    Accessor accessor = base.fetchPartial(Attributes2.INDEX_COLUMN);
    // The index pairs the bound index column, using an IndexBindingOperator, with a constant -1.
    cwOperands[0] = new CompositeValue(binding, accessor, new IndexBindingOperator(self, binding, accessor));
    cwOperands[1] = new ConstantValue(-1);
    map.put(column, new CompositeValue2(cwOperands));
    return new MappedTable(true, new Map[]{map});
  }

  /**
   * With this constructor the scope field stays null, and apply reads it.
   */
  public SensorQueryFactory() {
  }

  public static Accessor buildOperand(Scope context, ValueListener valueListener, Monitor monitor) {
    return OperatorMap.create(context, new SingleItemCollections(), valueListener, true, monitor);
  }

  public static Accessor buildFinderOperand(Scope context, ItemFinder finder, Monitor monitor) {
    // Adapts the finder to a value listener and delegates to buildOperand.
    return buildOperand(context, new FinderValueListener(finder), monitor);
  }
}
