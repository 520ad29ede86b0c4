package unnamed;

import javax.swing.event.MouseInputAdapter;

import javax.swing.JComponent;

import wmt.common.framework.DataModel;
import wmt.common.framework.PortDirection;
import wmt.common.components.ViewComponent;

/**
 * A view part that takes one of four positions, holds a component and label, and is configured
 * from a tree node and dependency registry.
 */
public interface ComponentHost2 extends ViewComponent, Dependent
{
  /**
   * These constants alias the EdgePosition values, so either name can be passed to setPosition.
   */
  EdgePosition POSITION_TOP = EdgePosition.TOP;
  EdgePosition POSITION_BOTTOM = EdgePosition.BOTTOM;
  EdgePosition POSITION_LEFT = EdgePosition.LEFT;
  EdgePosition POSITION_RIGHT = EdgePosition.RIGHT;
  /** The size a connection cell shows before either of its ports reports one: no ports. */
  ConnectionSize EMPTY_SIZE = ConnectionSize.createTdm(wmt.common.framework.SdhMode.DEFAULT, 0);
  /** The state whose cell ConnectionCellView.setCellState draws with the active border. */
  CellState ACTIVE_STATE = CellState.ACTIVE;

  /** A host its parent places whole (a connection cell) takes no position of its own. */
  default void setPosition(EdgePosition chartPosition) {
  }
  default void setOrientation(EdgePosition stripOrientation) {
  }
  void setProperty(InputHandler key, Object value);
  void setComponent(JComponent component);
  void setDataModel(DataModel model);
  void setSelectionHandler(MouseInputAdapter handler);
  ComponentHost2 getParentPanel();
  Accessor getValueSource();
  NamedItemPanel getLayout();
  JComponent getComponent();
  JComponent getLabel();
  void configure(HierarchyNode treeNode, DependencyRegistry dependencyRegistry, PortDirection[] orientations);

  /** As a Dependent of a DependencyRegistry: the handler selects this host. */
  default void addHandler(MouseInputAdapter handler) {
    setSelectionHandler(handler);
  }

  default void removeHandler(MouseInputAdapter handler) {
    getComponent().removeMouseListener(handler);
    getComponent().removeMouseMotionListener(handler);
  }
}
