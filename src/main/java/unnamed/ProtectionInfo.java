/*
 * Reads and edits one protection entry stored in an Instance row through ProtectionManager keys.
 * The entry holds its protection type, the group context being protected, a primary and a
 * secondary context with their attribute names and decimal values, and a label. With a null store,
 * getOidA returns null, getOidB and getOidC return NONE and getFactory returns NON_PROTECTED; the
 * setters and the value and label getters dereference the store and need one. setContexts and
 * resetContexts make their writes under the Manager lock. validateContexts checks one side against
 * the other entries, writing a message and returning false at the first rule broken.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ProtectionType;

public final class ProtectionInfo implements EventSource {
    private final Instance store;

    public ProtectionInfo(Instance store) {
        this.store = store;
    }

    public final ComponentContext getOidA() {
        return this.store == null ? null : (ComponentContext)this.store.get(ProtectionManager.protContextKey);
    }

    final void setProtection(ProtectionType type) {
        this.store.set(ProtectionManager.typeKey, type);
        // Leaving protection also blanks the label and resets both sides to NONE, so no contexts
        // stay paired with an unprotected entry.
        if(!type.isProtected()) {
            this.setLabel("");
            this.store.set(ProtectionManager.primaryKey, ComponentContext.NONE);
            this.store.set(ProtectionManager.secondaryKey, ComponentContext.NONE);
        }

    }

    public final void resetContexts() {
        if(this.store != null && this.getFactory().isProtected()) {
            Manager.lock();

            try {
                // Swaps the side attributes and then the side values as two separate pairs, both
                // inside one lock.
                ManagedSetting.swap(this.store, ProtectionManager.primaryAttr, ProtectionManager.secondaryAttr);
                ManagedSetting.swap(this.store, ProtectionManager.primaryChildAttr, ProtectionManager.secondaryChildAttr);
            } finally {
                Manager.unlock();
            }

        } else {
            // Reached both with a null store and with an unprotected entry.
            throw new IllegalArgumentException();
        }
    }

    public final ComponentContext getOidB() {
        return this.store == null?ComponentContext.NONE:(ComponentContext)this.store.get(ProtectionManager.primaryKey);
    }

    public final ComponentContext getOidC() {
        return this.store == null?ComponentContext.NONE:(ComponentContext)this.store.get(ProtectionManager.secondaryKey);
    }

    public final ProtectionType getFactory() {
        if(this.store == null) {
            return ProtectionType.NON_PROTECTED;
        } else {
            ProtectionType type;
            if((type = (ProtectionType)this.store.get(ProtectionManager.typeKey)) == null) {
                // A row with no type fails here when assertions are enabled; otherwise it reads as
                // NON_PROTECTED.
                assert false;

                return ProtectionType.NON_PROTECTED;
            } else {
                return type;
            }
        }
    }

    public final boolean contains(ComponentContext context) {
        // The type check short-circuits first, so an entry without a store returns false instead
        // of touching it; both sides compare with equals.
        return this.getFactory().isProtected() && (((ComponentContext)this.store.get(ProtectionManager.primaryKey)).equals(context) || ((ComponentContext)this.store.get(ProtectionManager.secondaryKey)).equals(context));
    }

    public final boolean isActive() {
        return this.getFactory().isProtected();
    }

    public final void clearProtection() {
        this.setProtection(ProtectionType.NON_PROTECTED);
    }

    public final DecimalValue getPrimaryValue() {
        return (DecimalValue)this.store.get(ProtectionManager.primaryChildAttr);
    }

    public final DecimalValue getSecondaryValue() {
        return (DecimalValue)this.store.get(ProtectionManager.secondaryChildAttr);
    }

    public final String getLabel() {
        return (String)this.store.get(ProtectionManager.rootAttr);
    }

    public final void setLabel(String label) {
        this.store.set(ProtectionManager.rootAttr, label);
    }

    public final void setPrimaryValue(BigDecimal value) {
        this.setPrimaryValue(new DecimalValue(value));
    }

    public final void setPrimaryValue(DecimalValue value) {
        this.store.set(ProtectionManager.primaryChildAttr, value);
    }

    public final void setSecondaryValue(DecimalValue value) {
        this.store.set(ProtectionManager.secondaryChildAttr, value);
    }

    public final void setSecondaryValue(BigDecimal value) {
        this.setSecondaryValue(new DecimalValue(value));
    }

    final void setContexts(ComponentContext primary, ComponentContext secondary, ProtectionType type) {
        assert this.store != null : "can\'t set context on fake protection info";

        // For protected types, the group context's ring flag must match the type's ring
        // protection; unprotected types skip the check.
        assert type.isProtected()?this.getOidA().isRing() == type.isRingProtection():true : "cannot change to/from ring protection";

        Manager.lock();

        try {
            this.store.set(ProtectionManager.primaryKey, primary);
            this.store.set(ProtectionManager.secondaryKey, secondary);
            // Either side being a protection group turns the type into its super variant;
            // otherwise it becomes the non-super one.
            boolean superProtection = primary.isProtectionGroup() || secondary.isProtectionGroup();
            if(superProtection) {
                this.setProtection(type.toSuperProtection());
            } else {
                // If the resulting type is not protected, setProtection then resets the two
                // contexts just written back to NONE.
                this.setProtection(type.toNonSuperProtection());
            }
        } finally {
            Manager.unlock();
        }

    }

    public final boolean validateContexts(boolean isPrimary, Set usedContexts, Map protections, CombinedSource messages) {
        ComponentContext protectedContext = this.getOidA();
        ComponentContext context = isPrimary?this.getOidB():this.getOidC();
        String role = isPrimary?"primary":"secondary";
        // These attributes hold the side's name as text, which the messages below use.
        String contextName = isPrimary?(String)this.store.get(ProtectionManager.primaryAttr):(String)this.store.get(ProtectionManager.secondaryAttr);
        if(context == ComponentContext.NONE) {
            messages.addMessage(new StringBuffer().append("Invalid  ").append(role).append(" context \'").append(contextName).append("\' , protection ").append(protectedContext).append(" removed").toString());
            // Checks run in a fixed order and stop at the first failure; none of them adds context
            // to usedContexts.
            return false;
        } else if(usedContexts.contains(context)) {
            messages.addMessage(new StringBuffer().append("The ").append(role).append(" context ").append(context).append(" is already being used, protection ").append(protectedContext).append(" removed").toString());
            return false;
        } else {
            // A group context needs more checks: it must not be this entry's own group, must be
            // defined and protected in protections, must not protect this group back and must not
            // itself protect another group.
            if(context.isProtectionGroup()) {
                if(context == protectedContext) {
                    messages.addMessage(new StringBuffer().append("The ").append(role).append(" context ").append(context).append(" is protecting itself, protection ").append(protectedContext).append(" removed").toString());
                    return false;
                }

                ProtectionInfo other;
                if((other = (ProtectionInfo)protections.get(context)) == null || !other.getFactory().isProtected()) {
                    messages.addMessage(new StringBuffer().append("The ").append(role).append(" context ").append(context).append(" is not defined, protection ").append(protectedContext).append(" removed").toString());
                    return false;
                }

                if(other.contains(protectedContext)) {
                    messages.addMessage(new StringBuffer().append("The ").append(role).append(" context ").append(context).append(" protects itself, protection ").append(protectedContext).append(" removed").toString());
                    return false;
                }

                if(other.getOidB().isProtectionGroup() || other.getOidC().isProtectionGroup()) {
                    messages.addMessage(new StringBuffer().append("The ").append(role).append(" context ").append(context).append(" protects superprotection, protection ").append(protectedContext).append(" removed").toString());
                    return false;
                }
            }

            // Compares both sides by identity whichever side is being validated; for example,
            // primary A and secondary A fail here with the message naming A.
            if(this.getOidB() == this.getOidC()) {
                messages.addMessage(new StringBuffer().append("The primary and secondary contexts are both ").append(context).append(", protection ").append(protectedContext).append(" removed").toString());
                return false;
            } else {
                return true;
            }
        }
    }

    public final String toString() {
        // Unit protection prints 'G = type'; other protected entries print 'G = (secondary,primary
        // ) type', secondary first; unprotected entries print only the type.
        return this.getFactory().isProtected()?(this.getFactory().isUnitProtection()?new StringBuffer().append(this.getOidA()).append(" = ").append(this.getFactory()).toString():new StringBuffer().append(this.getOidA()).append(" = (").append(this.getOidC()).append(",").append(this.getOidB()).append(" ) ").append(this.getFactory()).toString()):this.getFactory().toString();
    }

    public final List getItems() {
        // A fixed-size list of primary then secondary; add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(new ComponentContext[]{this.getOidB(), this.getOidC()});
    }

    /** Another name ProtectionManager uses for validateContexts. */
    public final boolean validateBranch(boolean isPrimary, Set usedContexts, Map protections, CombinedSource messages) {
        return validateContexts(isPrimary, usedContexts, protections, messages);
    }

    // Other names the callers use: the pairing's protected context, its two sides and its type.
    public final boolean isPresent() {
        return isActive();
    }

    /** The pairing's own (group) context. */
    public final ComponentContext getGroupOid() {
        return getOidA();
    }

    public final ComponentContext getPrimaryOid() {
        return getOidB();
    }

    public final ComponentContext getSecondaryOid() {
        return getOidC();
    }

    /**
     * Same value as getOidA and getGroupOid, so null when there is no store.
     */
    public final ComponentContext getParent() {
        return getOidA();
    }

    public final ComponentContext getFirst() {
        return getOidB();
    }

    public final ComponentContext getSecond() {
        return getOidC();
    }

    /**
     * This and the getters below all return getFactory, so NON_PROTECTED without a store.
     */
    public final ProtectionType getScheme() {
        return getFactory();
    }

    public final ProtectionType getProtectionType() {
        return getFactory();
    }

    /** What the pairing protects with: its protection type. */
    public final ProtectionType getPort() {
        return getFactory();
    }

    /** Another name a caller uses for getFactory. */
    public final ProtectionType getMode() {
        return getFactory();
    }
}
