/*
 * Defines a fixed set of tributary status values, each built with a display name, an icon path and
 * a description that are passed to LabeledIconComponent. The private constructor means these
 * constants are the only instances, and createChildren groups seven of them as the children list.
 */
package wmt.common.framework;

import wmt.common.gui.utilities.Icons;

public final class TributaryStatus extends LabeledIconComponent {
    /**
     * The two OK entries take their icon path from Icons; every other constant names an image file
     * directly.
     */
    public static final TributaryStatus TributaryOutOk =
        new TributaryStatus(
            "Tributary Out OK",
            Icons.TRIBUTARY_OUT_OK
                .getPath(),
            "No tributary output problems");

    public static final TributaryStatus TributaryOutFailure =
        new TributaryStatus(
            "Tributary Out Failure",
            "line_facing_fail.png",
            "Tributary output has failed");

    public static final TributaryStatus TributaryOutAis =
        new TributaryStatus(
            "Tributary Out AIS",
            "line_facing_ais.png",
            "Tributary output is sending AIS");

    public static final TributaryStatus TributaryInOk =
        new TributaryStatus(
            "Tributary In OK",
            Icons.TRIBUTARY_IN_OK
                .getPath(),
            "No tributary input problems");

    public static final TributaryStatus TributaryInLos =
        new TributaryStatus(
            "Tributary In LOS",
            "radio_facing_los.png",
            "Tributary has no input signal");

    public static final TributaryStatus TributaryInAis =
        new TributaryStatus(
            "Tributary In AIS",
            "radio_facing_ais.png",
            "Tributary input is receiving AIS");

    public static final TributaryStatus LineFacingLoopback =
        new TributaryStatus(
            "Line Facing Loopback",
            "line_facing_loopback.gif",
            "Line-facing loopback is activated");

    public static final TributaryStatus RadioFacingLoopback =
        new TributaryStatus(
            "Radio Facing Loopback",
            "radio_facing_loopback.gif",
            "Radio-facing loopback is activated");

    public static final TributaryStatus PrbsTestActive =
        new TributaryStatus(
            "PRBS Test Active",
            "prbs_active.gif",
            "PRBS test is active on this tributary");

    /**
     * UnknownStatus, TributaryOutFailure and PrbsTestActive are not among the children returned by
     * createChildren.
     */
    public static final TributaryStatus UnknownStatus =
        new TributaryStatus("Unknown", "unknown_status.gif", "Unknown status");

    /**
     * Private, so no instances exist beyond the constants above.
     */
    private TributaryStatus(
        final String name,
        final String iconPath,
        final String description) {
        super(name, iconPath, description);
    }

    /**
     * Builds a new array on each call, ordered: output OK, input OK, the two loopbacks, then input
     * LOS, output AIS and input AIS.
     */
    protected final Alarm[] createChildren() {
        return new Alarm[] {
            TributaryOutOk, TributaryInOk, LineFacingLoopback,
            RadioFacingLoopback, TributaryInLos, TributaryOutAis,
            TributaryInAis};
    }

}
