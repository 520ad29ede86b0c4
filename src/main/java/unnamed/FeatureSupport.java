package unnamed;

/**
 * A view of a switch's state (SwitchState); nothing asks it anything yet, so it adds no members.
 */
public interface FeatureSupport
{
}
