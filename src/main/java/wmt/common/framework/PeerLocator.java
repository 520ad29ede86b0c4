/*
 * Service interface that returns an array of strings for a given peer PeerLocator.
 */
package wmt.common.framework;

public interface PeerLocator extends ServiceInterface {
	String[] findPeers(PeerLocator peer);
}
