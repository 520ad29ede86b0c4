/*
 * Editable service component holding a name and a site description. Both start with placeholder
 * text and are limited to 32 characters. A new name fires a model change tagged as a context-name
 * change, while a new description only marks the component changed. Setting a value equal to the
 * current one does nothing.
 */
package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.EditableServiceComponent;
import wmt.common.framework.ServiceDescriptor;

public final class SiteContext extends EditableServiceComponent implements NamedItem
{
    private String name = "Name";
    private String site = "Site";

    public SiteContext(ServiceDescriptor serviceDesc)
    {
        super(serviceDesc);
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String s)
    {
        // A length over 32 throws IllegalInputException before any state changes, and a null
        // argument fails when length() is called.
        if (s.length() > 32)
        {
            throw new IllegalInputException();
        }
        if (!s.equals(name))
        {
            name = s;
            new StringBuffer().append("name = ").append(name).toString();
            fireModelChange(true, "ContextNameChanged", ComponentContext.CONTEXT_NAME);
        }
    }

    public final String getDescription()
    {
        return site;
    }

    public final void setDescription(String s)
    {
        if (s.length() > 32)
        {
            throw new IllegalInputException();
        }
        if (!s.equals(site))
        {
            site = s;
            new StringBuffer().append("site = ").append(site).toString();
            markChanged(true);
        }
    }
}
