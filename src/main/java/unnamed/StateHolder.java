/*
 * Service exposing a license snapshot, lower and upper release files, and a range setter.
 */
package unnamed;

public interface StateHolder extends wmt.common.framework.ServiceInterface
{
	public LicenseInfo getSnapshot();
	public ReleaseFile getLower();
	public ReleaseFile getUpper();
	public void setRange(ReleaseFile range);
}
