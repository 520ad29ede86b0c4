/*
 * Sets the panel's tooltip from the switching weight, clearing it when the weight is absent or
 * zero.
 */
package unnamed;

final class SwitchWeightTooltipUpdater implements Callback {
  private ComponentPanel owner;
  SwitchWeightTooltipUpdater(ComponentPanel cpnl) {
    this.owner = cpnl;
  }

  public final void run() {
    Accessor a_weight = owner.owner.getThird();
    if (a_weight.hasValue()) {
      int weight = ((DecimalValue)a_weight.getValue()).intValue();
      if (weight != 0) {
        owner.container.setToolTipText(
            "switching weight " + weight + " (approximately " + Math.round(weight * 100 / 16.0f) + "%)");
      } else {
        owner.container.setToolTipText(null);
      }
    } else {
      owner.container.setToolTipText(null);
    }
  }
}
