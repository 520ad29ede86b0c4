package wmt.common.framework;

/**
 * The model a CommitSequencer commits for.
 */
public interface PhysicalModel {
}
