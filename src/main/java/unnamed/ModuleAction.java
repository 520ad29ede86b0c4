package unnamed;

/**
 * What a task owner runs on its modules (TaskOwner.runAction): the first run, and the user's
 * acceptance or rejection of modules this software does not support.
 */
enum ModuleAction
{
	INITIAL, ACCEPTED, REJECTED
}
