package unnamed;

/** The terminal's lock (the ENDPOINT_STATE model): while it is set, only an engineer may act. */
public interface EndpointStateSource extends wmt.common.framework.ServiceInterface {
    boolean isSet();
}
