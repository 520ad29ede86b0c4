/*
 * Immutable key pairing a required component kind with an optional color key. Equality and hashing
 * cover both parts, and two null extras count as equal.
 */
package unnamed;

public final class ModelIdentifier
{
  private final ComponentKind model;
  private final ColorKey extra;

  public ModelIdentifier(ComponentKind componenttype, ColorKey colorkey)
  {
    // Only the kind is null-checked; a null color key is allowed and is handled in equals,
    // hashCode and toString.
    Preconditions.checkNoNulls(componenttype);
    model = componenttype;
    extra = colorkey;
  }

  public final ComponentKind getModel()
  {
    return model;
  }

  public final ColorKey getExtra()
  {
    return extra;
  }

  public final boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    boolean notIdentifier = !(obj instanceof ModelIdentifier);
    if (notIdentifier)
      return false;
    ModelIdentifier other = (ModelIdentifier)obj;
    boolean modelDiffers = !model.equals(other.model);
    if (modelDiffers)
      return false;
    boolean extraDiffers = extra != null ? !extra.equals(other.extra) : other.extra != null;
    if (extraDiffers)
      return false;
    else
      return true;
  }

  public final int hashCode()
  {
    // A null extra adds 0, so such a key hashes as the kind's hash times 29.
    return model.hashCode() * 29 + (extra != null ? extra.hashCode() : 0);
    
  }

  public final String toString()
  {
    return new StringBuffer().append("ModelIdentifier[").append(model).append(".").append(extra).append("]").toString();
  }
}
