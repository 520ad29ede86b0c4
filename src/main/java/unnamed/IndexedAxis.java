/*
 * Chart axes with unit 0.0 whose initial applyState runs while no plots exist, so it only
 * recomputes the empty range.
 */
package unnamed;

public final class IndexedAxis extends ChartAxes {

 public IndexedAxis(int idx){
    super(0.0);
    applyState(new IndexedSetting(idx));
  }
}
