/*
 * Table model over an array of EthernetPortEntry rows, one per port, backed by port-wide settings,
 * a mode source and a label source that are registered as service dependencies. Per-port setters
 * compare the new value with the current one and call fireModelChange(true) only on a real change.
 * Bulk setters update every row and fire at most once. When the mode source reports a change, the
 * rows are rewritten from the new mode's VLAN port sets inside a coalescing window, and each
 * monitored change ends with fireModelChange(false). Rows must be supplied through setPortConfigs
 * or setPortEntries before any row method is called.
 */
package unnamed;

import wmt.common.components.PortSetting;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class PortTableModel2 extends ServiceComponentBase implements PortCallback,
         PortNameModel
{
   private EthernetPortEntry[] portConfigs;
   private SfdBucket portSettings;
   private int maxPortCount = 96;
   private CategoryEditableBucket modeSource;
   private EthernetType currentMode = null;
   private boolean coalescing = false;
   private final TextColumnModel labelSource;
   
   public PortTableModel2(ServiceDescriptor source,
                          SfdBucket portSettings,
                          CategoryEditableBucket modeSource,
                          TextColumnModel labelSource)
   {
      super(source);
      this.labelSource = labelSource;
      Preconditions.checkNotNull(portSettings);
      this.portSettings = portSettings;
      this.modeSource = modeSource;
      
      addServiceDependencies(this.portSettings);
      addServiceDependencies(this.modeSource);
      addServiceDependencies(this.labelSource);
      
      // Only portSettings and modeSource are registered as monitored models; labelSource is only a
      // service dependency.
      addMonitoredModel(this.portSettings);
      addMonitoredModel(this.modeSource);
   }

   public final int getRowCount()
   {
      // Throws NullPointerException until the rows are supplied; the index-based methods do no
      // bounds check, so an index outside the array throws ArrayIndexOutOfBoundsException.
      return portConfigs.length;
   }

   public final String getPortLabel(int index)
   {
      return labelSource.getText(index);
   }
   
   public final void setPortName(int index, String value)
   {
      // An event fires only when the label source reports that the text changed.
      if (labelSource.setText(index, value))
         fireModelChange(true);
   }

   private void setPortEncoding(int index, PortSpeed value)
   {
      if (value == null)
      {
         throw new NullPointerException();
      }
      if (!portConfigs[index].getSpeed().equals(value))
      {
         portConfigs[index].setSpeed(value);
         fireModelChange(true);
      }
   }
   
   public final boolean isTagged(int index)
   {
      // Encodings 1, 2 and 3 count as tagged; 0, and 4 or above, do not.
      if (portConfigs[index].getSpeed().getEncoding() > 0
               && portConfigs[index].getSpeed().getEncoding() < 4)
         return true;
      else
         return false;
   }

   public final void setPortTagged(int index, boolean value)
   {
      if (isTagged(index) != value)
      {
         // Nothing happens when the state already matches; otherwise the speed is replaced by the
         // TAGGED or UNTAGGED constant.
         if (value)
            setPortEncoding(index, PortSpeed.TAGGED);
         else
            setPortEncoding(index, PortSpeed.UNTAGGED);
      }
   }

   public final void setPortVlanRange(int index, EthernetDuplex value)
   {
      if (value == null)
      {
         throw new NullPointerException();
      }
      
      // Values are compared by name, so a different object with the same name counts as unchanged
      // and fires nothing.
      if (!portConfigs[index].getFlowControl().getName().equals(value.getName()))
      {
         portConfigs[index].setFlowControl(value);
         fireModelChange(true);
      }
   }

   public final void setPortPriority(int index, EthernetSpeed value)
   {
      if (value == null)
      {
         throw new NullPointerException();
      }
 
      if (!portConfigs[index].getDuplex().getName().equals(value.getName()))
      {
         portConfigs[index].setDuplex(value);
         fireModelChange(true);
      }
   }

   public final void setPortFlow(int index, MdixMode value)
   {
      if (value == null)
      {
         throw new NullPointerException();
      }

      if (!portConfigs[index].getPortMode().getName().equals(value.getName()))
      {
         portConfigs[index].setPortMode(value);
         fireModelChange(true);
      }
   }

   public final boolean isPortEnabled(int index)
   {
      return portConfigs[index].isAutoNegotiate();
   }

   public final void setAllPortsEnabled(boolean value)
   {
      boolean changed = false;
      // All rows are updated first and a single event fires at the end: with three rows of which
      // two differ, both change and fireModelChange(true) runs once.
      for (int index = 0, count = portConfigs.length; index < count; ++index)
      {
         if (isPortEnabled(index) != value)
         {
            portConfigs[index].setAutoNegotiate(value);
            changed = true;
         }
      }

      if (changed)
         fireModelChange(true);
   }

   public final boolean isAutoNegotiation()
   {
      return portSettings.isAutoNegotiation();
   }

   public final void setAutoNegotiation(boolean value)
   {
      // No event is fired here, unlike the per-port setters.
      portSettings.setAutoNegotiation(value);
   }

   public final boolean isFlowControl()
   {
      return portSettings.isFlowControl();
   }

   public final String getPortName(int index)
   {
      return portConfigs[index].getDescription();
   }

   public final void updatePortName(int index, String value)
   {
      if (value == null)
      {
         throw new NullPointerException();
      }

      if (!getPortName(index).equals(value))
      {
         portConfigs[index].setDescription(value);
         fireModelChange(true);
      }
   }

   public final int getPortEncoding(int index)
   {
      return portConfigs[index].getBitRate();
   }

   public final void setAllPortEncodings(int value)
   {
      boolean anyChange = false;
      for (int index = 0, count = portConfigs.length; index < count; ++index)
      {
         if (getPortEncoding(index) != value)
         {
            portConfigs[index].setBitRate(value);
            anyChange = true;
         }
      }
      if (anyChange)
         fireModelChange(true);
   }

   public final int getMaxPortCount()
   {
      return maxPortCount;
   }

   public final EthernetPortEntry[] getPortConfigs()
   {
      return portConfigs;
   }

   public final void setPortConfigs(EthernetPortEntry[] portConfigs)
   {
      this.portConfigs = portConfigs;
   }

   public final EthernetPortEntry[] getPortEntries()
   {
      return getPortConfigs();
   }

   public final void setPortEntries(EthernetPortEntry[] entries)
   {
      setPortConfigs(entries);
   }

   public final void setMaxPacketSize(int size)
   {
      setMaxPortCount(size);
   }

   public final boolean isVlanTaggingSupported()
   {
      return isCoalescing();
   }

   public final void setVlanTaggingSupported(boolean supported)
   {
      setCoalescing(supported);
   }

   public final boolean isEnabledAll()
   {
      return portSettings.isEnabledAll();
   }

   public final void setEnabledAll(boolean value)
   {
      portSettings.setEnabledAll(value);
   }

   public final ProtectionMode getVlanSettings()
   {
      return portSettings.getVlanSettings();
   }

   public final void setVlanSettings(ProtectionMode value)
   {
      portSettings.setVlanSettings(value);
   }

   protected final void onMonitoredModelChange(AttributedEvent event)
   {
      if (event.getSource() == modeSource)
      {
         EthernetType mode = modeSource.getMode();
         EthernetVlanPortSet[] components = mode.getComponents();
         // The caller's coalescing state is saved, so only the call that switched coalescing on
         // switches it off again in finally, which keeps nested coalescing intact.
         boolean coalescingModelChanges = getCoalesceModelChanges();
         try
         {
            if (!coalescingModelChanges)
            {
               setCoalesceModelChanges(true);
            }
            // Reset runs only when leaving a mode with checkable ports for one without; the first
            // event, with currentMode still null, never resets. Example: port 0 gets VLAN id 1,
            // port 5 gets 6, and only ports 0 to 3 have their names set.
            if (currentMode != null && currentMode != mode
                     && !mode.isAnyCheckable() && currentMode.isAnyCheckable())
            {
               // Reset VLAN ids to port numbers.
               for (int port = 0; port < portConfigs.length; ++port)
               {
                  portConfigs[port].setVlanId(port + 1);
                  applyPortSettingsInternal(port, PortSetting.DEFAULT);
                  if (port < 4)
                  {
                     updatePortName(port, "1-4095");
                  }
               }
            }
            currentMode = mode;

            // Each component's set ports override VLAN id, tag mode and filter, and the name for
            // ports 0 to 3; a null value leaves that field as it is. Port numbers index
            // portConfigs directly, so a set port beyond the last row throws.
            if (mode.isAnyCheckable())
            {
               for (int component = 0; component < components.length; ++component)
               {
                  EthernetVlanPortSet portSet = components[component];
                  for (int port = 0; port < portSet.getPortCount(); ++port)
                  {
                     if (portSet.isPortSet(port))
                     {
                        Integer portVlanId = portSet.getPortVlan(port);
                        PortSetting portSetting = portSet.getPortType(port);
                        String portLabel = portSet.getPortLabel(port);
                        if (portVlanId != null)
                        {
                           portConfigs[port].setVlanId(portVlanId.intValue());
                        }
                        if (portSetting != null)
                        {
                           applyPortSettingsInternal(port, portSetting);
                        }
                        if (portLabel != null && port < 4)
                        {
                           updatePortName(port, portLabel);
                        }
                     }
                  }
               }
            }
         }
         finally
         {
            if (!coalescingModelChanges)
            {
               setCoalesceModelChanges(false);
            }
         }
      }
      // Fires for every monitored event, not only mode changes, and after coalescing has been
      // restored.
      fireModelChange(false);
   }

   public final void setMaxPortCount(int maxPortCount)
   {
      this.maxPortCount = maxPortCount;
   }

   public final void setCoalescing(boolean value)
   {
      this.coalescing = value;
   }

   public final boolean isCoalescing()
   {
      return coalescing;
   }

   public final int getPortPriority(int row)
   {
      return portConfigs[row].getVlanId();
   }

   public final void setPortPriorityValue(int row, int value)
   {
      // The entry's setter reports whether the value changed; updateCoalescedState fires only
      // then.
      updateCoalescedState(portConfigs[row].setVlanId(value));
   }

   public final int getPortFlow(int row)
   {
      return portConfigs[row].getPriority();
   }

   public final void setPortFlowValue(int row, int value)
   {
      updateCoalescedState(portConfigs[row].setPriority(value));
   }

   public final VlanTagMode getPortVlanRange(int row)
   {
      return portConfigs[row].getTag();
   }

   public final FilterSetting getPortRate(int row)
   {
      return portConfigs[row].getFilter();
   }
   
   private void updateCoalescedState(boolean value)
   {
      if (value)
      {
         fireModelChange(true);
      }
   }

   public final void applyPortSettings(int row, PortSetting value)
   {
      // Same save-and-restore of coalescing as onMonitoredModelChange, so the tag and filter
      // updates of one call happen within one coalescing window.
      boolean coalescingModelChanges = getCoalesceModelChanges();
      try
      {
         if (!coalescingModelChanges)
         {
            setCoalesceModelChanges(true);
         }
         applyPortSettingsInternal(row, value);
      }
      finally
      {
         if (!coalescingModelChanges)
         {
            setCoalesceModelChanges(false);
         }
      }
   }
   
   private void applyPortSettingsInternal(int row, PortSetting value)
   {
      VlanTagMode modifier = value.getTagMode();
      // Tag and filter are set separately, and each fires fireModelChange(true) only if its own
      // value changed.
      updateCoalescedState(portConfigs[row].setTag(modifier));
      FilterSetting rate = value.getFilter();
      updateCoalescedState(portConfigs[row].setFilter(rate));
   }
}
