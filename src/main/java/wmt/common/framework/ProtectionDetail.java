package wmt.common.framework;

/**
 * The protection set on a circuit or link: its kind.
 */
public interface ProtectionDetail {
    ProtectionType getKind();
}
