/*
 * Runs by telling TableChooser, through notifyChanged, that its stored chooser has changed.
 */
package unnamed;

final class TableChooserCallback implements Callback {
   private TableChooser chooser;

   TableChooserCallback(TableChooser chooser) {
      this.chooser = chooser;
   }

   public final void run() {
      TableChooser.notifyChanged(this.chooser);
   }
}
