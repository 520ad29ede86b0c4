/*
 * Pushes one alarm state to the left, main and right headers each time it runs, so all three show
 * the same state.
 */
package unnamed;

import wmt.common.framework.AlarmState;

final class CompositeRefreshTask
	implements Callback
{
	private Accessor _dataReady;

	private DescribedPanel _leftHeader;
	private DescribedPanel _mainHeader;
	private DescribedPanel _rightHeader;
	CompositeRefreshTask(TransmitPanel panel,
						 Accessor dataReady,

						 DescribedPanel leftHeader,
						 DescribedPanel mainHeader,
						 DescribedPanel rightHeader)
	{
		_dataReady = dataReady;

		_leftHeader = leftHeader;
		_mainHeader = mainHeader;
		_rightHeader = rightHeader;
	}

	public final void run()
	{
		// Until the accessor has a value NO_DATA is shown; otherwise the value is cast to
		// AlarmState, so the accessor must hold that type.
		AlarmState state = (_dataReady.hasValue())
				   ? (AlarmState)_dataReady.getValue()
				   : AlarmState.NO_DATA;

		_leftHeader.setState(state);
		_mainHeader.setState(state);
		_rightHeader.setState(state);
	}
}
