/*
 * Tabular service that exposes its primary tables, a separate set of other tables, and a lookup by
 * table number.
 */
package wmt.common.sensormodels;

import unnamed.SensorSettings;

import wmt.common.framework.ServiceInterface;
import wmt.common.framework.Tabular;

public abstract interface EntryProvider extends ServiceInterface, Tabular {
  public abstract SensorSettings[] getTables();
  
  public abstract SensorSettings[] getOtherTables();
  
  public abstract SensorSettings getTable(int tbl);
}
