/*
 * Builds an accessor for one port of a switch item from the item's accessor, a PORT_STATUS
 * observation bound through BinaryThreshold(1, 0), and a false constant.
 */
package unnamed;

final class PortPathHolder {
	final Accessor accessor;

	public PortPathHolder(final SwitchItem switchItem, final int port) {
		this.accessor = new Field2(switchItem.accessor,
				new ParameterBinding(new ObservableNode(switchItem.device, port,
						Attributes2.PORT_STATUS), new BinaryThreshold(1, 0)),
				ConstantValue.FALSE);
	}
}
