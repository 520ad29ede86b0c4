/*
 * Thirteen fixed instances tag a slot number in the top hex digit of a 16-bit mask, from 0x0000
 * for slot 0 to 0xC000 for slot 12. The constructor is private, so these constants are the only
 * instances.
 */
package unnamed;

public final class SlotIndex extends MaskedEnum
{
   public static final SlotIndex slot0 = new SlotIndex("SLOT_0", 0x0000);
   public static final SlotIndex slot1 = new SlotIndex("SLOT_1", 0x1000);
   public static final SlotIndex slot2 = new SlotIndex("SLOT_2", 0x2000);
   public static final SlotIndex slot3 = new SlotIndex("SLOT_3", 0x3000);
   public static final SlotIndex slot4 = new SlotIndex("SLOT_4", 0x4000);
   public static final SlotIndex slot5 = new SlotIndex("SLOT_5", 0x5000);
   public static final SlotIndex slot6 = new SlotIndex("SLOT_6", 0x6000);
   public static final SlotIndex slot7 = new SlotIndex("SLOT_7", 0x7000);
   public static final SlotIndex slot8 = new SlotIndex("SLOT_8", 0x8000);
   public static final SlotIndex slot9 = new SlotIndex("SLOT_9", 0x9000);
   public static final SlotIndex slot10 = new SlotIndex("SLOT_10", 0xa000);
   public static final SlotIndex slot11 = new SlotIndex("SLOT_11", 0xb000);
   public static final SlotIndex slot12 = new SlotIndex("SLOT_12", 0xc000);

   private SlotIndex(String label, int mask) {
      super(label, mask);
   }
   
   /**
    * Only the top four bits of the 16-bit value are compared, so lower bits are ignored:
    * forMask(0x2345) masks to 0x2000 and returns slot2, while 0xD000, 0xE000 and 0xF000 match no
    * constant and return null.
    */
   public static SlotIndex forMask(int mask) {
      int shiftedIndex;
      if ((shiftedIndex = 0xF000 & mask) == slot0.getMask()) return slot0;
      else if (shiftedIndex == slot1.getMask()) return slot1;
      else if (shiftedIndex == slot2.getMask()) return slot2;
      else if (shiftedIndex == slot3.getMask()) return slot3;
      else if (shiftedIndex == slot4.getMask()) return slot4;
      else if (shiftedIndex == slot5.getMask()) return slot5;
      else if (shiftedIndex == slot6.getMask()) return slot6;
      else if (shiftedIndex == slot7.getMask()) return slot7;
      else if (shiftedIndex == slot8.getMask()) return slot8;
      else if (shiftedIndex == slot9.getMask()) return slot9;
      else if (shiftedIndex == slot10.getMask()) return slot10;
      else if (shiftedIndex == slot11.getMask()) return slot11;
      else if (shiftedIndex == slot12.getMask()) return slot12;
      else return null;
   }


}
