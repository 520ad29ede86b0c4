/*
 * Runs as a terminal transaction that reads the Ethernet max packet size and writes it to two
 * channels. On new or delete, it queues a read of the value. Each returned object records that
 * channel's size, falling back to the selector's count when the value is unavailable or
 * unreadable. When channel 2 arrives, it selects channel 1's size in the selector and finishes. On
 * the normal path, it fills both channels with the selector's count, writes channel 1, writes
 * channel 2 on the next update, and then finishes.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

/**
 * A task to apply Ethernet Max Packet Size settings.
 */
public final class EthernetMaxPacketSizeSetting extends TerminalTransaction {
  /**
   * Index 0 holds channel 1 and index 1 holds channel 2, so a channel maps to index channel - 1.
   */
  private int[] channelMaxPacketSizes = new int[2];
  /**
   * step is the 1-based channel currently being written, and maxStep is the last channel.
   */
  private int counter, step, maxStep;
  private ItemSelector sizeProvider = null;
  
  public EthernetMaxPacketSizeSetting(String name, 
                                      AddressBearing oid,
                                      Changeable root, 
                                      ItemSelector maxSizeAdapter) {
    super(name, oid, root);
    if (maxSizeAdapter == null) throw new NullPointerException();
    sizeProvider = maxSizeAdapter;
  }
  
  protected final void handleNew(Transaction source) {
    setMode(2);
    counter = 0;
    sendCurrentRequest(source);
  }

  /**
   * Sends a get of the port's current value.
   */
  protected final void handleDelete(Transaction source) {
     sendCurrentRequest(source);
  }

  /**
   * Sends a get of the port's current value.
   */
  private void sendCurrentRequest(Transaction source) {
    // The last argument is 0 here, whereas writes pass the channel number.
    source.addEntry(new IntegerValue(getReadInterface(), 
        Attributes2.ETHERNET_MAX_PACKET_SIZE, 0));
  }

  /**
   * Sends a set of each channel's desired value.
   */
  protected final void handleNormal(Transaction source) {
    // Example: with a count of 1518, both entries become 1518 and step 1 writes channel 1.
    maxStep = 2;
    step = 1;
    int maxSize = sizeProvider.getCount();
    for (int i = 0; i < 2; i++)
      channelMaxPacketSizes[i] = maxSize;
    sendChannelValue(source);
  }

  protected final void handleUpdate(Transaction source) {
    // Step 2 sends channel 2; step 3 exceeds maxStep 2 and finishes the task.
    step++;
    if (step > maxStep) {
      finish();
    } else {
      sendChannelValue(source);
    }
  }

  private void sendChannelValue(Transaction source) {
    IntegerValue req = new IntegerValue(getWriteInterface(), 
                                       Attributes2.ETHERNET_MAX_PACKET_SIZE, 
                                       step);
    // step - 1 converts the channel number to the array index.
    req.setIntValue(channelMaxPacketSizes[step - 1]);
    source.addEntry(req);
  }

  /**
   * Stores each channel's read value, or the default where it is not available.
   */
  protected final void onObjectsAlt(Object[] os) {
    ProtocolObject obj = (ProtocolObject)os[0];
    VersionNumber index = obj.getInstance();
    // The instance's first part is the channel, so channel 2 is stored at index 1.
    int channel = index.getPartValue(0);
    int bindex = channel - 1;
    IntegerValue intValue = (IntegerValue)os[0];
    // Any exception while reading the int also falls back to the selector's count.
    try {
      int value = intValue.getValue();
      if (!sizeProvider.isAvailable(value)) {
        fallbackToDefault(channel, intValue, bindex);
      } else {
        channelMaxPacketSizes[bindex] = value;
      }
    } catch (Exception e) {
      // Failed to get an int value.
      fallbackToDefault(channel, intValue, bindex);
    }
    // Channel 2 is treated as the last reply, so only then is the selector updated and the task
    // finished.
    if (channel == 2) {
      try {
        // Only channel 1's size is selected; if the selector rejects it, a detail records that
        // size against the count.
        sizeProvider.select(channelMaxPacketSizes[0]);
      } catch (IllegalArgumentException iae) {
        addDetail("Ethernet Channels Max Packet Size",
                  String.valueOf(channelMaxPacketSizes[0]),
                  String.valueOf(sizeProvider.getCount()));
      }
      finish();
    }
  }

  private void fallbackToDefault(int channel, IntegerValue intValue, int bindex) {
    int defaultSize = sizeProvider.getCount();
    // The detail names the channel and lists the value read beside the default that replaces it.
    addDetail("Ethernet Channel " + channel + " Max Packet Size",
              new Integer(intValue.getValue()).toString(),
              String.valueOf(defaultSize));
    channelMaxPacketSizes[bindex] = defaultSize;        
  }
}
