package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * View of the available license features
 */
public final class LicenseFeaturesView
{
  /**
   * Fetched once in the constructor; every panel and binding made by this view reads this same
   * table.
   */
  private RowSource table;

  /**
   * Constructs an instance
   * 
   * @param scope
   *          the scope to use for its table
   */
  public LicenseFeaturesView(Scope scope)
  {
    ComponentContext context = ComponentContext.BASE;
    // Loads at most 5000 rows, with the three columns that the panel and the bindings read.
    table = scope.withBaseScope(context).fetchManyLimit(5000,
                new ColumnInfo[] {
                Attributes2.FEATURE_NAME,
                Attributes2.PART_NUMBER,
                Attributes2.LICENSED
                });
  }

  /**
   * Creates the (view only) table of available/un-available features
   * 
   * @return the view only table of available/un-available features
   */
  public final ColumnTablePanel buildFeatureTable()
  {
    ColumnTablePanel panel = new ColumnTablePanel("Licensed Features",
                    table, true, 5);
    // Columns appear in this order, not the fetch order; each call builds a new panel over the
    // same table.
    panel.addColumn(new TableColumnDefinition("Feature Name", Attributes2.FEATURE_NAME, false));
    panel.addColumn(new TableColumnDefinition("Licensed", Attributes2.LICENSED, false));
    panel.addColumn(new TableColumnDefinition("Part Number", Attributes2.PART_NUMBER, false));
    return panel;
  }

  /**
   * Creates a more "computable" value for some given license feature
   * 
   * @param feature
   *          the license feature to get the value from
   * 
   * @return the more "computable" value for the given license feature
   */
  public final Accessor createFeatureView(FeatureLicenseType feature)
  {
    // Binds the LICENSED column of the row matched through FEATURE_NAME to feature, with false
    // given as the boolean expression.
    return ModelBinding2.createPairedBinding(table, Attributes2.LICENSED,
                    BooleanExpression.toBoolean(false), Attributes2.FEATURE_NAME, feature);
  }
}
