package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * Service that returns buffer contents as ints or bytes, taking the attribute's definition.
 */
public interface BufferReader extends ServiceInterface {
	
	public int[] readInts(ColumnInfo column);
	
	public byte[] readBytes(ColumnInfo column);
}
