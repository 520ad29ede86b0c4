/*
 * Maps each named constant to a PNG file and hands out Swing icons for it, loading nothing until
 * asked. A constant records only its file name and pixel size. getIcon and both load methods end
 * in image, which resolves the file against the owner's class, falls back to a blank image, caches
 * the result per class, size and path, and greys it on request. getSmallIcon and withAlpha make
 * new icons from a loaded one without adding them to the cache.
 */
package wmt.common.gui.utilities;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The program's icons, each named by its image file. The images are not shipped with the program:
 * an icon whose file is not found beside the class that shows it is a blank, transparent
 * placeholder of its size (16 pixels, or the number in the file name).
 */
public final class Icons {
    /**
     * Every constant's file is its name plus ".png" at 16 pixels, except APP, LOCK and
     * PROTECTION_GROUP, which are 32. A constant's field name and file name need not match:
     * TRIBUTARY_IN_OK reads radio_facing_ok.png and TRIBUTARY_OUT_OK reads line_facing_ok.png.
     * Building these constants reads no files.
     */
    public static final Icons ABOUT = new Icons("about"), ALARM_CLEAR = new Icons("alarm_clear"),
            ALARM_CRITICAL = new Icons("alarm_critical"),
            ALARM_INDETERMINATE = new Icons("alarm_indeterminate"), ALARM_MAJOR = new Icons("alarm_major"),
            ALARM_MINOR = new Icons("alarm_minor"), ALARM_WARNING = new Icons("alarm_warning"),
            ALERT = new Icons("alert"), ALWAYS_ON = new Icons("always_on"), APP = new Icons("app", 32),
            ASCENDING = new Icons("ascending"), AUTONEG_RESOLVED = new Icons("autoneg_resolved"),
            AUTONEG_UNRESOLVED = new Icons("autoneg_unresolved"), AUX_ICON = new Icons("aux_icon"),
            BACK = new Icons("back"), BLINK = new Icons("blink"),
            CHANNEL_ONE_ICON = new Icons("channel_one_icon"),
            CHANNEL_TWO_ICON = new Icons("channel_two_icon"), CHECKED = new Icons("checked"),
            CONFIRMATION = new Icons("confirmation"), CONNECTED = new Icons("connected"),
            CONNECTED_IDLE = new Icons("connected_idle"), CONNECTOR = new Icons("connector"),
            COPY = new Icons("copy"), CUT = new Icons("cut"), DASH_ICON = new Icons("dash_icon"),
            DATA_ICON = new Icons("data_icon"), DEFAULT = new Icons("default"),
            DEFAULT_FACTORY = new Icons("default_factory"), DESCENDING = new Icons("descending"),
            DISCONNECTED = new Icons("disconnected"), DOWN = new Icons("down"),
            DUAL_PROTECTED_LINK_ICON = new Icons("dual_protected_link_icon"), ERROR = new Icons("error"),
            FAILED = new Icons("failed"), FAN_ICON = new Icons("fan_icon"),
            FILL_SELECTION = new Icons("fill_selection"), FILTER_STATUS = new Icons("filter_status"),
            FORWARD = new Icons("forward"), GRAPH = new Icons("graph"),
            GRAPH_REPORT = new Icons("graph_report"), HELP = new Icons("help"),
            HOT_STANDBY_DEFAULT = new Icons("hot_standby_default"),
            HOT_STANDBY_PPP = new Icons("hot_standby_ppp"), HOT_STANDBY_PPS = new Icons("hot_standby_pps"),
            HOT_STANDBY_PSP = new Icons("hot_standby_psp"), HOT_STANDBY_PSS = new Icons("hot_standby_pss"),
            HOT_STANDBY_SPP = new Icons("hot_standby_spp"), HOT_STANDBY_SPS = new Icons("hot_standby_sps"),
            HOT_STANDBY_SSP = new Icons("hot_standby_ssp"), HOT_STANDBY_SSS = new Icons("hot_standby_sss"),
            IDU_ICON = new Icons("idu_icon"), INACTIVE = new Icons("inactive"),
            INCOMPATIBLE = new Icons("incompatible"), INDICATOR = new Icons("indicator"),
            INFO = new Icons("info"), INFORMATION = new Icons("information"), INVALID = new Icons("invalid"),
            LICENSE_STATUS = new Icons("license_status"), LINK_DEFAULT = new Icons("link_default"),
            LINK_DOWN = new Icons("link_down"), LINK_ICON = new Icons("link_icon"),
            LINK_PP = new Icons("link_pp"), LINK_PS = new Icons("link_ps"), LINK_SP = new Icons("link_sp"),
            LINK_SS = new Icons("link_ss"), LINK_PROTECTION = new Icons("link_protection"),
            TRIBUTARY_PROTECTION = new Icons("tributary_protection"), RING_PROTECTION = new Icons("ring_protection"),
            NO_PROTECTION = new Icons("no_protection"), DUAL_DIVERSITY = new Icons("dual_diversity"), PENDING = new Icons("pending"), LINK_UP = new Icons("link_up"), LOADING = new Icons("loading"),
            LOCAL_PREFERENCE = new Icons("local_preference"), LOCK = new Icons("lock", 32),
            LOGGED_IN = new Icons("logged_in"), LOOPBACK = new Icons("loopback"),
            MESSAGE = new Icons("message"), MISMATCH = new Icons("mismatch"),
            MUTE_ICON = new Icons("mute_icon"), NCC_ICON = new Icons("ncc_icon"),
            NEW_LICENSE = new Icons("new_license"), NONE_ICON = new Icons("none_icon"),
            NOTICE = new Icons("notice"), NO_ICON = new Icons("no_icon"), NPC_ICON = new Icons("npc_icon"),
            NSM_ICON = new Icons("nsm_icon"), OBSOLETE = new Icons("obsolete"),
            ODU_ICON = new Icons("odu_icon"), OFF = new Icons("off"), OK = new Icons("ok"),
            ON = new Icons("on"), PASTE = new Icons("paste"), PORT_FOUR_ICON = new Icons("port_four_icon"),
            PORT_ONE_ICON = new Icons("port_one_icon"), PORT_THREE_ICON = new Icons("port_three_icon"),
            PORT_TWO_ICON = new Icons("port_two_icon"), PREFERENCES = new Icons("preferences"),
            PROTECTED_DATA_ICON = new Icons("protected_data_icon"),
            PROTECTED_LINK_ICON = new Icons("protected_link_icon"),
            PROTECTED_NSM_ICON = new Icons("protected_nsm_icon"),
            PROTECTION_GROUP = new Icons("protection_group", 32), RAC_ICON = new Icons("rac_icon"),
            READY = new Icons("ready"), REFRESH = new Icons("refresh"), REPORT = new Icons("report"),
            RESET = new Icons("reset"), RING_ICON = new Icons("ring_icon"),
            RX_PRIMARY_FROM_EITHER = new Icons("rx_primary_from_either"),
            RX_PRIMARY_FROM_PRIMARY = new Icons("rx_primary_from_primary"),
            RX_PRIMARY_FROM_SECONDARY = new Icons("rx_primary_from_secondary"),
            RX_SECONDARY_FROM_EITHER = new Icons("rx_secondary_from_either"),
            RX_SECONDARY_FROM_PRIMARY = new Icons("rx_secondary_from_primary"),
            RX_SECONDARY_FROM_SECONDARY = new Icons("rx_secondary_from_secondary"),
            SELECTED_MARKER = new Icons("selected_marker"), SELECT_MODULE = new Icons("select_module"),
            SEND = new Icons("send"), SEND_INVALID = new Icons("send_invalid"),
            SEND_PENDING = new Icons("send_pending"), SERVER = new Icons("server"),
            STATE_BUTTON_ACTIVE_ICON = new Icons("state_button_active_icon"),
            STATE_BUTTON_ICON = new Icons("state_button_icon"),
            STATE_BUTTON_LAST_ICON = new Icons("state_button_last_icon"),
            STATUS_ERROR = new Icons("status_error"), STATUS_ICON = new Icons("status_icon"),
            STATUS_OK = new Icons("status_ok"), STATUS_WARNING = new Icons("status_warning"),
            STOP = new Icons("stop"), SYSTEM_SUMMARY = new Icons("system_summary"),
            TIMED = new Icons("timed"), TRIBUTARY_IN_OK = new Icons("radio_facing_ok"),
            TRIBUTARY_OUT_OK = new Icons("line_facing_ok"), UNAVAILABLE = new Icons("unavailable"),
            UNCHECKED = new Icons("unchecked"), UNKNOWN = new Icons("unknown"), UNUSED = new Icons("unused"), UP = new Icons("up"),
            UPDATED = new Icons("updated"), UPDATING = new Icons("updating"), USER = new Icons("user"),
            VALID = new Icons("valid"), VLAN_DROP_UNTAGGED = new Icons("vlan_drop_untagged"),
            VLAN_TAG_ALL = new Icons("vlan_tag_all"), VLAN_TAG_UNTAGGED = new Icons("vlan_tag_untagged"),
            VLAN_TRANSPARENT = new Icons("vlan_transparent"), WARNING = new Icons("warning"),
            YES_ICON = new Icons("yes_icon"), applyHint = new Icons("apply_hint"),
            busFacing = new Icons("bus_facing"), checkingPlugIn = new Icons("checking_plug_in"),
            configurationProblem = new Icons("configuration_problem"),
            diagnosticsActive = new Icons("diagnostics_active"), lineFacing = new Icons("line_facing"),
            moduleFailure = new Icons("module_failure"), plugInIncorrect = new Icons("plug_in_incorrect"),
            protectionCableUnplugged = new Icons("protection_cable_unplugged"),
            radioPathDown = new Icons("radio_path_down"),
            replacementRequired = new Icons("replacement_required"), ringWrapped = new Icons("ring_wrapped"),
            sendPrompt = new Icons("send_prompt"), status = new Icons("status"),
            systemFailure = new Icons("system_failure"), systemWarning = new Icons("system_warning");

