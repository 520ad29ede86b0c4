/*
 * Pairs an item identifier with a string value; equality covers both, while ordering uses the
 * identifier alone.
 */
package wmt.common.framework;

import unnamed.Preconditions;

public final class ItemKey implements Comparable {
    private final ItemIdentifier key;
    private final String value;

    public ItemKey(ItemIdentifier key, String value) {
        Preconditions.checkNoNulls(key, value);

        this.key = key;
        this.value = value;
    }

    public final String getValue() { return this.value; }
    public final ItemIdentifier getKey() { return this.key; }

    /**
     * Only the identifier is compared, so two keys that differ just in value compare as 0 although
     * equals tells them apart. Any object that is not an ItemKey ranks below this one.
     */
    public final int compareTo(Object other) {
        if (!(other instanceof ItemKey)) {
            return 1;
        }
        ItemKey that = (ItemKey) other;
        return this.key.compareTo(that.key);
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ItemKey itemKey = (ItemKey) o;

        if (!value.equals(itemKey.value)) return false;
        if (!key.equals(itemKey.key)) return false;

        return true;
    }

    public final int hashCode() {
        int result;
        result = key.hashCode();
        result = 29 * result + value.hashCode();
        return result;
    }
}
