/*
 * Combines ListenerBase with the Listener2 interface and adds no members.
 */
package unnamed;

final class ListenerBaseAdapter extends ListenerBase implements Listener2 {

}