    /**
     * Shared by every lookup and guarded by the synchronized image method, since a HashMap is not
     * safe for use from several threads at once. Entries are never removed, so a missing file is
     * looked up once per key and its placeholder is then reused.
     */
    private static final Map<String, ImageIcon> CACHE = new HashMap<>();
    /**
     * Matches the first run of digits anywhere in a path, which load takes as the icon's size.
     */
    private static final Pattern SIZE = Pattern.compile("(\\d+)");

    /**
     * The file name with ".png" already appended, relative to the owner's class.
     */
    private final String path;
    /**
     * The side in pixels of the square placeholder made when the file is absent.
     */
    private final int size;

    /**
     * The default size of 16 is used for every constant that gives no size.
     */
    private Icons(String name) {
        this(name, 16);
    }

    /**
     * Appends the extension here, so constant names are written without it.
     */
    private Icons(String name, int size) {
        this.path = name + ".png";
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    /**
     * Passes the constant itself as owner, so the file is resolved against Icons.class, in the
     * wmt/common/gui/utilities package folder, and never greyed.
     */
    public ImageIcon getIcon() {
        return getIcon(this, false);
    }

    /** The icon as the owner shows it; disabled gives its greyed form. */
    public ImageIcon getIcon(Object owner, boolean disabled) {
        // Uses the constant's fixed size, not digits in its name, so load and getIcon can cache
        // the same file under different keys.
        return image(owner, path, size, disabled);
    }

    /** The icon at 12 pixels. */
    public ImageIcon getSmallIcon() {
        // Scales a fresh copy on each call and does not cache it; a blank placeholder scales to a
        // blank 12 by 12 icon.
        return new ImageIcon(getIcon().getImage().getScaledInstance(12, 12, Image.SCALE_SMOOTH), path);
    }

    /** The image file at the path, looked up beside the owner's class. */
    public static ImageIcon load(Object owner, String path) {
        // Same as the three-argument form with disabled false.
        return load(owner, path, false);
    }

    /**
     * Unlike a constant, the size comes from the path. For example, "arrow_24.png" gives 24 and
     * "arrow.png" gives the default 16. A digit run too large for an int makes parseInt throw
     * NumberFormatException.
     */
    public static ImageIcon load(Object owner, String path, boolean disabled) {
        Matcher size = SIZE.matcher(path);
        return image(owner, path, size.find() ? Integer.parseInt(size.group(1)) : 16, disabled);
    }

    /**
     * Keyed on the owner's class as well as the path, because Class.getResource resolves a
     * relative path against that class's package. The same name can therefore be different files
     * for owners in different packages.
     */
    private static synchronized ImageIcon image(Object owner, String path, int size, boolean disabled) {
        // A null owner falls back to Icons.class, as getIcon does.
        Class<?> type = owner == null ? Icons.class : owner.getClass();
        // For example, ABOUT via getIcon gives the key
        // "wmt.common.gui.utilities.Icons:16:about.png". The size is part of the key because it
        // sets the placeholder's dimensions.
        ImageIcon icon = CACHE.computeIfAbsent(type.getName() + ':' + size + ':' + path, k -> {
            URL url = type.getResource(path);
            // Both branches give the path as the icon's description, so loaded and placeholder
            // icons carry the same text.
            return url != null ? new ImageIcon(url, path)
                    : new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB), path);
        });
        // The cached icon is returned as is and callers share it. The greyed form is built again
        // on each disabled call and is not cached.
        return disabled ? new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()), path) : icon;
    }

    /** A copy of the icon drawn with the given opacity (0 clear, 1 solid). */
    public static ImageIcon withAlpha(float alpha, Icon icon) {
        // Sized to the source icon. A zero or negative width or height makes the BufferedImage
        // constructor throw.
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // SRC_OVER with an extra alpha scales every painted pixel's opacity. For example, 0.5
        // turns an opaque pixel half transparent. AlphaComposite.getInstance throws for an alpha
        // outside 0 to 1.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        // Painted with no component, so the icon must not need one to draw.
        icon.paintIcon(null, g, 0, 0);
        // Releases the graphics context once painting is done.
        g.dispose();
        return new ImageIcon(image);
    }
}
