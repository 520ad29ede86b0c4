/*
 * Immutable key made of an owner, an optional component and a validatable model, with equality and
 * hashing over all three so it can index hash-based maps. The constructor also takes a context
 * argument it does not keep.
 */
package unnamed;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ValidatableModel;

final class CompositeKey3
{
    private final ModelIdentifier owner;
    private final ConfigurableComponent identifier;
    private final ValidatableModel label;

    public CompositeKey3(Context solution,
        ModelIdentifier owner,
        ConfigurableComponent identifier,
        ValidatableModel label)
    {
        // Owner and label must be non-null, which equals, hashCode and toString rely on; a null
        // identifier is allowed.
        if((owner == null) || (label == null))
            throw new NullPointerException();
        else
        {
            this.owner= owner;
            this.identifier= identifier;
            this.label= label;
        }
    }

    public final ModelIdentifier getOwner()
    {
        return owner;
    }

    public final ConfigurableComponent getIdentifier()
    {
        return identifier;
    }

    public final ValidatableModel getLabel()
    {
        return label;
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;

        if(!(obj instanceof CompositeKey3))
            return false;

        CompositeKey3 other= (CompositeKey3) obj;

        // Two null identifiers match; one null and one set do not.
        if(((identifier != null) ?
            (!identifier.equals(other.identifier)) :
            (other.identifier != null)))

            return false;

        if(!label.equals(other.label))
            return false;

        if(!owner.equals(other.owner))
            return false;

        return true;
    }

    public final int hashCode()
    {
        int result;
        // Hash is (owner hash * 29 + identifier hash, or 0 if null) * 29 + label hash; hashes 1, 2
        // and 3 give (29 + 2) * 29 + 3 = 902.
        result= owner.hashCode() * 29;

        if(identifier != null)
            result += identifier.hashCode();

        result= (result * 29) + label.hashCode();
        return result;
    }

    public final String toString()
    {
        StringBuffer display= new StringBuffer();
        display.append("(");
        display.append(owner);
        display.append(",");

        // A missing identifier prints as "-", giving for example "(owner,-,name)".
        if(identifier != null)
            display.append(identifier.getID());
        else
            display.append("-");

        display.append(",");
        display.append(label.getName());
        display.append(")");
        return display.toString();
    }
}
