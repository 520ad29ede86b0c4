package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * Holds the managed properties of one Ethernet port, registered in a list that reports changes to
 * the given listener.
 */
public final class EthernetPortInfo implements SensorSettings, Configurable
{
	private final PortChannel manager;

	private ManagedBoolean linkUp;
	private ManagedBoolean autoNegotiated;
	private ManagedEnumeration duplex;
	ManagedEnumeration speed;
	private ManagedEnumeration mdix;
	private RangedLongValue rxFrameCount;
	private RangedLongValue txFrameCount;
	private RangedLongValue rxErrors;
	private RangedLongValue txCollisions;
	private ManagedEnumeration physicalType;
	private ManagedEnumeration state;

	NumericManagedObject capacity;

	private ManagedObjectList propertyList;

	/**
	 * @param manager  <code>PortChannel</code> that manages this
	 *                 <code>EthernetPortInfo</code> object.
	 * @param listener <code>ChangeListener2</code> that listens to the property list.
	 * @param fver     Feature version.
	 */
	public EthernetPortInfo(PortChannel manager,
							ChangeListener2 listener,
							VersionNumber fver)
	{
		this.manager = manager;

		// The list is created before the try, so getOptions is non-null even when building a
		// property fails.
		propertyList =
				new ManagedObjectList(listener);

		// If a constructor throws, construction fails with an IllegalArgumentException rather
		// than returning a partly built object.
		try
		{
			linkUp =
					new ManagedBoolean("Link Up",
									  Attributes2.LINK_UP, fver);

			autoNegotiated =
					new ManagedBoolean("Auto Negotiated",
									  Attributes2.AUTO_NEGOTIATED, fver);

			duplex =
					new ManagedEnumeration(EthernetDuplex.duplexProperty,
												  "Duplex",
												  Attributes2.DUPLEX, fver);

			speed =
					new ManagedEnumeration(EthernetSpeed.speedType,
												  "Speed",
												  Attributes2.SPEED, fver);

			mdix =
					new ManagedEnumeration(MdixMode.typeKey,
												  "MDIX",
												  Attributes2.MDIX, fver);

			rxFrameCount =
					new RangedLongValue("Rx Frame Count",
											   Attributes2.RX_FRAME_COUNT, fver);

			txFrameCount =
					new RangedLongValue("Tx Frame Count",
											   Attributes2.TX_FRAME_COUNT, fver);

			rxErrors =
					new RangedLongValue("Rx Errors",
											   Attributes2.RX_ERRORS, fver);

			txCollisions =
					new RangedLongValue("Tx Collisions",
											   Attributes2.TX_COLLISIONS, fver);

			physicalType =
					new ManagedEnumeration(PhysicalPortType.typeKey,
												  "Physical Type",
												  Attributes2.PHYSICAL_TYPE, fver,
												  PhysicalPortType.defaultType);

			// capacity has no attribute or version and is never added to propertyList; it is
			// reachable only through getSecondary.
			capacity =
					new NumericManagedObject("Capacity");

			state =
					new ManagedEnumeration(PortSpeed.typeKey,
												  "State",
												  Attributes2.STATE, fver);

			propertyList.add(linkUp);
			propertyList.add(autoNegotiated);
			propertyList.add(duplex);
			propertyList.add(speed);
			propertyList.add(mdix);
			propertyList.add(rxFrameCount);
			propertyList.add(txFrameCount);
			propertyList.add(rxErrors);
			propertyList.add(txCollisions);
			propertyList.add(physicalType);
			propertyList.add(state);

			// The speed refresh listener is attached only when there is a manager and it is not a
			// channel.
			if (this.manager != null && !this.manager.isChannel())
			{
				speed.addManagedObjectChangeListener(
						new SpeedCapacitySync(this));
			}
		}
		catch (UnknownEncodingException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Link is currently active.
	 *
	 * @return <code>true</code> if the link is currently
	 *         active, <code>false</code> otherwise.
	 */
	public final boolean isActive()
	{
		return linkUp.getBoolean();
	}

	/**
	 * Returns <code>true</code> if auto-negotiation enabled.
	 *
	 * @return <code>true</code> if auto-negotiation enabled,
	 *         <code>false</code> otherwise.
	 */
	public final boolean isEnabled()
	{
		return autoNegotiated.getBoolean();
	}

	/**
	 * Get the negotiated or manually selected duplex of the link
	 * for this port.
	 *
	 * @return <code>EthernetDuplex</code> value of the link.
	 */
	public final EthernetDuplex getConfig()
	{
		return (EthernetDuplex)duplex.getValue();
	}

	/**
	 * Get the negotiated or manually selected speed of the link
	 * for this port.
	 *
	 * @return <code>EthernetSpeed</code> value of the link.
	 */
	public final EthernetSpeed getState()
	{
		return (EthernetSpeed)speed.getValue();
	}

	/**
	 * Get the received frame count for this port.
	 *
	 * @return Received frame count value.
	 */
	public final long getStartTime()
	{
		return rxFrameCount.getNumber();
	}

	/**
	 * Get the transmitted frame count for this port.
	 *
	 * @return Transmitted frame count value.
	 */
	public final long getEndTime()
	{
		return txFrameCount.getNumber();
	}

	/**
	 * Get the physical port type.
	 *
	 * @return <code>PhysicalPortType</code> value of
	 *         this <code>EthernetPortInfo</code> object.
	 */
	public final PhysicalPortType getTertiary()
	{
		return (PhysicalPortType)physicalType.getValue();
	}

	/**
	 * Get the port capacity.
	 *
	 * @return <code>NumericManagedObject</code> value of
	 *         this <code>EthernetPortInfo</code> object.
	 */
	public final NumericManagedObject getSecondary()
	{
		return capacity;
	}

	/**
	 * Get the owning <code>PortChannel</code>.
	 *
	 * @return <code>PortChannel</code> value of the this
	 *         <code>EthernetPortInfo</code> object.
	 */
	public final PortChannel getPrimary()
	{
		return manager;
	}

	/**
	 * Get the options list for this feature.
	 *
	 * @return <code>ManagedObjectList</code> value of
	 *         this <code>EthernetPortInfo</code> object.
	 */
	public final ManagedObjectList getOptions()
	{
		return propertyList;
	}
}
