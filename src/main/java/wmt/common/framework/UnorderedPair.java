/*
 * Holds two PortEnd values in a HashSet, so equals and hashCode ignore order and (a, b) equals (b,
 * a). Equal ends collapse into one element, so a pair (a, a) holds a single item and differs from
 * any pair of two distinct ends.
 */
package wmt.common.framework;

import java.util.HashSet;
import java.util.Set;

final class UnorderedPair 
{
   public UnorderedPair(PortEnd first, PortEnd second)
   {
      items.add(first);
      items.add(second);
   }

   public final boolean equals(Object obj) 
   {
      if(this == obj)
         return true;
      if(!(obj instanceof UnorderedPair))
         return false;
      else 
      {
         UnorderedPair other = (UnorderedPair)obj;
         if(items != null ? !items.equals(other.items) : other.items != null)
            return false;
         else
            return true;
      }
   }

   public final int hashCode() 
   {
      if(items != null) {
         return items.hashCode();
      } else {
         return 0;
      }
   }

   private final Set items = new HashSet();
}
