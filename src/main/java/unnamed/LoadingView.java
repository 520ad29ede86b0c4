/*
 * Builds a card panel with two cards, a centred message label and the content panel, and switches
 * between them from the condition accessor. The binding set up in the constructor calls update
 * when it fires, and the constructor also calls update once itself.
 */
package unnamed;

import java.awt.CardLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Shows its content panel while a condition is TRUE; until then the loading text, or the warning
 * text when the condition cannot be read.
 */
public final class LoadingView {
    private final CardLayout cards = new CardLayout();
    private final JPanel component = new JPanel(cards);
    private final ContainerPanel contentPanel = new ContainerPanel();
    private final JLabel message = new JLabel("", SwingConstants.CENTER);
    private final Accessor condition;
    private final String loadingText;
    private final String warningText;

    public LoadingView(Accessor condition, String loadingText, String warningText) {
        this.condition = condition;
        this.loadingText = loadingText;
        this.warningText = warningText;
        component.add(message, "message");
        component.add(contentPanel, "content");
        new Binder2().bind(condition, component, new Callback() {
            public void run() {
                update();
            }
        });
        // Without this call the label would keep its empty text until the binding first fires.
        update();
    }

    void update() {
        // Only a value equal to Boolean.TRUE counts as ready; null, FALSE or any other object
        // shows the message.
        boolean ready = condition.hasOutput() && Boolean.TRUE.equals(condition.getValue());
        // The text is set even while content shows, so the label is already right when the card
        // switches back.
        message.setText(condition.isSourceInError() ? warningText : loadingText);
        cards.show(component, ready ? "content" : "message");
    }

    public ContainerPanel getContentPanel() {
        return contentPanel;
    }

    public JComponent getComponent() {
        return component;
    }
}
