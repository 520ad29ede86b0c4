/*
 * Defines a fixed set of Ethernet configuration types, each with a resource key for its display
 * name, an array of port sets and a link-aggregation role. Instances exist only as the constants
 * declared here, so the type checks compare by identity. The port-type, label and VLAN lookups ask
 * each port set in array order and return the first non-null answer. An earlier set therefore wins
 * over a later one for the same port or token.
 */
package unnamed;

import java.util.MissingResourceException;

import wmt.common.components.ValueKind;

public final class EthernetType {
   public static final EthernetType TRANSPARENT
      =new EthernetType("ETH_TRANSPARENT", EthernetVlanPortSet.allPorts);
   public static final EthernetType MIXED
      =new EthernetType("ETH_MIXED", EthernetVlanPortSet.pairSets);
   public static final EthernetType VLAN
      =new EthernetType("ETH_VLAN", EthernetVlanPortSet.quadSets);
   public static final EthernetType BRIDGED_MIXED
      =new EthernetType("ETH_BRIDGED_MIXED", EthernetVlanPortSet.trunkSets);
   public static final EthernetType BRIDGED_VLAN
      =new EthernetType("ETH_BRIDGED_VLAN", EthernetVlanPortSet.trunkVlanSets);
   /**
    * Shares TRANSPARENT's key and so its display name; only identity, isAlternate and the port
    * sets tell the two apart. VLAN_ALT likewise shares VLAN's key.
    */
   public static final EthernetType TRANSPARENT_ALT
      =new EthernetType("ETH_TRANSPARENT", EthernetVlanPortSet.mixedSets);
   public static final EthernetType VLAN_ALT
      =new EthernetType("ETH_VLAN", EthernetVlanPortSet.tripleSets);
   public static final EthernetType LAG_MASTER
      =new EthernetType("ETH_L1_LINK_AGGREGATION_MASTER",
         EthernetVlanPortSet.allPorts, LinkRole.MASTER);
   public static final EthernetType LAG_SLAVE1
      =new EthernetType("ETH_L1_LINK_AGGREGATION_SLAVE1",
         EthernetVlanPortSet.allPorts, LinkRole.SLAVE1);
   /**
    * LAG_SLAVE2 and LAG_SLAVE3 are reachable from outside only through LAG_TYPES and forLag.
    */
   private static EthernetType LAG_SLAVE2
      =new EthernetType("ETH_L1_LINK_AGGREGATION_SLAVE2",
         EthernetVlanPortSet.allPorts, LinkRole.SLAVE2);
   private static EthernetType LAG_SLAVE3
      =new EthernetType("ETH_L1_LINK_AGGREGATION_SLAVE3",
         EthernetVlanPortSet.allPorts, LinkRole.SLAVE3);
   public static final EthernetType DPP_VLAN
      =new EthernetType("ETH_DPP_VLAN", EthernetVlanPortSet.twoPortSets);
   /**
    * The configuration of a unit's primary or secondary side, protected while the unit has an IDU
    * partner and unprotected while it stands alone (IduPartnerModel.convert swaps them). They
    * group no ports of their own and are in neither list below.
    */
   public static final EthernetType UNPROTECTED_PRIMARY
      =new EthernetType("ETH_UNPROTECTED_PRIMARY", new EthernetVlanPortSet[0]);
   public static final EthernetType UNPROTECTED_SECONDARY
      =new EthernetType("ETH_UNPROTECTED_SECONDARY", new EthernetVlanPortSet[0]);
   public static final EthernetType PROTECTED_PRIMARY
      =new EthernetType("ETH_PROTECTED_PRIMARY", new EthernetVlanPortSet[0]);
   public static final EthernetType PROTECTED_SECONDARY
      =new EthernetType("ETH_PROTECTED_SECONDARY", new EthernetVlanPortSet[0]);

   /**
    * Holds eight types and leaves out the aggregation and protection types.
    */
   public static final EthernetType ALL[]
      ={ TRANSPARENT, MIXED, VLAN, BRIDGED_MIXED, BRIDGED_VLAN,
         TRANSPARENT_ALT, VLAN_ALT, DPP_VLAN };
   public static final EthernetType LAG_TYPES[]
      ={ LAG_MASTER, LAG_SLAVE1, LAG_SLAVE2, LAG_SLAVE3 };

