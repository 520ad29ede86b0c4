/*
 * Ties a numbered child of a Preferences node to an owner class and an optional name: node() opens
 * the child and stamps _class and _name into it, and removeStaleNode deletes an existing child
 * whose stamps don't match.
 */
package unnamed;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public final class PreferenceNode {

   private Preferences preferences;

   private Class ownerClass;

   private int nodeId;

   private String nodeName;

   public PreferenceNode(Preferences prefs, int id, Class owner,
                               String name) {
      this.preferences = prefs;
      this.ownerClass = owner;
      this.nodeId = id;
      this.nodeName = name;
   }

   public final Preferences node() {
      Preferences pref = preferences.node(Integer.toString(nodeId));
      pref.put("_class",
               ownerClass.getName());
      if (nodeName != null)
         pref.put("_name",
                  nodeName);
      return pref;
   }

   public final void removeStaleNode() {
      // A BackingStoreException is swallowed, which leaves the node as it was.
      try {
         if (!preferences.nodeExists(Integer.toString(nodeId)))
            return;
         Preferences lastPoll = preferences.node(Integer.toString(nodeId));
         String storedClassName = lastPoll.get("_class",
                                               null);
         if (!ownerClass.getName().equals(storedClassName)) {
            lastPoll.removeNode();
            return;
         }
         // The child is kept only when the class matches and the names match exactly, either both
         // absent or equal; for example, a null nodeName with a stored _name removes it.
         if (nodeName != null
             || lastPoll.get("_name",
                             null) == null) {
            if (nodeName == null
                || nodeName.equals(lastPoll.get("_name",
                                                null)))
               return;
            lastPoll.removeNode();
            return;
         }
         lastPoll.removeNode();
      } catch (BackingStoreException ex) {
      }
   }
}
