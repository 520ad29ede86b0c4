/*
 * Service interface exposing an update hook and a pair of components.
 */
package wmt.common.components;

import javax.swing.JComponent;

public interface DualComponentView extends wmt.common.framework.ServiceInterface
{
    void update();

    JComponent getFirstComponent();
    JComponent getSecondComponent();
}
