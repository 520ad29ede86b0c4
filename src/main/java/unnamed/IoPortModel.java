/*
 * Service interface pairing an OspfAreaId output and an AreaMode input, each set with a flag, plus
 * an enabled switch.
 */
package unnamed;

import wmt.common.framework.ServiceInterface;

public interface IoPortModel extends ServiceInterface {
  public OspfAreaId getFirst();
  public void setOutput(OspfAreaId state, boolean option);
  public AreaMode getSecond();
  public void setInput(AreaMode state, boolean option);
  public boolean isEnabled();
  public void setEnabled(boolean value, boolean clear);
}
