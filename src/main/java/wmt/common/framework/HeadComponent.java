package wmt.common.framework;

/**
 * A logical component that heads the cards of its kind (an auxiliary head): it has no channels and
 * no secondary.
 */
public interface HeadComponent {
}
