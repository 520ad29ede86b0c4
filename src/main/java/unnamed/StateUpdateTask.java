package unnamed;

final class StateUpdateTask implements Callback {

    private SelectionRequest request;
    private EthernetStatsView target;

    StateUpdateTask(EthernetStatsView target,
            SelectionRequest request) {
        this.target = target;
        this.request = request;
    }

    public final void run() {
        // Copies the request's selected and end indexes into the panel's interval model as one new
        // Interval.
        target.intervalModel.setInterval(new Interval(request.getSelectedIndex(),
                request.getEndIndex()));
    }
}
