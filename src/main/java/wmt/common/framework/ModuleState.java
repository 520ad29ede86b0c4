package wmt.common.framework;

/**
 * The state of a terminal's modules as a session's module tracker gives it for a module key: the
 * name shown as the title of the unsupported-module warning, and whether any of the modules is one
 * this software does not support. A tracker gives a new object for each new state. ACTIVE is the
 * state of modules that run with unsupported ones among them: on it the user's Proceed over the
 * warning accepts the modules, on any other state it rejects them (DeferredModeRunner).
 */
public final class ModuleState
{
	public static final ModuleState ACTIVE = new ModuleState("Active", true);

	private final String displayName;
	private final boolean unsupportedModules;

	public ModuleState(String displayName, boolean unsupportedModules)
	{
		this.displayName = displayName;
		this.unsupportedModules = unsupportedModules;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public boolean hasUnsupportedModules()
	{
		return unsupportedModules;
	}
}
