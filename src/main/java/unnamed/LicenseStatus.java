/*
 * Defines three fixed licence states, each a labelled icon component with a short label, an icon
 * and a description. createChildren returns all three states in a fixed order.
 */
package unnamed;

public final class LicenseStatus extends wmt.common.framework.LabeledIconComponent
{

    /**
     * Private, so the three constants below are the only instances.
     */
    private LicenseStatus(String paramString, wmt.common.gui.utilities.Icons paramIcon, String paramString2)
    {
        super(paramString, paramIcon, paramString2);
    }

    protected final wmt.common.framework.Alarm[] createChildren()
    {
        return (new wmt.common.framework.Alarm[] { YES, NO, SPARE });
    }

    public static final LicenseStatus YES = new LicenseStatus("Yes", wmt.common.gui.utilities.Icons.YES_ICON, "Licensed");
    
    public static final LicenseStatus NO = new LicenseStatus("No", wmt.common.gui.utilities.Icons.NO_ICON, "Not licensed");
    
    public static final LicenseStatus SPARE = new LicenseStatus("-", wmt.common.gui.utilities.Icons.DASH_ICON, "Spare license");

}
