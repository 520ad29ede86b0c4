/*
 * Pairs a label with a length-limited text field for one column and ties the field to an operand.
 * The constructor links the label to the field and installs the change callback and input
 * listener. setOperand must then be called to bind the operand to the field through the binder,
 * with that callback, and to register the row in EditorBindings.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

public final class LabeledEditorRow implements ComponentSource2 {
  private final Binder2 binder;
  Accessor operand;

  public LabeledEditorRow(ColumnInfo column, String label) {
    this.binder = new Binder2();
    this.valueComponent = new LimitedTextField();
    this.labelComponent = new AnimatedIconLabel();
    // This check runs only when assertions are enabled for this class, and it requires the
    // column's type to be 20 or 4.
    if (!assertionsDisabled && column.getType() != 20 && column.getType() != 4) {
      throw new AssertionError();
    }
    labelComponent.setText(label);
    // The field accepts at most as many characters as the column's width.
    valueComponent.setMaxLength(column.getWidth());
    labelComponent.setLabelFor(valueComponent);
    this.changeHandler = new EditorChangeCallback(this);
    this.valueComponent.addInputListener(new EditorInputListener(this));
  }

  final LimitedTextField valueComponent;
  private Callback changeHandler;
  private final AnimatedIconLabel labelComponent;

  public final void setOperand(Accessor operand) {
    this.operand = operand;
    binder.bind(operand, valueComponent, changeHandler);
    EditorBindings.register(this, operand);
  }

  public final JLabel getLabel() {
    return this.labelComponent;
  }

  public final JComponent getComponent() {
    return this.valueComponent;
  }

  private static boolean assertionsDisabled;

  static {
    Class cls = LabeledEditorRow.ownerClass;
    if (cls == null) {
      cls = new LabeledEditorRow[0].getClass().getComponentType();
      ownerClass = cls;
    }
    // Records whether assertions are off for this class; the constructor's type check reads this
    // flag.
    assertionsDisabled = !cls.desiredAssertionStatus();
  }

  private static Class ownerClass;
}
