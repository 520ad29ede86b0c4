/*
 * Describes one counter: display name, description, category label, reportable flag and a width
 * fixed at 8. It also holds a position index, set later through package-private setIndex; when
 * assertions are on, getIndex checks that setIndex has run.
 */
package wmt.common.sensormodels;

import unnamed.Label;

public final class CounterDefinition
{

    public CounterDefinition(int id, int size, Label label, String name, String description, boolean optional, boolean reportable)
    {
        // 0x80000000 (Integer.MIN_VALUE) marks the index as not yet assigned. getIndex asserts
        // against it, and with assertions off an unset index is returned as this value.
        index = 0x80000000;
        // the width is always 8, whatever size is passed
        width = 8;
        this.name = name;
        category = label;
        this.description = description;
        this.reportable = reportable;
    }

    public final int getWidth()
    {
        return width;
    }

    public final String getName()
    {
        return name;
    }

    public final String getDescription()
    {
        return description;
    }

    public final boolean isReportable()
    {
        return reportable;
    }

    final void setIndex(int i)
    {
        index = i;
    }

    public final int getIndex()
    {
        if(!assertionsDisabled && index == 0x80000000)
            throw new AssertionError();
        else
            return index;
    }

    public final Label getCategory()
    {
        return category;
    }

    private final int width;
    private final String name;
    private final Label category;
    private final String description;
    private final boolean reportable;
    private int index;
    /**
     * Shared category labels that counter sets pass to the constructor.
     */
    public static final Label categoryInterface = new Label(1, "Interface");
    public static final Label categorySwitch = new Label(3, "Switch");
    public static final Label categoryDot3 = new Label(2, "Dot 3");

    private static boolean assertionsDisabled;
    private static Class assertionClass;
    static 
    {
        Class type = assertionClass;
        if(type == null)
        {
            type = assertionClass = (new CounterDefinition[0]).getClass().getComponentType();
        }
        // Resolves this class once, through an empty array's component type, and records whether
        // assertions are enabled for it; getIndex reads that flag.
        assertionsDisabled = !type.desiredAssertionStatus();
    }
}
