/*
 * Row filter for the logged-in users table that keeps only rows whose remote address differs from
 * the loopback address; the builder argument is ignored.
 */
package wmt.radiodist.app;

import unnamed.Attributes2;
import unnamed.RemoteService;
import unnamed.ItemFilter;
import unnamed.Instance;

final class RemoteUserFilter implements ItemFilter
{
    RemoteUserFilter(RadioWmtBuilderInternal internal)
    {}

    public final boolean applies(Instance item)
    {
        return !((RemoteService)item.get(Attributes2.REMOTE_ADDRESS)).equals(RemoteService.LOOPBACK);
    }
}
