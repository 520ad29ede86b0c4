/*
 * Reads a device's commander state and commander text in one terminal transaction and hands both
 * to a text-and-flag sink. handleNew queues an integer read and then a packet read. onObjectsAlt
 * gets the replies in that same order, decodes the state to a boolean, turns the packet bytes into
 * a string, passes both to the sink and finishes the transaction.
 */
package unnamed;

public final class CommanderRequestTask extends TerminalTransaction {
	
	private final TextFlagSink sink;
	
	public CommanderRequestTask(
		final String name, 
		final wmt.common.framework.AddressBearing readInterface, 
		final wmt.common.framework.Changeable writeInterface,
		final TextFlagSink flag) {
		super(name, readInterface, writeInterface);
		Preconditions.checkNoNulls(flag);
		this.sink = flag;
	}
	
    protected final void handleNew(final Transaction request) 
    {		
    	setMode(0);
    	request.addEntry(new IntegerValue(getReadInterface(), Attributes2.COMMANDER_STATE, 0));
    	request.addEntry(new Packet(getReadInterface(), Attributes2.COMMANDER_TEXT, 0));
	}

	/**
	 * Handles the response
	 */
    protected final void onObjectsAlt(final Object[] objects) {
    	// Reply positions follow the order of addEntry calls in handleNew: index 0 is the state,
    	// index 1 the text.
    	boolean flag = checkCommander(objects[0]);
    	// Bytes are decoded with the platform default charset.
    	String text = new String(((Packet)objects[1]).getBytes());
		sink.setFlag(flag);
		sink.setText(text);
		finish();
    }

	private static boolean checkCommander(Object valueObj) {
		IntegerValue value = (IntegerValue)valueObj;
		boolean flag = false;
		try {
			flag = portal.core.protocol.commander.CommanderCodec
				.toBoolean(value.getValue());
		}
		catch(Exception e) {
			//Treated as not enabled
		}
		
		return flag;
	}
	
}
