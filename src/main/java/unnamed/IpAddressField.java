package unnamed;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.Document;

/**
 * UI for accepting dotted-decimal representation of IP addresses.
 */
public class IpAddressField extends JTextField
{
    final AddressCondition owner;
    RemoteService address = null;

    //~--- constructors ------------------------------------------------------

    /**
     * Constructor.
     *
     * @param owner The condition that decides whether an address is accepted.
     */
    public IpAddressField(final AddressCondition owner)
    {
        super();
        this.owner = owner;

        // The field starts with the broadcast form as text while no address is set.
        this.setText("255.255.255.255");
        this.setMargin(new Insets(0, 1, 0, 3));

        this.setColumns(9);
        this.applyValidState(true);

        // The minimum is pinned to the preferred width of nine columns, so layouts cannot squeeze
        // the field narrower.
        this.setMinimumSize(this.getPreferredSize());

        // Map the '.' key (plain or with shift) to the dot action
        final InputMap map = this.getInputMap(JComponent.WHEN_FOCUSED);
        // All four strokes map to one action name, and that name must match the entry registered
        // in the action map below.
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, 0), "DotAction");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, InputEvent.SHIFT_DOWN_MASK), "DotAction");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DECIMAL, 0), "DotAction");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DECIMAL, InputEvent.SHIFT_DOWN_MASK), "DotAction");

        final ActionMap actionMap = this.getActionMap();
        actionMap.put("DotAction", new DotSegmentAction(this, "DotAction"));

        this.addFocusListener(new SegmentFocusHandler(this));

        this.getDocument().addDocumentListener(new DocumentChangeListener(this));
    }

    //~--- methods -----------------------------------------------------------

    /**
     * Gets the current address.
     *
     * @return Returns the address.
     */
    public final RemoteService getAddress()
    {
        return address;
    }

    /**
     * Sets the address to use.
     *
     * @param address The address to set.
     */
    public final void setAddress(final RemoteService address)
    {
        // Null is rejected before the text is touched, so the field keeps its previous address and
        // text.
        if (address == null)
        {
            throw new NullPointerException();
        }

        this.address = address;
        this.setText(address.toString());
    }

    /** setAddress under the name a cell renderer calls. */
    public final void setItem(final RemoteService address)
    {
        setAddress(address);
    }

    /**
     * Select the first field.
     */
    protected void selectFirstSegment()
    {
        final String text = getText();
        int end = text.indexOf('.', 0);

        if (end == -1)
        {
            end = text.length();
        }

        select(0, end);
    }

    /**
     * Called after the address has changed.
     */
    protected void onEditEnd()
    {
    }

    /**
     * Creates the default model.
     *
     * @return Returns the document to display.
     */
    protected final Document createDefaultModel()
    {
        return new FilteredDocument(this);
    }

    /**
     * Called when the field loses focus.
     */
    protected void onEditStart()
    {
    }

    /**
     * Sets the foreground color depending on whether the data contained in the
     * text field is valid.
     *
     * @param valid If <code>true</code>, set the foreground to black; else set to red.
     */
    private void applyValidState(final boolean valid)
    {
        if (valid)
        {
            setForeground(Color.black);
        }
        else
        {
            setForeground(new Color(255, 0, 0));
        }
    }

    /**
     * Validates the current text and takes it over as the address if it is accepted and new.
     *
     * @param field The field to validate.
     */
    static void validateText(final IpAddressField field)
    {
        // The text must parse as an address and then be accepted by the owner. The colour updates
        // on every call. The address and onEditEnd change only when the accepted address
        // differs, so re-entering the same value fires nothing.
        final String text = field.getText();
        boolean valid = RemoteService.isValid(text);
        if (valid)
        {
            valid = field.owner.matches(new RemoteService(text));
        }

        field.applyValidState(valid);

        if (valid)
        {
            final RemoteService parsed = RemoteService.parse(text);
            if (!parsed.equals(field.address))
            {
                field.address = parsed;
                field.onEditEnd();
            }
        }
    }

    /**
     * Counts the dots in the text, stopping at four.
     *
     * @param text The text to examine.
     *
     * @return The number of dots found.
     */
    static int countDots(final String text)
    {
        int count = 0;
        int from = 0;
        int index;
        while ((index = text.indexOf('.', from)) != -1)
        {
            count++;
            from = index + 1;
            if (count >= 4)
            {
                break;
            }
        }

        return count;
    }

    //~--- methods -----------------------------------------------------------
}
