package unnamed;

/**
 * Follows whether an ACU is fitted to a link's RFU: the antenna-port power row comes and goes
 * with it, and the link panel is laid out again.
 */
final class LinkPanelCallback implements Callback
{
    private final LinkConfigView view;
    private final Pair pair;

    LinkPanelCallback(LinkConfigView view, Pair pair)
    {
        this.view = view;
        this.pair = pair;
    }

    public final void run()
    {
        AntennaPowerCallback.update(view, pair);
        view.linkPanel.revalidate();
    }
}
