/*
 * A service interface that exposes a component to render and its label text.
 */
package unnamed;

import java.awt.Component;

public interface TitledComponent extends wmt.common.framework.ServiceInterface {

  public Component getRenderComponent();

  public String getLabelText();
}
