/*
 * Builds a VirtualChannel from any description and value, always giving it the DOWN icon.
 */
package portal.diagnostics.ethernet;

import unnamed.EncodedEnum;
import unnamed.UnknownValueFactory;

import wmt.common.gui.utilities.Icons;

final class VirtualChannelFactory extends UnknownValueFactory
{
   public final EncodedEnum create(String desc, int val)
   {
      return new VirtualChannel(desc, val, Icons.DOWN.getIcon());
   }
}
