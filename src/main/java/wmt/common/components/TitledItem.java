/*
 * Service interface for items that supply a display title.
 */
package wmt.common.components;

public interface TitledItem extends wmt.common.framework.ServiceInterface
{
    String getTitle();
}
