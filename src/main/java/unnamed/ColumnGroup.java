package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wmt.common.components.LineStyle;

/**
 * A labelled block of report rows: its line styles, each once and in first-seen order, and the
 * units of its three value columns (null where none is set).
 */
final class ColumnGroup {
  private final String label;
  private final List components = new ArrayList();
  private final List values = new ArrayList(Arrays.asList(new String[3]));

  ColumnGroup(String label) {
    this.label = label;
  }

  String getLabel() {
    return label;
  }

  void addComponent(LineStyle style) {
    if (!components.contains(style)) {
      components.add(style);
    }
  }

  List getComponents() {
    return components;
  }

  void setValue(int column, String unit) {
    values.set(column, unit);
  }

  List getValues() {
    return values;
  }
}
