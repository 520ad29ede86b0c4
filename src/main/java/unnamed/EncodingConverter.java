/*
 * Maps a SoftwareLoadState to the RectangleKey for its encoding, through
 * RectangleKey.fromEncoding.
 */
package unnamed;

import unnamed.RectangleKey;

final class EncodingConverter implements
		ObjectMapper
{
	public final Object create(final Object oIn)
	{
		SoftwareLoadState fileInfoLocal = (SoftwareLoadState) oIn;
		return RectangleKey.fromEncoding(fileInfoLocal
				.getEncoding());
	}
	
	EncodingConverter()
	{
	}	
}
