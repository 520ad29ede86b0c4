package unnamed;

/**
 * What a click on a component starts: it is made active, then refreshed.
 */
interface ClickTarget
{
    void activate();

    void refresh();
}
