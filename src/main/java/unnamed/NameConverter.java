/*
 * Maps a LicenseInfo to its name; the panel passed to the constructor is not kept.
 */
package unnamed;

final class NameConverter implements
		ObjectMapper
{
	NameConverter(final LicenseCertificatePanel licenseCertificatePanelIn)
	{
	}
	
	public final Object create(final Object lInfoIn)
	{
		LicenseInfo iSpLicenseInfoRemote = (LicenseInfo) lInfoIn;
		return iSpLicenseInfoRemote
				.getName();
	}
}
