package unnamed;

/**
 * The session a task owner works in, with the tracker of its modules' states.
 */
final class ModuleSession
{
	final ModuleTracker moduleTracker;

	ModuleSession(ModuleTracker moduleTracker)
	{
		this.moduleTracker = moduleTracker;
	}
}
