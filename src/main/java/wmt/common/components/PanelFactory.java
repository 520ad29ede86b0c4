/*
 * Factory interface that creates a PortTablePanel for one port of a row source.
 */
package wmt.common.components;

import unnamed.RowSource;
import unnamed.ColumnInfo;

/**
 PanelFactory
 */
public interface PanelFactory {
    public PortTablePanel createComponent(RowSource card, int portNo, ColumnInfo[] colInfo);
}
