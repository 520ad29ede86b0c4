package wmt.common.framework;

import javax.swing.Icon;

/**
 * Presentable item with label, icon and description, comparable for ordering.
 */
public interface LabeledItem 
    extends Comparable, Presentable, Categorized 
{
   /** 
    * Returns the preferred value for labels.
    */
   String getLabel();

   /** 
    * Returns the icon of the item.
    */
   Icon getIcon();

   /** 
    * Returns a description of the item.
    */
   String getDescription();
}
