/*
 * Bundles a ReactionOnVirus reaction with two OptionalString values, forwardOriginal and
 * forwardFiltered, in a mutable holder. Either constructor fills the three fields, final accessors
 * read and replace them, and toString prints each one.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalString;

public class FoundVirusBehavior {
    private ReactionOnVirus reaction;
    /**
     * Kept as an OptionalString reference; the reference itself may be null here, apart from
     * whatever the wrapper holds.
     */
    private OptionalString forwardOriginal;
    private OptionalString forwardFiltered;

    public FoundVirusBehavior() {
    }

    /**
     * Both OptionalString parameters share a type, so the compiler does not check their order.
     */
    public FoundVirusBehavior(ReactionOnVirus reaction, OptionalString forwardOriginal, OptionalString forwardFiltered) {
        this.reaction = reaction;
        this.forwardOriginal = forwardOriginal;
        this.forwardFiltered = forwardFiltered;
    }

    public final void setReaction(ReactionOnVirus reaction) {
        this.reaction = reaction;
    }

    public final ReactionOnVirus getReaction() {
        return reaction;
    }

    public final void setForwardOriginal(OptionalString forwardOriginal) {
        this.forwardOriginal = forwardOriginal;
    }

    public final OptionalString getForwardOriginal() {
        return forwardOriginal;
    }

    public final void setForwardFiltered(OptionalString forwardFiltered) {
        this.forwardFiltered = forwardFiltered;
    }

    public final OptionalString getForwardFiltered() {
        return forwardFiltered;
    }

    public String toString() {
        String result = "FoundVirusBehavior";
        result += " [reaction=" + reaction;
        // String concatenation calls OptionalString's own toString, or prints null for a null
        // reference.
        result += ", forwardOriginal=" + forwardOriginal;
        result += ", forwardFiltered=" + forwardFiltered;
        result += "]";
        return result;
    }
}
