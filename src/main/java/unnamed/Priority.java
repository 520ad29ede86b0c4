/*
 * Maps each ModulationType to a Priority that carries a display name and a priority name. The
 * static block registers "High" priorities under the six _HIGH types, each named after its base
 * type. It registers empty-named ones under the two no-priority types. forLevel creates and caches
 * a "Normal" priority for any other type on its first request.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Priority{

	public static Priority forLevel(ModulationType lvl){

		Priority p;
		if((p = (Priority)registry.get(lvl)) == null){
		// For example, forLevel(ModulationType.FIRST) gets a new Normal priority named after
		// FIRST. forLevel(FIRST_HIGH) instead returns the High one registered below.
		p = new Priority(lvl, "Normal");
		registry.put(lvl, p);
		}
		return p;
	}

	public final String getName(){

		return name;
	}

	public final boolean isHigh(){

		// Only the six High priorities from the static block answer true. Every other priority is
		// named "Normal" or the empty string.
		return "High".equals(priorityName);
	}

	public final String getPriorityName(){

		return priorityName;
	}


	private Priority(ModulationType level, String PriorityName){

		name = level.getName();
		priorityName = PriorityName;
	}

	private static void register(ModulationType lvl, Priority priority){

		registry.put(lvl, priority);
	}

	private static Map registry = new HashMap();
	private final String name;
	private final String priorityName;

	static{

		register(ModulationType.FIRST_HIGH, new Priority(ModulationType.FIRST, "High"));
		register(ModulationType.SECOND_HIGH, new Priority(ModulationType.SECOND, "High"));
		register(ModulationType.THIRD_HIGH, new Priority(ModulationType.THIRD, "High"));
		register(ModulationType.FOURTH_HIGH, new Priority(ModulationType.FOURTH, "High"));
		register(ModulationType.FIFTH_HIGH, new Priority(ModulationType.FIFTH, "High"));
		register(ModulationType.SIXTH_HIGH, new Priority(ModulationType.SIXTH, "High"));
		register(ModulationType.NO_PRIORITY, new Priority(ModulationType.NO_PRIORITY, ""));
		register(ModulationType.NO_PRIORITY_ALTERNATE, new Priority(ModulationType.NO_PRIORITY_ALTERNATE, ""));
	}
}
