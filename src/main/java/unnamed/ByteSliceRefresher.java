/*
 * Callback that, when run, makes its ByteSliceValue refresh itself.
 */
package unnamed;

final class ByteSliceRefresher implements Callback {
    private ByteSliceValue owner;

    ByteSliceRefresher(ByteSliceValue owner) {
        this.owner = owner;
    }

    public void run() {
        owner.refresh();
    }
}
