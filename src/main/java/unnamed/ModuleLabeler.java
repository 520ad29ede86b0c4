/*
 * Turns a component type into display text: the two-argument format gives a short slot label and
 * the one-argument format gives a longer module name. The port rule passed at construction is read
 * only when labelling an Ethernet tributary, so a labeler for each rule is needed when both
 * Ethernet labels must appear.
 */
package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;

public final class ModuleLabeler implements TextFormatter {

  private final PortRule mode;

  public ModuleLabeler(PortRule mode) {
    this.mode = mode;
  }

  @Override
  public final String format(ComponentType t, ComponentContext context) {
    // Labels here depend only on the type and the port rule; a null type matches no branch and
    // ends in the final else.
    if (t == ComponentType.DATA_ACCESS_CARD || t == ComponentType.DATA_NSM || t == ComponentType.MULTIPLEXED_TRIBUTARY) {
      return "Data";
    } else if (t == ComponentType.DATA_ACCESS_CARD_GE) {
      return "Data GE";
    } else if (t == ComponentType.DATA_ACCESS_CARD_ES) {
      return "Data Eth";
    } else if (t == ComponentType.ETHERNET_TRIBUTARY) {
      // Only GIGABIT_ETHERNET yields "Data GE"; any other rule, including null, yields "Data ES".
      return mode == PortRule.GIGABIT_ETHERNET ? "Data GE" : "Data ES";
    } else if (t == ComponentType.AUXILIARY_CARD || t == ComponentType.AUXILIARY) {
      return "Aux";
    } else if (t == ComponentType.FAN_CARD) {
      return "Fan";
    } else if (t == ComponentType.LINK || t == ComponentType.RADIO_ACCESS_CARD || t == ComponentType.RADIO_ACCESS_CARD_SPE) {
      return "Link";
    } else if (t == ComponentType.NODE_CONTROLLER_CARD) {
      return "IDU";
    } else {
      // With assertions enabled an unlisted type raises AssertionError; without them it is
      // labelled "Unknown".
      assert false : "What is a "  + t + " anyway?";
      return "Unknown";
    }
  }

  @Override
  public final String format(ComponentType t) {
    if (t == ComponentType.DATA_ACCESS_CARD) {
      return "Data module";
    } else if (t == ComponentType.DATA_ACCESS_CARD_ES || t == ComponentType.DATA_ACCESS_CARD_GE) {
      return "Ethernet Data Module";
    } else if (t.isRadioAccessCard()) {
      return "Radio module";
    } else if (t == ComponentType.OUTDOOR_UNIT) {
      return "Outdoor Unit (ODU)";
    } else if (t == ComponentType.LINK) {
      return "Link";
    } else if (t == ComponentType.NODE_CONTROLLER_CARD) {
      return "Control Module";
    } else if (t == ComponentType.AUXILIARY_CARD) {
      return "Auxiliary module";
    } else if (t == ComponentType.FAN_CARD) {
      return "Fan module";
    } else {
      return "Unknown module";
    }
  }

}
