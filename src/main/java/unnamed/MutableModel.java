package unnamed;

/**
 * A model that can be changed (wmt.common.framework.MutableModelComponent). No code calls a member
 * of its own.
 */
public interface MutableModel
{
}
