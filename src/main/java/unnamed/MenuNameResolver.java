/*
 * Maps a menu name to a display title using its first four characters. getInstance lazily creates
 * the single instance, but getMenuTitle is static and keeps no state.
 */
package unnamed;

public final class MenuNameResolver
{
    private static MenuNameResolver instance = null;

    /**
     * Because this class is a singleton, provide a way to access the only
     * instance.
     */
    public static MenuNameResolver getInstance()
    {
        if( instance == null )
            instance = new MenuNameResolver();
        return instance;
    }

    /**
     * A singleton constructor that does nothing.
     */
    private MenuNameResolver()
    {
    }

    public static String getMenuTitle( String menuName )
    {
        String result = null;
        // substring throws for a null name or one shorter than four characters; for example
        // "Install" gives the stub "Inst" and the title "Installation".
        String stub = menuName.substring( 0, 4 );

        if (stub.equals("File"))
        {
            result = "File";
        }
        else if (stub.equals("Edit"))
        {
            result = "Edit";
        }
        else if (stub.equals("Inst"))
        {
            result = "Installation";
        }
        else if (stub.equals("Conf"))
        {
            result = "Configuration";
        }
        else if (stub.equals("Diag"))
        {
            result = "Diagnostics";
        }
        else if (stub.equals("Tool"))
        {
            result = "Tools";
        }
        else if (stub.equals("Help"))
        {
            result = "Help";
        }

        // Null when the prefix matches none of the seven known stubs.
        return result;
    }
}
