package unnamed;

/** One of the TEXT model's listeners: when run, the model reads its text from the terminal again. */
final class TextModelRenewer implements Callback {
    private final TextModel model;

    TextModelRenewer(TextModel model) {
        this.model = model;
    }

    public void run() {
        model.renewServiceInformation();
    }
}
