package wmt.common.framework;

/**
 * A service that clients register with; it starts on the first request and stops when the last
 * client has gone.
 */
public interface ServiceHost {

    String getName();

    boolean isServiceReady();

    boolean isServiceAvailable();

    void registerServiceRequest(Object client, ServiceClientListener listener);

    void deregisterServiceRequest(Object client);

    void renewServiceInformation();
}
