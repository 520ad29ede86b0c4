/*
 * Turns a mode byte array into the worst alarm state among the fault bindings whose byte has its
 * lowest bit set, or OK when none is set.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import wmt.common.framework.AlarmState;
import wmt.common.framework.FaultBinding;

final class ModeResolver
	implements ObjectMapper
{
	private List _faultBindings;

	ModeResolver(TransmitPanel panel,
				 List faultBindings)
	{
		_faultBindings = faultBindings;
	}

	public final Object create(Object input)
	{
		byte[] modeBits = ((ByteArrayValue)input)
						  .getBytes();

		AlarmState state = AlarmState
					 .OK;

		Iterator i = _faultBindings.iterator();
		while (i.hasNext())
		{
			FaultBinding binding = (FaultBinding)i.next();

			// Each binding picks one byte by its bit index, which must lie inside the array; only
			// bit 0 of that byte counts, so a byte of 2 reads as clear.
			byte bits = modeBits[binding.getBitIndex()];
			if ((bits & 0x1) != 0)
				if (binding.getState().isWorseThan(state))
					state = binding.getState();
		}

		return state;
	}
}
