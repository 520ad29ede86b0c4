/*
 * A service interface that reads and writes a name for a given ComponentContext.
 */
package wmt.common.framework;

public interface NameResolver extends ServiceInterface
{
  String getName(final ComponentContext context);
  
  void setName(final ComponentContext context, final String name);
}
