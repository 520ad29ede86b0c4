package unnamed;

/**
 * Adds no members to ViewBase.
 */
public interface DisplayTarget extends wmt.common.framework.ViewBase
{
}
