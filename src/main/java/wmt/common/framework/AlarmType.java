/*
 * Fixed set of alarm kinds, each a labelled icon component built from a display name, an icon from
 * the shared Icons set and a longer description. The private constructor limits instances to the
 * constants declared here, so each kind exists once and can be compared by reference.
 * createChildren hands the base component a fresh array holding a subset of these constants.
 */
package wmt.common.framework;

import wmt.common.gui.utilities.Icons;

/**
 * Alarm types
 * 
 */
public final class AlarmType extends LabeledIconComponent {

    public static final AlarmType replacementRequired = new AlarmType("Replacement Required", Icons.replacementRequired, "Plug-in needs replacing");
    public static final AlarmType radioPathDown = new AlarmType("Radio path down", Icons.radioPathDown, "Radio path is down");      
	public static final AlarmType systemFailure = new AlarmType("System failure", Icons.systemFailure, "Failure in the transport system");
	public static final AlarmType systemWarning = new AlarmType("System warning", Icons.systemWarning, "Problem detected in the transport system");
	public static final AlarmType configurationProblem = new AlarmType("Configuration problem", Icons.configurationProblem, "Software configuration problem");
	public static final AlarmType diagnosticsActive = new AlarmType("Diagnostics Active", Icons.diagnosticsActive, "Diagnostic mode or test mode is active");
	public static final AlarmType plugInIncorrect = new AlarmType("Plug-in Incorrect", Icons.plugInIncorrect, "Plug-in missing, not the expected type, or not ready");
	public static final AlarmType checkingPlugIn = new AlarmType("Checking plug-in", Icons.checkingPlugIn, "Checking the plug-in (can take up to 2 minutes)");
	
	public static final AlarmType protectionCableUnplugged = new AlarmType("Protection cable unplugged", Icons.protectionCableUnplugged, "Protection cable unplugged");
	public static final AlarmType ringWrapped = new AlarmType("Ring wrapped", Icons.ringWrapped, "Ring wrapped");
	
	public static final AlarmType moduleFailure = new AlarmType("Module Failure", Icons.moduleFailure, 
	                                                            "Service is unavailable on this module. Try pressing Refresh after two minutes.");
	/**
	 * Reuses the module failure icon, so this kind differs from moduleFailure only in its name and
	 * description.
	 */
	public static final AlarmType moduleNotResponding = new AlarmType("Module not responding", Icons.moduleFailure, "The module is not responding");

    /**
     * Private, so no alarm type exists beyond the static constants above.
     */
    private AlarmType(String name, Icons icon, String description) {
        super(name, icon, description);
    }
    
	/**
	 * Each call builds a new array of seven constants in declaration order, from
	 * replacementRequired through plugInIncorrect; checkingPlugIn and the constants declared after
	 * it are not among the children.
	 */
	protected final Alarm[] createChildren() {
		return new Alarm[] {
            replacementRequired,
	        radioPathDown,
            systemFailure,
            systemWarning,
            configurationProblem,
            diagnosticsActive,
            plugInIncorrect,
        };
	}
}
