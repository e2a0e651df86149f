/*
 * Turns exp(factor)^n into a Poly of one term with coefficient 1 and x exponent 0, whose exp
 * argument is the factor's Poly multiplied by the Poly of a NumFactor built from n. An exponent of
 * 0 returns the Poly of NumFactor("1") instead, and toString prints exp((factor))^n.
 */
package entity;

import baseclass.EXP;
import baseclass.Mono;
import baseclass.Poly;
import baseclass.Unit;

import java.math.BigInteger;

public class ExpFactor implements Factor{
    private Factor factor;
    private Integer exp;
    public ExpFactor(Factor factor, Integer exp) {
        this.factor = factor;
        this.exp = exp;
    }
    @Override
    public Poly toPoly() {
        Poly poly = new Poly();
        NumFactor temp = new NumFactor(exp.toString());
        if (exp == 0) {
            NumFactor tp = new NumFactor("1");
            poly = poly.addPoly(tp.toPoly());
            return poly;
        }
        poly.addUnit(new Unit(BigInteger.ONE, new Mono(0),
                new EXP(factor.toPoly().mulPoly(temp.toPoly()))));
        return poly;
    }

    @Override
    public String toString() {
        return "exp(("+factor.toString()+"))^" +
                exp.toString();
    }
}
