/*
 * Contract for adding names to a collection and removing names from it.
 */
package wmt.common.components;

public interface NameCollection
{
    void addName(String name);

    void removeName(String name);
}
