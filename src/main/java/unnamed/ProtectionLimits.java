package unnamed;

/**
 * Groups the accessors of the limits, bound and requirement of a
 * port channel
 */
public final class ProtectionLimits
{
   private final Accessor lowerLimit;
   private final Accessor upperLimit;
   private final Accessor bound;
   private final Accessor requirement;
   final PortChannel edgeSource;
   /**
    * Shared by all instances.
    */
   private final static ColumnInfo[] limitKeys={ColumnIds.lowerLimit,ColumnIds.upperLimit};

   public ProtectionLimits(Owner owner,HierarchyNode node,PortChannel e,ControlPanelSet panels)
   {
      edgeSource=e;
      CombinedSource source=owner.createSource(RadioKey.create(node.getItem(),limitKeys,1000));
      // The code is 1-based and the source index 0-based: code 1 gives index 0.
      int i=edgeSource.getCode()-1;
      ParameterBinding lowerBinding=new ParameterBinding(new ObservableNode(source,i,ColumnIds.lowerLimit),new EnumerationConverter(PortSpeed.defaultSpeed));
      upperLimit=new ObservableNode(source,i,ColumnIds.upperLimit);
      bound=new ParameterBinding(panels.getSecondaryView(),new TypeMatchConverter(this));
      // The lower limit is a composite of its own binding and the bound.
      lowerLimit=new CompositeValue(lowerBinding,bound,new PortChannelFlag());
      // The requirement column and index depend on whether this is a channel
      ColumnInfo requirementColumn;
      int index;
      if(edgeSource.isChannel())
      {
         requirementColumn=ColumnIds.channelRequirement;
         // The index is 0-based and the version 1-based: channel 0 gives version 1. Port types are
         // shifted the same way.
         index=edgeSource.getChannelIndex()+1;
      }
      else
      {
         requirementColumn=ColumnIds.portRequirement;
         index=edgeSource.getPortType()+1;
      }
      requirement=owner.createAccessor(ServiceRequest.create(node
         .getItem(),requirementColumn,new VersionNumber(index),4000));
   }

   /**
    * Gets the requirement
    * @return requirement accessor
    */
   public final Accessor getRequirement()
   {
      return requirement;
   }

   /**
    * Gets the lower limit accessor
    * @return lower limit
    */
   public final Accessor getLowerLimit()
   {
      return lowerLimit;
   }

   /**
    * Gets the upper limit accessor
    * @return upper limit
    */
   public final Accessor getUpperLimit()
   {
      return upperLimit;
   }

   /**
    * Gets the bound accessor
    * @return bound accessor
    */
   public final Accessor getBound()
   {
      return bound;
   }
}
