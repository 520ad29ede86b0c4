/*
 * Callback that, each time it runs, makes the wrapped CachedList fire its change notification
 * through CachedList.fireChanged.
 */
package unnamed;

final class HwRefreshCallback implements Callback {
    private CachedList hw;

    HwRefreshCallback(final CachedList cachedList) {
        super();
        hw = cachedList;
    }

    public final void run() {
        CachedList.fireChanged(hw);
    }
}
