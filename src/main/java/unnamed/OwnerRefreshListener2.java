package unnamed;

final class OwnerRefreshListener2 implements Callback {
    private ByteSliceValue owner;

    OwnerRefreshListener2(ByteSliceValue owner) {
        this.owner = owner;
    }

    public void run() {
        owner.refresh();
    }
}
