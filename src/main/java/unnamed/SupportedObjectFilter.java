package unnamed;

import wmt.common.framework.VcSet;

/**
 * Accepts a card only when its VALID_SLOT set is empty; every object passed in must be a
 * CardModel.
 */
final class SupportedObjectFilter implements ObjectPredicate {
  
    public boolean applies(Object object) {
        CardModel card = (CardModel) object;
        VcSet errors =
            (VcSet) card.getProperty(PropertyKeys.VALID_SLOT);
        return errors.isEmpty();
    }
}
