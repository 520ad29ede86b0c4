package wmt.common.framework;

/**
 * The pairing rule of the CHANGE_LOG model: two components form a protected pair when both are
 * there, of one protectable type.
 */
public final class ChangeLog extends ServiceComponentBase implements ProtectionPairChecker {
    public ChangeLog(ServiceDescriptor descriptor, ServiceManager manager) {
        super(descriptor);
    }

    public boolean canPair(CompositeComponent primary, CompositeComponent secondary, ProtectionType protection) {
        return primary != null && secondary != null && protection != null
            && primary.getType() == secondary.getType() && primary.getType().isProtectable();
    }
}
