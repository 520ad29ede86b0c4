/*
 * Builds the HTML text for BridgeStatusPanel from five accessors and shows or hides that panel as
 * a side effect. A false enabled flag hides it and returns the disabled string; otherwise it shows
 * the panel and writes a sentence with the root bridge marker, the local bridge MAC, the topology
 * change count and, when changes occurred, the time since the last one.
 */
package portal.diagnostics.ethernet;

import unnamed.Accessor;
import unnamed.DecimalValue;
import unnamed.Evaluator;
import unnamed.Localizer;

final class TopologyTextProvider implements Evaluator
{
   private BridgeStatusPanel owner;


   TopologyTextProvider(BridgeStatusPanel g)
   {
      owner = g;
   }

   public final Object evaluate(Accessor[] args)
   {
      // Hide the panel when the feature is disabled
      boolean enabled = ((Boolean) args[0].getValue()).booleanValue();
      if (!enabled)
      {
         owner.panel.setVisible(false);
         return Localizer.getString("RWPR_DISABLE");
      }

      owner.panel.setVisible(true);

      // get data to display
      String macStr = (String) args[1].getValue();
      // Each argument is cast to its expected type, so an accessor holding anything else throws
      // ClassCastException.
      boolean isRootBridge = ((Boolean) args[2].getValue()).booleanValue();
      String upTimeString = (String) args[3].getValue();
      DecimalValue changes = (DecimalValue) args[4].getValue();

      // Construct the display text
      StringBuffer sb = new StringBuffer();

      // The html wrapper lets a Swing label render the bold root bridge marker.
      sb.append("<html>");

      // Determine if Root Bridge
      if (isRootBridge)
      {
         sb.append("<b>" + Localizer.getString("RWPR_ROOT_BRIDGE") + "</b> ");
      }

      // Local bridge
      sb.append(Localizer.getString("RWPR_LOCAL_BRG"));
      sb.append(macStr);
      sb.append(". ");

      // Topology change count
      sb.append(Localizer.getString("COMMON_THERE"));
      sb.append(" ");
      // Only a count of exactly 1 takes COMMON_HAS; 0 or 2 take COMMON_HAVE.
      sb.append((changes.intValue() == 1) ? Localizer.getString("COMMON_HAS") : Localizer.getString("COMMON_HAVE"));
      sb.append(" ");
      sb.append(Localizer.getString("COMMON_BEEN"));
      sb.append(" ");
      // The DecimalValue is appended through its toString.
      sb.append(changes);
      sb.append(" ");
      sb.append(Localizer.getString("RWPR_TOPOLOGY"));

      // Time since the last change
      if (changes.intValue() > 0)
      {
         // Skipped when the count is 0 or less, so no elapsed time appears without a change.
         sb.append(" " + Localizer.getString("RWPR_LAST") + " " + upTimeString + " " + Localizer.getString("RWPR_AGO"));
      }

      sb.append("</html>");

      return sb.toString();
   }
}
