package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * Service that returns buffer contents as ints or bytes, taking a StatusCode.
 */
public interface BufferReader extends ServiceInterface {
	
	public int[] readInts(StatusCode statusCode);
	
	public byte[] readBytes(StatusCode statusCode);
}
