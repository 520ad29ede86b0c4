package unnamed;

/**
 * Whether a radio card's second outdoor unit is shown: while the card needs two outdoor units
 * (its required count, first argument), or while a unit is present there (its status, second
 * argument).
 */
final class RequiredOduCondition implements Evaluator {
    private final PartTreeBuilder owner;

    RequiredOduCondition(PartTreeBuilder owner) {
        this.owner = owner;
    }

    public Object evaluate(Accessor[] args) {
        Object required = args[0].getValue();
        Object status = args[1].getValue();
        boolean two = required instanceof Number && ((Number) required).intValue() >= 2;
        boolean present = status instanceof StatusType && ((StatusType) status).isPresent() && !((StatusType) status).isEmpty();
        return Boolean.valueOf(two || present);
    }
}
