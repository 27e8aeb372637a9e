/*
 * Holds eight float price figures: Excl, Incl, MUP, GP, two discount fields and two maximum
 * fields. Equality, hashing and toString cover all eight, and clone copies them. A clone therefore
 * equals its source and can then be edited on its own.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class SysPrice implements Serializable, Cloneable {

    public float Excl;
    public float Incl;
    public float MUP;
    public float GP;
    public float DiscP;
    public float DiscV;
    public float Max_DiscP;
    public float Max_DispV;

    /**
     * Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
     * matches hashCode, which works from floatToIntBits.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SysPrice sysPrice = (SysPrice) o;
        return Float.compare(sysPrice.Excl, Excl) == 0 &&
                Float.compare(sysPrice.Incl, Incl) == 0 &&
                Float.compare(sysPrice.MUP, MUP) == 0 &&
                Float.compare(sysPrice.GP, GP) == 0 &&
                Float.compare(sysPrice.DiscP, DiscP) == 0 &&
                Float.compare(sysPrice.DiscV, DiscV) == 0 &&
                Float.compare(sysPrice.Max_DiscP, Max_DiscP) == 0 &&
                Float.compare(sysPrice.Max_DispV, Max_DispV) == 0;
    }

    /**
     * Each float's int bit pattern is widened to long and passed to Long.hashCode. A positive
     * float such as 1.0f (bits 0x3F800000) hashes to its bits unchanged. For a negative float, the
     * sign-extended high half is XORed in, which gives the bitwise complement of its bits. The 31
     * multiplier then folds the fields in order.
     */
    @Override public int hashCode() {
        int result = Long.hashCode(Float.floatToIntBits(Excl));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(Incl));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(MUP));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(GP));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(DiscP));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(DiscV));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(Max_DiscP));
        result = 31 * result + Long.hashCode(Float.floatToIntBits(Max_DispV));
        return result;
    }

    @Override public String toString() {
        return "SysPrice{" +
                "Excl=" + Excl +
                ", Incl=" + Incl +
                ", MUP=" + MUP +
                ", GP=" + GP +
                ", DiscP=" + DiscP +
                ", DiscV=" + DiscV +
                ", Max_DiscP=" + Max_DiscP +
                ", Max_DispV=" + Max_DispV +
                '}';
    }

    @Override public SysPrice clone() {
        try {
            return (SysPrice) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
