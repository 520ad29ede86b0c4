package unnamed;

final class StateUpdateTask implements Callback {

    private ItemSource request;
    private EthernetStatsView target;

    StateUpdateTask(EthernetStatsView target,
            ItemSource request) {
        this.target = target;
        this.request = request;
    }

    public final void run() {
        // Copies the request's selected and end indexes into the panel's range as one new
        // Interval.
        target.getPanel().setRange(new Interval(request.getSelectedIndex(),
                request.getCount()));
    }
}
