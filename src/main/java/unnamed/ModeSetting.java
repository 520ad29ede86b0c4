package unnamed;

/**
 * A mode choice kept pending apart from the committed one (RecommendedModeModel's wire mode).
 */
public interface ModeSetting extends wmt.common.framework.ValidatableModel {
    void setPending(boolean pending);

    boolean isCommitted();

    boolean isDirty();

    String getKey();
}
