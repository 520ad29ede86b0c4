/*
 * Callback that invalidates its target each time it runs.
 */
package unnamed;

final class Completer implements Callback {

  private Invalidatable target;

  Completer(Invalidatable target) {
    this.target = target;
  }

  public void run() {
    target.invalidate();
  }

}
