package unnamed;

import wmt.common.framework.ComponentContext;

/** The terminal's protected mode: true while its protection type reads 1 (protected). */
final class LookupFactory {
    private LookupFactory() {
    }

    static Accessor create(Owner owner) {
        return new ParameterBinding(owner.resolve(ServiceRequest.create(ComponentContext.ROOT, Attributes2.PROT_TYPE)),
                                    new BinaryThreshold(1, 0));
    }
}
