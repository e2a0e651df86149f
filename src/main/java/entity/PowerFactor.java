/*
 * A power of the variable: toPoly builds one term 1*x^exp with a zero exp argument from the
 * exponent alone, while var appears only in toString. Example: ("x", "3") gives {3: {zero Poly:
 * 1*x^3}} and prints x^3.
 */
package entity;

import baseclass.EXP;
import baseclass.Mono;
import baseclass.Poly;
import baseclass.Unit;

import java.math.BigInteger;

public class PowerFactor implements Factor {
    private String var;
    private Integer exp;
    public PowerFactor(String var, String exp) {
        this.var = var;
        this.exp = Integer.parseInt(exp);
    }
    @Override
    public Poly toPoly() {
        Poly poly = new Poly();
        poly.addUnit(new Unit(BigInteger.ONE, new Mono(exp), new EXP(new Poly()))); // xi = 1
        return poly;
    }

    @Override
    public String toString() {
        return var + "^" + exp.toString();
    }
}
