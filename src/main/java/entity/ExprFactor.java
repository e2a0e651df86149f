/*
 * A parenthesized Expr raised to a power parsed with Integer.parseInt, which throws on non-numeric
 * text. Power 0 gives the Poly of NumFactor("1"), even for a zero inner expression; otherwise
 * powPoly is applied.
 */
package entity;

import baseclass.Poly;

import java.util.ArrayList;

public class ExprFactor extends Expr implements Factor{
    private Integer exp;
    public ExprFactor(ArrayList<Term> terms, String exp) {
        super(terms);
        this.exp = Integer.parseInt(exp);
    }
    @Override
    public Poly toPoly() {
        Poly poly = new Poly();
        if (exp == 0) {
            NumFactor tp = new NumFactor("1");
            poly = poly.addPoly(tp.toPoly());
            return poly;
        }
        poly = super.toPoly().powPoly(exp);
        return poly;
    }

    @Override
    public String toString() {
        return "("+super.toString()+")^"+exp.toString();
    }
}
