package wmt.common.framework;

import unnamed.EncodedEnum;
import unnamed.EnumCodec;

/**
 * The kinds of channel a radio mode carries, as the capability table codes them.
 */
public final class ChannelKind extends EncodedEnum {

  public static final EnumCodec CHANNEL = new EnumCodec("channel kind", ChannelKind.class, null);

  public static final ChannelKind UNKNOWN = new ChannelKind("Unknown", 0);
  public static final ChannelKind TDM = new ChannelKind("TDM", 1);
  public static final ChannelKind ETHERNET = new ChannelKind("Ethernet", 2);

  ChannelKind(final String name, final int index) {
    super(name, index);
  }
}
