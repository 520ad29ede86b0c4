package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Panel listing the loaded plug-ins.
 */
public class PluginListPanel implements PanelProvider
{
    private JPanel panel;
    private ColumnTablePanel pluginTable;

    /**
     * Leaves panel and pluginTable null.
     */
    private PluginListPanel()
    {
    }

    public static Long boxLong(long l)
    {
        // Values from -128 to 127 come from LongValues.CACHE at index value plus 128; for example,
        // -128 is at index 0 and 127 at 255. Other values are boxed anew on each call.
        if(l >= -128L && l <= 127L)
            return Long.valueOf(l);
        else
            return new Long(l);
    }


    /**
     * Create a table of the loaded plug-ins.
     * @param session context view
     */
    public PluginListPanel(final Scope session)
    {
        panel = new ContainerPanel(
                new BorderLayout());
        // At most 5000 plug-in rows are fetched.
        final CombinedSource source =
                session.fetchManyLimit(5000,
                        new ColumnInfo[]{
                                Attributes2.PLUGIN_TYPE,
                                Attributes2.SOFTWARE_LOADED
                        });
        pluginTable =
                new ColumnTablePanel(null, source,
                        true, -1, true, true);
        pluginTable.addColumn(new TableColumnDefinition(
                Localizer.getString("SOFTWARE_LOADED"),
                Attributes2.SOFTWARE_LOADED));
        pluginTable.addColumn(new TableColumnDefinition(
                "Plug-in Type",
                Attributes2.PLUGIN_TYPE));
        // Column 1 is the second column added, the plug-in type.
        pluginTable.setFillColumn(1);
        panel.add(pluginTable.getComponent(),
                BorderLayout.CENTER);
    }

    /**
     * gets the panel containing the plugin table
     * @return this panel
     */
    public JPanel getPanel()
    {
        return panel;
    }

    // Other names callers use for the long boxing helpers.
    public static Long valueOf(long l)
    {
        return boxLong(l);
    }

    public static long unboxLong(Long l)
    {
        return l.longValue();
    }
}
