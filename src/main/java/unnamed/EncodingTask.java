/*
 * A transaction that reads and then writes an OSPF area id and authentication type through the
 * given StateAccessor. The new phase queues both objects at instance 0 on the read interface. The
 * normal phase writes the accessor's area id bytes and area mode encoding at instance 1 on the
 * write interface. The update phase finishes, and onObjectsAlt decodes returned objects into the
 * accessor.
 */
package unnamed;

public final class EncodingTask extends TerminalTransaction {


  private int readInstance;
  private int writeInstance;
  private final StateAccessor handler;


  public EncodingTask(final String transactionDescription, final wmt.common.framework.AddressBearing proxy,
                      final wmt.common.framework.Changeable successResult,
                      final StateAccessor ospfAreaTransactionHandler) {
    super(transactionDescription, proxy, successResult);
    // A null handler is rejected here, so the later phases use it without checks.
    Preconditions.checkNoNulls(ospfAreaTransactionHandler);
    this.handler = ospfAreaTransactionHandler;
  }

  protected final void handleNew(final Transaction transaction) {
    setMode(2);
    this.readInstance = 0;

    final ProtocolObject areaId = new Packet(getReadInterface(), Attributes2.OSPF_AREA_ID, 0);
    transaction.addEntry(areaId);

    final ProtocolObject authType = new IntegerValue(getReadInterface(), Attributes2.OSPF_AUTH_TYPE, 0);
    transaction.addEntry(authType);
  }

  protected final void handleNormal(final Transaction transaction) {
    this.writeInstance = 1;

    final Packet areaIdValue = new Packet(getWriteInterface(), Attributes2.OSPF_AREA_ID, writeInstance);
    areaIdValue.setData(handler.getFirst().getBytes());
    transaction.addEntry(areaIdValue);

    final IntegerValue authTypeValue = new IntegerValue(getWriteInterface(), Attributes2.OSPF_AUTH_TYPE, writeInstance);
    authTypeValue.setValue(handler.getSecond().getEncoding());
    transaction.addEntry(authTypeValue);

  }

  protected final void handleUpdate(final Transaction transaction) {
    finish();
  }

  protected final void onObjectsAlt(final Object[] objs) {
    // Both values are found by attribute in the returned array. The area-id entry supplies both
    // the instance number and the data.
    ProtocolObject pv = Args.find(objs, Attributes2.OSPF_AREA_ID);
    VersionNumber currentInstance = pv.getInstance();
    int firstPartValue = currentInstance.getPartValue(0);
    pv = Args.find(objs, Attributes2.OSPF_AREA_ID);
    Packet currentAreaId = (Packet) pv;
    OspfAreaId areaId = new OspfAreaId(currentAreaId.getData());

    pv = Args.find(objs, Attributes2.OSPF_AUTH_TYPE);
    IntegerValue currentAuthType = (IntegerValue) pv;
    AreaMode areaMode = AreaMode.ofValue(currentAuthType.getValue());

    // Only a first instance part equal to 1 is accepted. Any other value throws
    // IllegalStateException before the handler is updated.
    if (firstPartValue == 1) {
      handler.setBoth(areaId, areaMode);
      finish();
    }
    else {
      throw new IllegalStateException("Instance should not be greater 1! It is " +String.valueOf(firstPartValue));
    }
  }


}