   /**
    * getComponents hands out this array itself, so every caller shares it.
    */
   private final EthernetVlanPortSet components[];
   private final LinkRole lagRole;
   private final String key;

   /**
    * Gives LinkRole.NONE, which hasLag reads as no aggregation.
    */
   private EthernetType(String key, EthernetVlanPortSet components[])
   {
      this(key, components, LinkRole.NONE);
   }

   private EthernetType(String key, EthernetVlanPortSet components[],
      LinkRole lagRole)
   {
      this.key=key;
      this.components=components;
      this.lagRole=lagRole;
   }

   /**
    * Both methods look the key up in Localizer on every call.
    */
   public final String getName() { return Localizer.getString(key); }
   public final String toString() { return Localizer.getString(key); }

   public final EthernetVlanPortSet[] getComponents() { return components; }

   /**
    * Returns null when no port set answers for portNo. The four protection types always give null,
    * because their arrays are empty.
    */
   public final ValueKind getComponent(int portNo) {
      for (int i=0; i < components.length; i++) {
         EthernetVlanPortSet set;
         ValueKind retVal;
         set=components[i];
         if ((retVal = set.getPortType(portNo)) != null)
            return retVal;
      }
      return null;
   }

   /**
    * Uses the same first-answer-wins search as getComponent, over port labels.
    */
   public final String getString(int token) {
      for (int i=0; i < components.length; i++) {
         EthernetVlanPortSet set;
         String retVal;
         set=components[i];
         if ((retVal=set.getPortLabel(token)) != null)
            return retVal;
      }
      return null;
   }

   /**
    * Uses the same search again, over port VLANs.
    */
   public final Integer getInteger(int token) {
      for (int i=0; i < components.length; i++) {
         EthernetVlanPortSet set;
         Integer retVal;
         set=components[i];
         if ((retVal = set.getPortVlan(token)) != null)
            return retVal;
      }
      return null;
   }

   /**
    * Returns false for types that have no port sets.
    */
   public final boolean isAnyCheckable() {
      for (int i=0; i < components.length; i++) {
         if (components[i].hasExplicitPorts())
            return true;
      }
      return false;
   }

   public final boolean isAlternate() {
      return (this == TRANSPARENT_ALT) || (this == VLAN_ALT);
   }

   public final boolean isLagSlave() {
      return (this == LAG_SLAVE1) || (this == LAG_SLAVE2) ||
         (this == LAG_SLAVE3);
   }

   public final boolean hasLag() {
      return lagRole != LinkRole.NONE;
   }

   public final LinkRole getLag() {
      return lagRole;
   }

   /**
    * Returns the LAG_TYPES entry with that role, or null for any other role. With assertions off,
    * NONE also gives null, since no entry has it.
    */
   public static EthernetType forLag(LinkRole lag) {
      assert lag != LinkRole.NONE;
      for (int i=0; i < LAG_TYPES.length; i++)
         if (lag == LAG_TYPES[i].lagRole)
            return LAG_TYPES[i];
      return null;
   }

   /**
    * True for every type except MIXED, VLAN, VLAN_ALT and DPP_VLAN, so TRANSPARENT,
    * TRANSPARENT_ALT, the bridged, aggregation and protection types all count as special.
    */
   public final boolean isSpecial() {
      return (this != MIXED) && (this != VLAN) && (this != VLAN_ALT)
         && (this != DPP_VLAN);
   }

   /**
    * Looks up the key plus ".INSTRUCTIONS", for example ETH_VLAN.INSTRUCTIONS. It returns null
    * when that resource is missing, so callers must allow for null.
    */
   public final String getInstructions() {
      try {
         return Localizer.getString(key+".INSTRUCTIONS");
      } catch (MissingResourceException e) {
         return null;
      }
   }

   /** A type whose ports each stand alone (transparent): no VLANs, no aggregation. */
   public final boolean isPort() { return this == TRANSPARENT || this == TRANSPARENT_ALT; }

   /** A link aggregation type. */
   public final boolean isAggregation() { return hasLag(); }
}
