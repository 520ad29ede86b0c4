/*
 * Service contract whose reportLoadFailure returns an SdhMode and whose setModel takes one.
 */
package unnamed;

public interface SdhModeHolder
    extends wmt.common.framework.ServiceInterface
{
    public wmt.common.framework.SdhMode reportLoadFailure();
    public void setModel(wmt.common.framework.SdhMode mode);
}
