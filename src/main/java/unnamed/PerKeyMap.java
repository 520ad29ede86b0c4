/*
 * Holds, for each ModemCapacity key in insertion order, a RegistrationFlags record of
 * BandwidthModulationSetting registrations, and notifies model-change listeners after each put or
 * clear. Lookups that must not create an entry return 0 or false for unknown keys. getEntriesFor
 * instead creates an empty record on first use, without notifying listeners.
 */
package unnamed;

import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceComponentBase;

public final class PerKeyMap extends ServiceComponentBase
  implements PortEntryProvider
{
  private final java.util.Map map = new java.util.LinkedHashMap();
  private static boolean assertionsDisabled = !PerKeyMap.class.desiredAssertionStatus();

  public PerKeyMap(ServiceDescriptor descriptor)
  {
    super(descriptor);
  }

  public final ModemCapacity[] getEntries()
  {
    // Keys come out in the order they were first added, because the map is a LinkedHashMap.
    ModemCapacity entries[] = new ModemCapacity[map.size()];
    int i = 0;
    for (java.util.Iterator iterator = map.keySet().iterator(); iterator.hasNext();)
    {
      ModemCapacity entry = (ModemCapacity)iterator.next();
      entries[i++] = entry;
    }
    return entries;
  }

  public final BandwidthModulationSetting[] getEntriesFor(ModemCapacity entry)
  {
    
    // Passing true creates and stores an empty record for an unknown key, so after this read
    // getEntries also lists that key.
    RegistrationFlags registrationflags = getOrCreateEntry(entry, true);
    return registrationflags.keys();
  }

  public final int indexOfEntry(ModemCapacity entry, BandwidthModulationSetting re)
  {
    // The containsKey check comes first because getOrCreateEntry with false throws
    // IllegalArgumentException for a missing key.
    if (!containsKey(entry))
      return 0;
    else
      return getOrCreateEntry(entry,false).count(re);
  }

  public final void clearAll()
  {
    map.clear();
    fireChanged(true);
  }

  public final void putValue(ModemCapacity entry, BandwidthModulationSetting re, int i, boolean flag)
  {
  
    Preconditions.checkNoNulls(entry, re);
    // A null key or setting is rejected by checkNoNulls, and a negative count by
    // IllegalArgumentException, before any entry is created; zero is allowed.
    boolean negative = i < 0;
    if (negative)
    {
      throw new IllegalArgumentException();
    } else
    {
      RegistrationFlags registrationflags = getOrCreateEntry(entry, true);
      registrationflags.register(re, i, flag);
      fireChanged(true);
      return;
    }
  }

  /** Tells the listeners the entries changed. */
  private void fireChanged(boolean changed)
  {
    // Every caller in this class passes true, so each put and each clear notifies the listeners.
    if (changed)
      notifyModelChangeListeners();
  }

  protected final boolean isEditable()
  {
    return true;
  }

  private RegistrationFlags getOrCreateEntry(ModemCapacity entry, boolean create)
  {
  
    // This null check runs only when assertions are enabled for this class.
    if (!assertionsDisabled && entry == null)
      throw new AssertionError();
    boolean exists = containsKey(entry);
    boolean missing = !exists && !create;
    if (missing)
    {
      throw new IllegalArgumentException();
    } else
    {
      RegistrationFlags registrationflags = null;
      
      if (exists)
      {
        registrationflags = (RegistrationFlags)map.get(entry);
      } else
      {
        registrationflags = new RegistrationFlags();
        map.put(entry, registrationflags);
      }
      return registrationflags;
      }
    
  }

  private boolean containsKey(ModemCapacity entry)
  {
    return map.containsKey(entry);
  }

  public final boolean hasEntry(ModemCapacity entry)
  {
    RegistrationFlags registrationflags = null;
    if ((registrationflags = (RegistrationFlags)map.get(entry)) != null)
    {
        return registrationflags.allEnabled();
    } else
    {
      return false;
    }
  }

  public final boolean containsEntry(ModemCapacity entry, BandwidthModulationSetting re)
  {
    RegistrationFlags registrationflags = null;
    if ((registrationflags = (RegistrationFlags)map.get(entry)) != null)
    {
        return registrationflags.isEnabled(re);
    } else
    {
      return false;
    }
  }
}
