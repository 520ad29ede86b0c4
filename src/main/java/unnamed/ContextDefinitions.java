/*
 * Defines the column keys for a circuit's two endpoints and its direction, and pairs each endpoint
 * key with its attribute keys in CONTEXT_MAPPINGS. buildMatrix builds a monitor settings table for
 * a scope from the circuit model's columns, a circuit column and one column per endpoint, limited
 * by the scope's maximum-contexts setting. createPath builds one record for a circuit between two
 * ports, using addConnectable for each end. Both methods rely on the order of CONTEXT_MAPPINGS.
 */
package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;

public final class ContextDefinitions
{
   /**
    * One instance is shared by every buildMatrix call.
    */
   private static final Monitor monitor=new Monitor();

   public static final ColumnKey CONTEXT1
      =new SimpleColumnKey("context1", true);
   public static final ColumnKey CONTEXT2
      =new SimpleColumnKey("context2", true);
   /**
    * Holds the circuit's main PortDirection in each record that createPath builds.
    */
   public static final ColumnKey CONTEXT_DEFAULT
      =new SimpleColumnKey(true);
   /**
    * Entry 0 holds the first endpoint's columns and entry 1 the second's; buildMatrix and
    * createPath index them by position, so reordering the entries swaps the two ends.
    */
   public static final ContextMapping CONTEXT_MAPPINGS[]
      ={ new ContextMapping(CONTEXT1,
               Attributes2.CONTEXT1_ENDPOINT, Attributes2.CONTEXT1_PORT),
         new ContextMapping(CONTEXT2,
            Attributes2.CONTEXT2_ENDPOINT, Attributes2.CONTEXT2_PORT),
      };
   
   public static MonitorSettings buildMatrix(final Scope contextScope)
   {
      final Scope wrappedScope;
      // Every fetch below goes through this wrapped scope, so all columns resolve relative to the
      // component context location.
      wrappedScope=contextScope.withBaseScope(ComponentContext.contextLocation);
      final Accessor maxContexts;
      maxContexts=wrappedScope.fetchAll(Attributes2.MAX_CONTEXTS);
      final SettingsBinder contextsToShow;
      contextsToShow=new SettingsBinder(wrappedScope.fetchMany(CircuitModel.columnKeys));
      contextsToShow.addColumn(CircuitModel.circuitKey,
         Attributes2.CIRCUIT_COLUMN, PortDirection.DEFAULT);
      // Both endpoint columns get a LocationCell at the port location, while the circuit column
      // uses the default port direction.
      contextsToShow.addColumn(CONTEXT_MAPPINGS[0].contextKey,
         Attributes2.CONTEXT1_COLUMN,
         new LocationCell(ComponentContext.portLocation));
      contextsToShow.addColumn(CONTEXT_MAPPINGS[1].contextKey,
         Attributes2.CONTEXT2_COLUMN,
         new LocationCell(ComponentContext.portLocation));
      final CompositeList combinedContexts;
      combinedContexts=new CompositeList(contextsToShow, maxContexts);

      final MonitorSettings matrix;
      // The cast throws ClassCastException if the run yields anything other than MonitorSettings.
      matrix=(MonitorSettings)wrappedScope.runWith(
         combinedContexts,
         monitor);
      return matrix;
   }
   
   /**
    * Fills from under mapping 0 and to under mapping 1, each with a count of 1.0, then sets the
    * circuit's name, a scale of 1.0 and main as its direction.
    */
   public static Record createPath(final ConnectionPort from,
                                         final ConnectionPort to,
                                         final PortDirection main,
                                         final String circuitName,
                                         final int serviceConfig)
   {
      final RowValues context;
      context=new RowValues();
      addConnectable(context, 0, from);
      addConnectable(context, 1, to);
      context.put(Attributes2.CIRCUIT_NAME,
         circuitName);
      context.put(Attributes2.CIRCUIT_SCALE,
         new DecimalValue(1.0));
      context.put(CONTEXT_DEFAULT, main);
      final Record record=new Record(context);
      return record;
   }

   /**
    * mappingIndex must be 0 or 1, the only entries of CONTEXT_MAPPINGS, and port must not be null.
    */
   private static void addConnectable(final RowValues row,
                                      final int mappingIndex,
                                      final ConnectionPort port) {
      row.put(CONTEXT_MAPPINGS[mappingIndex].contextKey,
         port.getConnectable().getEndpoint());
      row.put(CONTEXT_MAPPINGS[mappingIndex].countKey,
         new DecimalValue(1.0));
      row.put(CONTEXT_MAPPINGS[mappingIndex].typeKey,
         port.getConnectable().getPort());
   }

   // Other names callers use: each port row's circuit direction column, and the endpoint mappings.
   public static final ColumnKey directionColumn = CONTEXT_DEFAULT;
   /**
    * Both names refer to the same array as CONTEXT_MAPPINGS, so a change made to an element
    * through one is seen through the others.
    */
   public static final ContextMapping[] portAttributes = CONTEXT_MAPPINGS;
}
