/*
 * A signed product of factors: its Poly is 1 multiplied by each factor's Poly in turn, then
 * negated when mark is -1.
 */
package entity;

import baseclass.Poly;

import java.util.ArrayList;

public class Term {
    private ArrayList<Factor> factors;
    private int mark;
    public Term(ArrayList<Factor> factors, int mark) {
        this.factors = factors;
        this.mark = mark;
    }

    public Poly toPoly() {
        // Starting from the constant 1 makes a term with no factors equal 1 and gives mulPoly a
        // neutral seed.
        Poly poly = new NumFactor("1").toPoly();
        for (Factor factor : factors) {
            poly = poly.mulPoly(factor.toPoly());
        }
        // Any mark other than -1 counts as positive.
        if (mark == -1) {
            poly.negate();
        }
        return poly;
    }

    @Override
    public String toString() {
        // 因子以 * 相连，负项前加 -，可被 PreProcesser 与 Parse 重新读入
        StringBuilder sb = new StringBuilder(mark == -1 ? "-" : "");
        for (Factor factor : factors) {
            sb.append(factor.toString());
            sb.append("*");
        }
        // Removes the trailing *, so there must be at least one factor.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
