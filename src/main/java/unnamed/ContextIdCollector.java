/*
 * Maps a list of component detection entries to the context ids of those whose expected type is
 * detectable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ComponentContext;

final class ContextIdCollector
    implements ObjectMapper
{

    public final Object create(Object obj)
    {
        List list = (List)obj;
        ArrayList ids = new ArrayList();
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            ComponentDetectionInfo info = (ComponentDetectionInfo)iterator.next();
            if(info.getExpectedComponentType().isDetectable())
                ids.add(info.getContextId());
        }

        // The default context is appended last even for an empty input, so the result is never
        // empty.
        ids.add(ComponentContext.DEFAULT);
        return ids;
    }

    private ContextIdCollector(byte marker)
    {
    }

    ContextIdCollector()
    {
        this((byte) 0);
    }
}
