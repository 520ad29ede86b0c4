/*
 * Supplies table rows for a bridge port panel, returning the channels that the owner's port
 * settings hold for the given id.
 */
package unnamed;

final class BridgePortRowProvider implements RowRangeSource {
  BridgePortRowProvider(BridgePortPanel owner) {
    this.owner = owner;
  }

  public final Object[] getRows(int mode, int id) {
    assert 4 == mode;
    return owner.portSettings.getChannels(id);

  }

  private BridgePortPanel owner;
}
