package portal.diagnostics.ethernet;

import javax.swing.Icon;

import unnamed.EncodedEnum;
import unnamed.EnumCodec;

import wmt.common.gui.utilities.Icons;

/**
 * Enumerated states of a virtual channel.
 */
public final class VirtualChannel extends EncodedEnum
{
   /**
    * Codec for the virtual channel states.
    */
   public static final EnumCodec channelProperty;

   /**
    * The -1 state is the only one kept in a field.
    */
   public static final VirtualChannel unusedChannel;


   static
   {
      // The factory passed here builds channels for values with no defined state, using the down
      // icon.
      channelProperty = new EnumCodec("virtual channel", VirtualChannel.class,
                                                                 new VirtualChannelFactory());

      // Down (0) and Up (1) are constructed here without being stored in a field.
      new VirtualChannel("Down", 0, Icons.DOWN.getIcon());

      new VirtualChannel("Up", 1, Icons.UP.getIcon());

      unusedChannel = new VirtualChannel("Unused", -1, Icons.UNUSED.getIcon());
   }


   /***************************************************************************
    * Creates a virtual channel state.
    *
    * @param  desc     String containing the description of this enumerated type.
    * @param  val      Integer value of desc.
    * @param  newIcon  Icon shown for this state.
    **************************************************************************/
   VirtualChannel(String desc, int val, Icon newIcon)
   {
      super(desc, val, newIcon);
   }

}
