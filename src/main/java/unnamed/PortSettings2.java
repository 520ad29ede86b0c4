/*
 * Mutable value object for one port's settings, with validated setters, value equality and a
 * field-by-field clone. equals and hashCode cover the same six fields, so equal settings hash
 * alike.
 */
package unnamed;

import wmt.common.framework.LineCode;
import wmt.common.framework.ImpedanceType;

public final class PortSettings2 implements Cloneable
{
   private int portIndex = 0;
   private String name = "";
   
   private boolean enabled = false;
   private ImpedanceType encoding = ImpedanceType.DEFAULT;
   private long timestamp = 0;
   private LineCode flow = LineCode.DEFAULT;

   public final void setPortIndex(int portIndex)
   {
      this.portIndex = portIndex;
   }

   public final int getPortIndex()
   {
      return portIndex;
   }

   public final String getName()
   {
      return name;
   }

   public final void setName(String name)
   {
      // Up to 128 characters are accepted and 129 throws; a null name throws NullPointerException
      // at length().
      if (name.length() > 128)
         throw new IllegalInputException(); 
      this.name = name;
   }

   public final boolean isEnabled()
   {
      return enabled;
   }

   public final void setEnabled(boolean enabled)
   {
      this.enabled = enabled;
   }

   public final ImpedanceType getEncoding()
   {
      return encoding;
   }

   public final void setEncoding(ImpedanceType encoding)
   {
      if (encoding == null)
         throw new NullPointerException();
      this.encoding = encoding;
   }

   public final long getTimestamp()
   {
      return timestamp;
   }

   public final void setTimestamp(long timestamp)
   {
      this.timestamp = timestamp;
   }

   public final LineCode getFlow()
   {
      return flow;
   }

   public final void setFlow(LineCode mode)
   {
      if (mode == null)
         throw new NullPointerException();
      flow = mode;
   }

   public final boolean equals(Object o)
   {
      // The type check comes first, so a null argument returns false.
      if (o instanceof PortSettings2 == false)
         return false;

      if (this == o)
         return true;

      PortSettings2 other = (PortSettings2)o;
      
      return other.enabled == enabled && other.flow.equals(flow)
            && other.portIndex == portIndex && other.encoding.equals(encoding)
            && other.timestamp == timestamp && other.name.equals(name);
   }

   public final int hashCode()
   {
      int h = portIndex;
      h = 31 * h + name.hashCode();
      // 1231 and 1237 are the values Boolean.hashCode uses; the next line folds the long the way
      // Long.hashCode does.
      h = 31 * h + (enabled ? 1231 : 1237);
      h = 31 * h + encoding.hashCode();
      h = 31 * h + (int)(timestamp ^ (timestamp >>> 32));
      h = 31 * h + flow.hashCode();
      return h;
   }

   public final Object clone()
   {
      // Built with new rather than super.clone; name, encoding and flow go through their setters,
      // whose checks the source already satisfies, and the other fields are copied directly.
      PortSettings2 copy = new PortSettings2();
      copy.portIndex = portIndex;
      copy.setName(name);
      copy.enabled = enabled;
      copy.setEncoding(encoding);
      copy.timestamp = timestamp;
      copy.setFlow(this.flow);
      return copy;
   }
}
