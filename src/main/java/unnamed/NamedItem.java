/*
 * A service interface for an item whose name and description can be read and set.
 */
package unnamed;

import wmt.common.framework.ServiceInterface;

public interface NamedItem
    extends ServiceInterface
{

    String getDescription();

    String getName();

    void setDescription(String s);

    void setName(String s);
}
