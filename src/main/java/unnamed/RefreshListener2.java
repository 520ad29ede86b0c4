package unnamed;

/** One of the TEXT model's listeners: when run, the model reads its text from the terminal again. */
final class RefreshListener2 implements Callback {
    private final TextModel model;

    RefreshListener2(TextModel model) {
        this.model = model;
    }

    public void run() {
        model.renewServiceInformation();
    }
}
