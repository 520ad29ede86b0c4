package unnamed;

/**
 * The view an ordered table gives of its keys (see LinkedHashTable.keyView).
 */
public interface KeyView {
}
