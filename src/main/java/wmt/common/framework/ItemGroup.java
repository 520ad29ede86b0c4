package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of toggle items (SiblingDeactivator switches off the others of the group).
 */
final class ItemGroup {
    final List items = new ArrayList();
}
