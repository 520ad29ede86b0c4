package wmt.common.framework;

/**
 * Service that reads and writes the name held for a component context.
 */
public interface NameResolver extends ServiceInterface
{
  String getName(final ComponentContext p0);
  
  void setName(final ComponentContext p0, final String p1);
}
