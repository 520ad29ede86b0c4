/*
 * Transfers auxiliary port settings between a terminal and an AuxPortTable in both directions. A
 * count request stores the port count in the table. handleNew then asks for eleven attributes per
 * port, and onObjectsAlt decodes each reply into the table, replacing undecodable values with
 * defaults and logging each substitution as a detail. For writing, handleNormal starts at port 1
 * and each handleUpdate moves count on by one, sending that port's table values until count passes
 * total, which is read from the table's port count at the moment handleNormal runs.
 */
package unnamed;

/**
 * Reads and writes the auxiliary port settings
 */
public final class AuxPortConfigurator
extends TerminalTransaction
{
	/**
	 * The state shared by the read and write paths: the reply handlers fill it and
	 * fillPortAttributes reads it back; the constructor rejects null.
	 */
	private final AuxPortTable port;

	private int step = 0;

	/**
	 * One-based number of the port being written; it is also the attribute instance in write
	 * requests, while the table index is count - 1.
	 */
	private int count;

	/**
	 * Number of ports to write, copied from the table by handleNormal; handleUpdate calls finish
	 * once count exceeds it.
	 */
	private int total;

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * @param name
	 *            the transaction name
	 * @param address
	 *            the address
	 * @param changeable
	 *            the changeable
	 * @param port
	 *            the port table to fill and read
	 * @tag AuxPortConfigurator.constructor
	 */
	public AuxPortConfigurator(String name, wmt.common.framework.AddressBearing address, wmt.common.framework.Changeable changeable, AuxPortTable port)
	{
		super(name, address, changeable);
		Preconditions.checkNotNull(port);
		this.port = port;
	} // of AuxPortConfigurator.constructor

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	protected final void fillRequest(Transaction request)
	{ // request the port count
		// onObjects reads the reply to this request from the first reply object.
		request.add(new IntegerValue(getReadInterface(), Attributes2.AUX_PORT_COUNT, 0));
	} // of AuxPortConfigurator.fillRequest

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	protected final void onObjects(Object[] objects)
	{ // store the port count
		IntegerValue port = (IntegerValue) objects[0];

		// This stored count becomes total in handleNormal and so bounds how many ports are
		// written.
		this.port.setPortCount(port.getValue());
	} // of AuxPortConfigurator.onObject

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	protected final void handleNew(Transaction request)
	{
		setMode(2);
		step = 0;

		// onObjectsAlt reads the replies by position in this order: 0 stop bits, 1 parity, 2 rate,
		// 3 data bits, 4 async type, 5 commissioned, 6 label, 7 port type, 8 sync clock source, 9
		// Rx phase, 10 Tx phase; inserting or moving a request shifts every later index there.
		request.add(new IntegerValue(getReadInterface(), Attributes2.AUX_PORT_STOP_BITS, 0));
		request.add(new IntegerValue(getReadInterface(), Attributes2.AUX_PORT_PARITY, 0));
		request.add(new IntegerValue(getReadInterface(), Attributes2.AUX_PORT_RATE, 0));
		request.add(new IntegerValue(getReadInterface(), Attributes2.AUX_PORT_DATA_BITS, 0));
		request.add(new IntegerValue(getReadInterface(), Attributes2.AUX_PORT_ASYNC_TYPE, 0));
		request.add(new IntegerValue(getReadInterface(), Attributes2.AUX_PORT_COMMISSIONED, 0));
		// The label is the only string attribute; onObjectsAlt casts position 6 to
		// StringAttribute, so it has to stay in that position.
		request.add(new StringAttribute(getReadInterface(), Attributes2.AUX_PORT_LABEL, 0));
		request.add(new IntegerValue(getReadInterface(), Attributes2.AUX_PORT_TYPE, 0));
		request.add(new IntegerValue(getReadInterface(), Attributes2.AUX_PORT_SYNC_CLOCK_SOURCE, 0));
		request.add(new IntegerValue(getReadInterface(), Attributes2.AUX_PORT_RX_CLOCK_PHASE, 0));
		request.add(new IntegerValue(getReadInterface(), Attributes2.AUX_PORT_TX_CLOCK_PHASE, 0));
	} // of AuxPortConfigurator.handleNew

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	protected final void onObjectsAlt(Object[] objects)
	{
		// objects are in the order requested by handleNew
		ProtocolObject parent = (ProtocolObject) objects[0];
		// The port number comes from the instance of the first reply object and is one-based, so
		// port 1 maps to table index 0.
		VersionNumber instance = parent.getInstance();
		int number = instance.getPartValue(0);
		int index = number - 1;

		try
		{
			// Positions 0 and 3 hold the stop-bits and data-bits replies, whatever the local names
			// say; parity comes from position 1.
			IntegerValue baud = (IntegerValue) objects[0];
			IntegerValue dataSize = (IntegerValue) objects[3];
			// parseParity catches its own lookup failures, so an IllegalArgumentException caught
			// here comes from getValue or setAsyncSettings.
			port.setAsyncSettings(index, baud.getValue(), dataSize.getValue(), parseParity(objects[1], number));
		}
		catch (IllegalArgumentException e)
		{
			// On failure the table's current async settings, if any, are reported as the expected
			// value; when there are none, nothing is recorded.
			RangeEntry baud = port.getAsyncSettings(index);

			if (baud != null)
			{
				addPortDetail(number, "async port settings", "Unknown", "" + baud);
			}
		}
		// Commissioned is decoded outside the try blocks, so it is stored even when the async
		// settings failed.
		port.setCommissioned(index, parseCommissioned(objects[5], number));
		StringAttribute label = (StringAttribute) objects[6];
		port.setLabel(index, label.getValue());

		try
		{
			IntegerValue rate = (IntegerValue) objects[2];
			// When the rate fails, 'Default' is logged as the expected value and nothing is stored
			// for the rate here.
			port.setPortRate(index, rate.getValue());
		}
		catch (IllegalArgumentException e)
		{
			addPortDetail(number, "port rate", "Unknown", "Default");
		}
		// An undecodable port type falls back to ASYNC, and the NMS check below can still turn
		// that into SYNC.
		ExecutionMode mode = parseExecutionMode(objects[7], number);

		// this port type is not allowed together with the NMS function
		if (port.getFunction(index).equals(NetworkType.NMS) && mode.equals(ExecutionMode.ASYNC))
		{
			// Example: when a port's table function is NMS and its reply decodes to ASYNC, it is
			// stored as SYNC, and an error naming the port and both types is added instead of a
			// detail.
			mode = ExecutionMode.SYNC;
			addError("Changed '" + "Auxiliary port " + number + "' from '" + "Port Type " + ExecutionMode.ASYNC.getName() + " to 'Port Type " + mode + "', because this port type"
			        + " is not possible with ' Function " + NetworkType.NMS.getName() + "'!");
		}
		port.setPortType(index, mode);
		// Discoverable is cleared for every port that is read, because none of the replies carries
		// it.
		port.setDiscoverable(index, false);
		port.setAsyncPortType(index, parseStyle(objects[4], number));
		port.setSyncClockSource(index, parseClockSource(objects[8], number));
		port.setRxClockPhase(index, parseEdgeType(objects[9], number, "Rx"));
		port.setTxClockPhase(index, parseEdgeType(objects[10], number, "Tx"));

	} // of AuxPortConfigurator.onObjectAlt

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Obtiene la fase de reloj del puerto
	 * @param clock
	 * @param portNum
	 * @param type
	 * @return parseEdgeType
	 * @tag AuxPortConfigurator.i.parseEdgeType
	 **/
	private EdgeType parseEdgeType(Object clock, int portNum, String type)
	{
		EdgeType result;
		IntegerValue mode = (IntegerValue) clock;

		try
		{
			// Any exception from the lookup, not only an unknown code, falls back to RISING.
			result = EdgeType.fromValue(mode.getValue());
		}
		catch (Exception e)
		{
			result = EdgeType.RISING;
			// The label is built from type, giving 'Rx clock phase' or 'Tx clock phase', followed
			// by the raw value and the substitute.
			addPortDetail(portNum, new StringBuffer().append(type).append(" clock phase").toString(), new StringBuffer().append("Unknown (").append(mode.getValue()).append(")").toString(), ""
			        + result);
		}
		return (result);

	} // of AuxPortConfigurator.i.parseEdgeType

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Obtiene la fuente de reloj síncrona del puerto
	 * @param clock
	 * @param number
	 * @return parseClockSource
	 * @tag AuxPortConfigurator.i.parseClockSource
	 **/
	private SyncClockSource parseClockSource(Object clock, int number)
	{
		SyncClockSource result;
		IntegerValue mode = (IntegerValue) clock;

		try
		{
			// Same pattern as parseEdgeType: a failed lookup stores BACKPLANE_TDM_BUS and logs the
			// raw code.
			result = SyncClockSource.fromCode(mode.getValue());
		}
		catch (Exception e)
		{
			result = SyncClockSource.BACKPLANE_TDM_BUS;
			addPortDetail(number, "sync clock source", "Unknown (" + mode.getValue() + ")", "" + result);
		}
		return (result);

	} // of AuxPortConfigurator.i.parseClockSource

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Obtiene el tipo del puerto
	 * @param mode
	 * @param number
	 * @return parseExecutionMode
	 * @tag AuxPortConfigurator.i.parseExecutionMode
	 **/
	private ExecutionMode parseExecutionMode(Object mode, int number)
	{
		ExecutionMode result;
		IntegerValue port = (IntegerValue) mode;

		try
		{
			result = ExecutionMode.fromCode(port.getValue());
		}
		catch (Exception e)
		{
			result = ExecutionMode.ASYNC;
			addPortDetail(number, "port type", "Unknown (" + port.getValue() + ")", "" + result);
		}
		return (result);

	} // of AuxPortConfigurator.i.parseExecutionMode

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Obtiene si el puerto está en servicio
	 * @param lines
	 * @param count
	 * @return parseCommissioned
	 * @tag AuxPortConfigurator.i.parseCommissioned
	 **/
	private boolean parseCommissioned(Object lines, int count)
	{
		boolean result;
		IntegerValue port = (IntegerValue) lines;
		try
		{
			result = portal.core.protocol.commander.CommanderCodec.toBoolean(port.getValue());
		}
		catch (Exception e)
		{ // treat unknown values as commissioned
			// An undecodable value counts as commissioned, so fillPortAttributes later writes that
			// port back as 1.
			result = true;
			addPortDetail(count, "port commissioned", "Unknown (" + port.getValue() + ")", "" + result);
		}
		return (result);

	} // of AuxPortConfigurator.i.parseCommissioned

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Obtiene el tipo de puerto asíncrono
	 * @param length
	 * @param count
	 * @return parseStyle
	 * @tag AuxPortConfigurator.i.parseStyle
	 **/
	private Style parseStyle(Object length, int count)
	{
		Style result;
		IntegerValue port = (IntegerValue) length;

		try
		{

			result = Style.fromCode(port.getValue());
		}
		catch (Exception e)
		{
			// A failed lookup stores Style.DEFAULT and logs the raw code.
			result = Style.DEFAULT;
			addPortDetail(count, "async port type", "Unknown (" + port.getValue() + ")", "" + result);
		}
		return (result);

	} // of AuxPortConfigurator.i.parseStyle

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Obtiene la paridad del puerto
	 * @param parity
	 * @param count
	 * @return parseParity
	 * @tag AuxPortConfigurator.i.parseParity
	 **/
	private Parity parseParity(Object parity, int count)
	{
		Parity result;
		IntegerValue port = (IntegerValue) parity;
		try
		{
			// Parity is looked up by index, not by code; a failure stores NO_PARITY.
			result = Parity.fromIndex(port.getValue());
		}
		catch (Exception e)
		{ // substitute invalid values with no parity
			result = Parity.NO_PARITY;
			addPortDetail(count, "parity", "Unknown (" + port.getValue() + ")", "" + result);
		}

		return (result);
	} // of AuxPortConfigurator.i.parseParity

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Agrega un detalle sobre un puerto
	 * @param portNum
	 * @param type
	 * @param actual
	 * @param expected
	 * @tag AuxPortConfigurator.i.addPortDetail
	 **/
	private void addPortDetail(int portNum, String type, String actual, String expected)
	{
		// Example: port 3 with type 'parity' gives the field 'Auxiliary port 3 parity', followed
		// by the raw value and the substitute.
		addDetail("Auxiliary port " + portNum + " " + type, actual, expected);
	} // of AuxPortConfigurator.i.addPortDetail

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	protected final void handleNormal(Transaction request)
	{
		// total is read from the table now, so a count stored later does not change this pass.
		total = port.getPortCount();
		count = 1;

		fillPortAttributes(request);
	} // of AuxPortConfigurator.handleNormal

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	protected final void handleUpdate(Transaction request)
	{
		// Example with total 3: handleNormal writes port 1, the next two calls write ports 2 and
		// 3, and the third call raises count to 4 and finishes without adding to the request.
		count++;
		if (count > total)
		{
			finish();
		}
		else
		{
			fillPortAttributes(request);
		}
	} // of AuxPortConfigurator.handleUpdate

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Agrega los atributos del puerto actual a la petición
	 * @param request
	 * @tag AuxPortConfigurator.i.fillPortAttributes
	 **/
	private void fillPortAttributes(Transaction request)
	{
		// count is the one-based attribute instance, while the table is indexed from zero.
		int index = count - 1;
		RangeEntry port = this.port.getAsyncSettings(index);

		if (port == null)
		{ // use defaults if the port has no async settings
			// A port without stored async settings is written with this RangeEntry, so the
			// stop-bits, parity and data-bits attributes always get a value.
			port = new RangeEntry(1, 8, Parity.NO_PARITY, 0);
		}
		IntegerValue state = new IntegerValue(getWriteInterface(), Attributes2.AUX_PORT_COMMISSIONED, count);
		// Commissioned is encoded as 1 for true and 2 for false.
		state.setValue(this.port.isCommissioned(index) ? 1 : 2);
		request.add(state);

		StringAttribute name = new StringAttribute(getWriteInterface(), Attributes2.AUX_PORT_LABEL, count);
		name.setValue(this.port.getLabel(index));
		request.add(name);

		IntegerValue type = new IntegerValue(getWriteInterface(), Attributes2.AUX_PORT_TYPE, count);
		type.setValue(this.port.getPortType(index).getEncoding());
		request.add(type);
		IntegerValue baud = new IntegerValue(getWriteInterface(), Attributes2.AUX_PORT_STOP_BITS, count);
		// From the RangeEntry, getStart supplies the stop-bits value, getData the parity and
		// getStop the data-bits value.
		baud.setValue(port.getStart());
		request.add(baud);
		IntegerValue parity = new IntegerValue(getWriteInterface(), Attributes2.AUX_PORT_PARITY, count);
		parity.setValue(port.getData().getEncoding());
		request.add(parity);

		IntegerValue baudAlt = new IntegerValue(getWriteInterface(), Attributes2.AUX_PORT_RATE, count);
		// The rate is read from the table, not from the RangeEntry, so the default settings above
		// do not cover it.
		baudAlt.setValue(this.port.getPortRate(index));
		request.add(baudAlt);
		IntegerValue dataAlt = new IntegerValue(getWriteInterface(), Attributes2.AUX_PORT_DATA_BITS, count);
		dataAlt.setValue(port.getStop());
		request.add(dataAlt);
		IntegerValue sub = new IntegerValue(getWriteInterface(), Attributes2.AUX_PORT_ASYNC_TYPE, count);
		sub.setValue(this.port.getAsyncPortType(index).getEncoding());
		request.add(sub);

		IntegerValue phase = new IntegerValue(getWriteInterface(), Attributes2.AUX_PORT_SYNC_CLOCK_SOURCE, count);
		// Each value goes to the attribute named in its constructor, whatever the local name says:
		// this one is the sync clock source, then the Rx and Tx phases.
		phase.setValue(this.port.getSyncClockSource(index).getEncoding());
		request.add(phase);
		IntegerValue source = new IntegerValue(getWriteInterface(), Attributes2.AUX_PORT_RX_CLOCK_PHASE, count);
		source.setValue(this.port.getRxClockPhase(index).getEncoding());
		request.add(source);
		IntegerValue mode = new IntegerValue(getWriteInterface(), Attributes2.AUX_PORT_TX_CLOCK_PHASE, count);
		mode.setValue(this.port.getTxClockPhase(index).getEncoding());
		request.add(mode);

	} // of AuxPortConfigurator.i.fillPortAttributes

} // of AuxPortConfigurator
