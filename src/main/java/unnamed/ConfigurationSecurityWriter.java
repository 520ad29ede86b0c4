/*
 * Writes a disabled group into a configuration sink, holding a Configuration menu with mnemonic C
 * and two security entries.
 */
package unnamed;

/*********************************************************************************
** Adds the security entries under the Configuration group.
*********************************************************************************/

public final
class ConfigurationSecurityWriter
    implements ConfigurationWriter
{
    public ConfigurationSecurityWriter()
    {
    }

    public final void build( ConfigurationSink sink )
    {
        sink.setEnabled( false );
        sink.beginGroup();
        sink.addMenu( "Configuration", 'C' );
        sink.addItem( "ConfEditEnableSecurity" );
        sink.addItem( "ConfEditSecurity" );
        // Closes the group opened above, so beginGroup and endGroup stay paired.
        sink.endGroup();
    }
}
