package unnamed;

/**
 * A service a location sensor waits on before it reads its locations (MultiLocationModel adds it as
 * a dependency when one is given).
 */
public interface MetadataSource extends wmt.common.framework.ServiceHost {
}
