package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.Popup;
import javax.swing.PopupFactory;

import wmt.common.gui.utilities.GridConstraints;

/**
 * Encapsulates the widgetry for a search-driven drop-down control. The control 
 * collapses and expands a list of items on which users can search. 
 *
 */
public final class SearchComboBox extends JComponent
{

    private final ListenerList searchModel = new ListenerList();
    final JTextField displayField = new JTextField();
    private final JButton dropdownButton = new JButton(">");
    /**
     * handleKey and togglePopup branch on this flag, so it must change together with popup.
     */
    boolean popupOpen = false;
    final JTextField searchField = new JTextField();
    private Popup popup;
    final JPanel popupPanel;
    SelectableList dataSource;
    private final JLabel statusLabel = new JLabel();
    final JList itemList = new JList();

    /**
     * Constructor.
     */
    public SearchComboBox()
    {
        this.addFocusListener(new FocusRequestListener(this));
        displayField.addFocusListener(new FocusLossHandler(this));

        displayField.setColumns(18);
        // The display field is read-only; key presses reach the search only through its key
        // listener.
        displayField.setEditable(false);
        displayField.addKeyListener(new KeyPressHandler(this));
        displayField.addMouseListener(new MousePressHandler(this));
        displayField.addFocusListener(new FocusColorHandler(this));

        dropdownButton.setMargin(new Insets(0, 2, 0, 2));
        // The button is not focusable, so clicking it leaves keyboard focus where it was.
        dropdownButton.setFocusable(false);
        dropdownButton.addActionListener(new PanelActionListener(this));

        this.setLayout(new BorderLayout());
        this.add(displayField, BorderLayout.CENTER);
        this.add(dropdownButton, BorderLayout.EAST);

        // The search field is read-only; its text changes only through setSearchText, built from
        // keys that handleKey passes on.
        searchField.setEditable(false);
        searchField.addFocusListener(new FocusLossHandler(this));
        searchField.addKeyListener(new EditKeyHandler(this));

        final JPanel northOfSearchField = new JPanel(new ColumnLayout());
        northOfSearchField.add(new JLabel("Search:"), new GridConstraints(0, 0).anchorWest().build());
        northOfSearchField.add(searchField,
                new GridConstraints(1, 0).insets(new Insets(0, 2, 1, 0)).grow().build());

        popupPanel = new JPanel(new BorderLayout());
        popupPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(Color.GRAY), BorderFactory.createEmptyBorder(2, 2, 1, 1)));

        popupPanel.add(northOfSearchField, BorderLayout.NORTH);

        this.itemList.addFocusListener(new FocusLossHandler(this));
        this.itemList.addMouseListener(new DoubleClickHandler(this));
        this.itemList.addKeyListener(new SaveKeyHandler(this));

        final JScrollPane itemScrollPane = new JScrollPane(itemList);
        // There is no horizontal scrollbar, so long items are clipped at the popup width.
        itemScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        popupPanel.add(itemScrollPane, BorderLayout.CENTER);
        popupPanel.add(statusLabel, BorderLayout.SOUTH);
    }

    /**
     * Sets the data source model to use for this widget.
     *
     * @param model The {@link SelectableList} that is the data source.
     */
    public final void setDataSource(final SelectableList model)
    {
        // A null model trips the assertion when assertions are on and is otherwise ignored,
        // leaving the previous source in place.
        if (model == null)
        {
            assert false;

            return;
        }

        this.dataSource = model;

        itemList.setModel(this.dataSource.getListModel());
        itemList.setSelectionModel(this.dataSource.getSelectionModel());
        this.dataSource.addChangeListener(new DataSourceListener(this));

        // A null selection leaves the display text unchanged.
        setDisplayText(this.dataSource.getSelected());
    }

    /**
     * Sets the text to be displayed if the text is not null.
     *
     * @param text The text to display.
     */
    private void setDisplayText(final Object text)
    {
        if (text != null)
        {
            displayField.setText(text.toString());
            displayField.setCaretPosition(0);
        }
    }

    /**
     * Scroll to selected item.
     */
    final void scrollToSelected()
    {
        // With no selection the index is -1 and the list does not scroll.
        itemList.ensureIndexIsVisible(itemList.getSelectedIndex());
    }

    /**
     * Notifies the data model that the current item has been selected.
     */
    final void commitSelection()
    {
        // The data source takes the selection before the popup closes, and listeners are notified
        // only after it is gone.
        dataSource.refresh();
        hidePopup();
        searchModel.fire(new ActionEventNotifier(this));
    }

    /**
     * Shows the pop-up.
     */
    final void showPopup()
    {
        final Point position = this.getLocationOnScreen();
        // The popup matches the control's width, is 180 pixels tall and sits one pixel below the
        // control. getLocationOnScreen requires the control to be showing on screen.
        popupPanel.setPreferredSize(new Dimension(this.getWidth(), 180));
        popup = PopupFactory.getSharedInstance().getPopup(
                this,
                popupPanel,
                position.x,
                position.y + this.getHeight() + 1);

        popupOpen = true;
        popup.show();

        // Scroll the list to the selected item.
        final int index = itemList.getSelectedIndex();
        final Rectangle cellBounds = itemList.getCellBounds(index, index);
        if (cellBounds != null)
        {
            itemList.scrollRectToVisible(cellBounds);
        }

        // Focus moves to the search field so its key handler receives the following keys.
        searchField.requestFocusInWindow();
    }

    /**
     * Hides the popup window.
     */
    final void hidePopup()
    {
        // This returns early when no popup is showing, so it may be called more than once.
        if (popup == null)
        {
            return;
        }

        popup.hide();
        popup = null;
        popupOpen = false;
        // Focus returns to the display field, whose key listener handles the next key press.
        displayField.requestFocus();
    }

    /**
     * Append a character to the filter text.
     *
     * @param keyChar The character to append.
     */
    private void appendChar(final char keyChar)
    {
        // Callers filter with isValidChar first; the assertion restates that.
        assert isValidChar(keyChar) : keyChar;

        setSearchText(searchField.getText() + String.valueOf(keyChar));
    }

    /**
     * Whether a character is valid.
     *
     * @param keyChar The character to check.
     *
     * @return <code>true</code> if the character is valid; <code>false</code> otherwise.
     */
    static boolean isValidChar(final char keyChar)
    {
        // Letters, digits, Unicode space characters and underscore are accepted; other punctuation
        // is ignored.
        if (!Character.isLetterOrDigit(keyChar)
                && !Character.isSpaceChar(keyChar) && keyChar != '_')
        {
            return false;
        }

        return true;
    }

    /**
     * Sets the text used to filter the select list.
     *
     * @param text The raw text to use.
     */
    private void setSearchText(final String text)
    {
        searchField.setText(text);
        // The count is read after filtering, giving text such as "3 matches found.".
        dataSource.setSearchText(searchField.getText());
        statusLabel.setText(dataSource.getListModel().getSize() + " matches found.");
    }

    /**
     * Handles a key press: edits the search and navigates the list while the popup
     * is open, otherwise opens the popup and starts a new search.
     *
     * @param box    The combo box.
     * @param event  The key event.
     * @param source The source of the event.
     */
    static void handleKeyPress(final SearchComboBox box, final KeyEvent event, final Object source)
    {
        // Alt and Control combinations are left for other bindings.
        if (event.isAltDown() || event.isControlDown())
        {
            return;
        }

        if (box.popupOpen)
        {
            // Every key is consumed while the popup is open, even ones that match no branch.
            event.consume();
            final int code = event.getKeyCode();
            // Backspace on an empty search falls through, and since '\b' is not a valid char,
            // nothing happens.
            if (code == KeyEvent.VK_BACK_SPACE && box.searchField.getText().length() > 0)
            {
                box.setSearchText(box.searchField.getText().substring(0, box.searchField.getText().length() - 1));
            }
            else if (code == KeyEvent.VK_ESCAPE)
            {
                box.hidePopup();
            }
            else if (code == KeyEvent.VK_DOWN || code == KeyEvent.VK_RIGHT)
            {
                box.dataSource.selectNext();
                box.scrollToSelected();
            }
            else if (code == KeyEvent.VK_UP || code == KeyEvent.VK_LEFT)
            {
                box.dataSource.selectPrevious();
                box.scrollToSelected();
            }
            else if (code == KeyEvent.VK_ENTER)
            {
                box.commitSelection();
            }
            else if (isValidChar(event.getKeyChar()))
            {
                box.appendChar(event.getKeyChar());
            }
        }
        else
        {
            final int code = event.getKeyCode();
            // With the popup closed, any key except tab, space, escape and bare modifiers starts a
            // fresh search. Only a letter or digit is carried into it: "a" opens filtered by "a",
            // while underscore opens unfiltered.
            if (!event.isAltDown() && !event.isControlDown() && code != KeyEvent.VK_TAB
                    && code != KeyEvent.VK_SPACE && code != KeyEvent.VK_ALT && code != KeyEvent.VK_CONTROL
                    && code != KeyEvent.VK_ESCAPE && code != KeyEvent.VK_SHIFT)
            {
                event.consume();
                box.setSearchText("");
                if (Character.isLetterOrDigit(event.getKeyChar()))
                {
                    box.appendChar(event.getKeyChar());
                }

                // The popup opens after the search text is set, so it first appears already
                // filtered and with its status line.
                box.showPopup();
            }
        }
    }

    /**
     * Hides the popup if it is open, otherwise opens it with an empty search.
     *
     * @param box The combo box.
     */
    static void togglePopup(final SearchComboBox box)
    {
        if (box.popupOpen)
        {
            box.hidePopup();
            return;
        }

        // The filter is cleared first, so a toggle always shows the full list.
        box.setSearchText("");
        box.showPopup();
    }

    /**
     * Shows the given item in the display field.
     *
     * @param box  The combo box.
     * @param item The item to display.
     */
    static void showSelection(final SearchComboBox box, final Object item)
    {
        box.setDisplayText(item);
    }
}
