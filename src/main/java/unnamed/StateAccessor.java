/*
 * Interface that sets an OspfAreaId and an AreaMode together and reads each one separately.
 */
package unnamed;

public interface StateAccessor {
	void setBoth(OspfAreaId areaidentifier, AreaMode areamode);

	OspfAreaId getFirst();

	AreaMode getSecond();
}
