package wmt.common.framework;

/**
 * A model that is also a service: it has a validity flag and listeners, and is prepared on request.
 */
public interface ServiceInterface extends ValidatableModel, ServiceHost {
}
