/*
 * Decides whether a peer's version element names at least one foundation protocol version this
 * client supports. Versions come from the element's own foundation attribute and from the name
 * attribute of each direct foundation child, and text that fromString does not know is dropped. If
 * none of the collected versions is in the supported set, the supported versions are joined into
 * an error message that is thrown as VersionMismatchException.
 */
package wmt.common.app;

import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Checks that a version element names a foundation version supported by this client. */
public final class FoundationVersionCheck {
    /**
     * Ordered by ProtocolVersion.compareTo, so the message lists versions in numeric order; it
     * holds only version1.
     */
    private static SortedSet supportedVersions;

    static {
        supportedVersions = new TreeSet();
        supportedVersions.add(ProtocolVersion.version1);
    }

    /**
     * Checks the foundation versions named by the element and by its foundation children against the supported ones.
     * If none of them is supported, throws a VersionMismatchException around a nonlocalized error message.
     * @param versionInfo the version element
     */
    public static void checkCompatibility(Element versionInfo) throws VersionMismatchException {
        TreeSet foundationVersions = new TreeSet();
        // A missing attribute yields text that matches no known version, so it adds nothing to the
        // set.
        addFoundation(versionInfo.getAttribute("foundation"), foundationVersions);
        collectFoundations(versionInfo, foundationVersions);

        // Example: foundation="2" with no foundation children gives {2}, which shares nothing with
        // {1}, so this throws; foundation="1" passes.
        if (!containsSupported(foundationVersions)) {
            String expectedFoundationVersions = joinVersions(supportedVersions);
            String message = AppInfo.getName() + " cannot connect to " + AppInfo.getRadioName() + " because the software in\n" + 
                "use does not support Auto-version " + expectedFoundationVersions + ".\n" + 
                "Please contact your " + AppInfo.getCompanyName() + " Technical Help Desk.";
            
            throw new VersionMismatchException(message);
        }
    }

    private static String joinVersions(SortedSet versions) {
        StringBuffer buffer = new StringBuffer();
        Iterator iterator = versions.iterator();

        while (iterator.hasNext()) {
            // A separator goes before every item but the first, so {1, 2} gives "1, 2".
            if (buffer.length() > 0) {
                buffer.append(", ");
            }

            buffer.append(iterator.next().toString());
        }

        return buffer.toString();
    }

    private static boolean containsSupported(Set otherVersions) {
        Iterator i = otherVersions.iterator();

        while (i.hasNext()) {
            if (supportedVersions.contains(i.next())) {
                return true;
            }
        }

        return false;
    }

    private static void addFoundation(String stringVersion, Set v) {
        if (stringVersion == null) {
            return;
        }

        // fromString compares by exact text, so a value such as " 1" with a space is not
        // recognised.
        ProtocolVersion fv = ProtocolVersion.fromString(stringVersion);

        if (fv != null) {
            v.add(fv);
        }
    }

    private static void collectFoundations(Element versionInfo, Set v) {
        NodeList children = versionInfo.getChildNodes();

        // Only direct children are scanned; text nodes and elements nested deeper are skipped.
        for (int i = 0; i < children.getLength(); ++i) {
            Node node = children.item(i);

            if (!(node instanceof Element)) {
                continue;
            }

            Element e = (Element) node;

            if ("foundation".equals(e.getTagName())) {
                addFoundation(e.getAttribute("name"), v);
            }
        }
    }
}
