/*
 * An integer constant factor, kept as a BigInteger so long literals are exact, and expanded into a
 * Poly with one unit.
 */
package entity;

import baseclass.EXP;
import baseclass.Mono;
import baseclass.Poly;
import baseclass.Unit;

import java.math.BigInteger;

public class NumFactor implements Factor {
    private BigInteger num;
    public NumFactor(String num) {
        // BigInteger accepts a leading sign and leading zeros; other text throws
        // NumberFormatException.
        this.num = new BigInteger(num);
    }

    @Override
    public Poly toPoly() {
        // num*x^0*exp(0); addUnit drops a zero coefficient, so 0 gives the empty Poly.
        Poly poly = new Poly();
        poly.addUnit(new Unit(num, new Mono(0), new EXP(new Poly())));
        return poly;
    }

    @Override
    public String toString() {
        return num.toString();
    }
}
