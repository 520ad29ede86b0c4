/*
 * Describes a physical unit by type, description and location, with loadability and several
 * accessor-backed properties; it is Comparable and a Marker.
 */
package wmt.common.framework;

import unnamed.Accessor;
import unnamed.Marker;
import unnamed.ValueHolder7;

public interface PhysicalComponent extends Comparable, Marker {

	ComponentType getType();

	String getDescription();

	PhysicalLocation getPhysicalLocation();

	boolean isLoadable();

	ValueHolder7 getDisableForRemovalDiagnositic();

	Accessor getRequiredOdus();
	Accessor getIsProtected();

}
