/*
 * An editable combo box whose selection by index steps over any item that matches a stored option
 * value. The model must be an ItemComboModel and the editor a BigDecimalComboEditor; setItems and
 * getEditorComponent rely on those types and assert them when assertions are enabled. It also
 * keeps ModelEventListener filter listeners in Swing's listenerList and fires an ObjectEvent to
 * each of them.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.ListCellRenderer;
import javax.swing.event.EventListenerList;

import wmt.common.framework.ValidatedValue;

public final class FilterComboBox extends JComboBox {

    private static boolean assertionsDisabled;
    private static final Class selfClass;
    private static Class listenerClass;
    DecimalFormat format;
    /**
     * Options to skip, held as ValidatedValue entries and matched by getValue(); while empty,
     * selection is not adjusted.
     */
    Collection items;

    public FilterComboBox()
    {
        // Starts with no items.
        this(new Object[0]);
    }

    public final void setFormat(DecimalFormat decimalformat)
    {
        format = decimalformat;
    }

    private FilterComboBox(Object aobj[])
    {
        format = new DecimalFormat();
        items = new ArrayList();
        setModel(new ItemComboModel(this, aobj));
        setEditor(new BigDecimalComboEditor(this, new EventRefresher(this)));
    }

    public final LimitedTextField getEditorComponent()
    {
        ComboBoxEditor comboboxeditor = getEditor();
        if(!assertionsDisabled && !(comboboxeditor instanceof BigDecimalComboEditor))
            throw new AssertionError("We are assuming only WComboBoxEditor editors are used.");
        else
            return (LimitedTextField)comboboxeditor.getEditorComponent();
    }

    public final void setItems(Object aobj[])
    {
        ComboBoxModel comboboxmodel = getModel();
        if(!assertionsDisabled && !(comboboxmodel instanceof ItemComboModel))
        {
            throw new AssertionError();
        } else
        {
            ItemComboModel itemcombomodel = (ItemComboModel)comboboxmodel;
            itemcombomodel.setItems(aobj);
            return;
        }
    }

    public final void setSelectedIndex(int i)
    {
        int j;
        int step;
        Object obj;
        // With no options, every index goes straight to the superclass, including -1.
        if(items.isEmpty())
        {
            super.setSelectedIndex(i);
            return;
        }
        j = getSelectedIndex();
        // Skips listed options in the direction of the move
        step = (j >= i) ? -1 : 1;
        for(obj = getItemAt(i); obj != null && isOption(obj) && i >= 0; obj = getItemAt(i))
            i += step;

        // If stepping reaches a null item, the current selection is left unchanged.
        if(obj != null)
            super.setSelectedIndex(i);
    }

    public final synchronized void addFilterListener(ModelEventListener listener)
    {
        // The listener type is resolved once and cached in listenerClass.
        EventListenerList eventlistenerlist = listenerList;
        Class type = listenerClass;
        if(type == null)
        {
            type = listenerClass = ModelEventListener[].class.getComponentType();
        }
        eventlistenerlist.add(type, listener);
    }

    public final synchronized void removeFilterListener(ModelEventListener listener)
    {
        EventListenerList eventlistenerlist = listenerList;
        Class type = listenerClass;
        if(type == null)
        {
            type = listenerClass = ModelEventListener[].class.getComponentType();
        }
        eventlistenerlist.remove(type, listener);
    }

    protected final void fireFilterEvent()
    {
        Object aobj[] = listenerList.getListenerList();
        ObjectEvent sourceevent = new ObjectEvent(this);
        // EventListenerList stores alternating type/listener pairs, so i steps by 2 over the
        // types, newest listener first.
        for(int i = aobj.length - 2; i >= 0; i -= 2)
        {
            Object obj = aobj[i];
            Class type = listenerClass;
            if(type == null)
            {
                type = listenerClass = ModelEventListener[].class.getComponentType();
            }
            // Only entries registered under the ModelEventListener type are notified.
            if(obj == type)
                ((ModelEventListener)aobj[i + 1]).onEvent(sourceevent);
        }
    }

    public final void setOptions(ValidatedValue... options)
    {
        // Keeps the old list so invalidate runs only when the new options differ in content or
        // order.
        ArrayList previous = new ArrayList(items);
        items.clear();
        items.addAll(Arrays.asList(options));
        if(!previous.equals(items))
            invalidate();
    }

    public final void setUnavailableOptions(ValidatedValue[] options)
    {
        setOptions(options);
    }

    private boolean isOption(Object obj)
    {
        if(findOption(obj) != null)
            return true;
        else
            return false;
    }

    /**
     * Linear search returning the first option whose value equals obj; null input or no match
     * gives null.
     */
    protected final ValidatedValue findOption(Object obj)
    {
        if(obj != null)
        {
            for(Iterator iterator = items.iterator(); iterator.hasNext();)
            {
                ValidatedValue validatedvalue = (ValidatedValue)iterator.next();
                if(obj.equals(validatedvalue.getValue()))
                    return validatedvalue;
            }
        }
        return null;
    }

    public final ListCellRenderer wrapRenderer(ListCellRenderer listcellrenderer)
    {
        return new WrappedRenderer(this, listcellrenderer);
    }

    /**
     * Static access to the private isOption for other classes in the package.
     */
    static boolean isOption(FilterComboBox filtercombobox, Object obj)
    {
        return filtercombobox.isOption(obj);
    }

    static 
    {
        // Same assertion-status setup as in other classes of the package: the array's component
        // type is this class.
        selfClass = FilterComboBox[].class.getComponentType();
        assertionsDisabled = !selfClass.desiredAssertionStatus();
    }
}
