package unnamed;

/**
 * Splits a request into the aggregate requests that fetch it.
 */
public interface AggregateProvider
{
    ServiceRequest[] getAggregates();
}
