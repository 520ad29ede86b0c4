/*
 * Something that reports whether it is valid and gives a label.
 */
package unnamed;

public interface Describable3
{
  public abstract boolean isValid();
  
  public abstract String getLabel();
}
