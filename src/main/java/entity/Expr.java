/*
 * Holds a sum of terms and turns it into one Poly by adding each term's Poly in order, or back
 * into text joined by +.
 */
package entity;

import baseclass.Poly;

import java.util.ArrayList;

public class Expr {
    private ArrayList<Term> terms;
    public Expr(ArrayList<Term> terms) {
        this.terms = terms;
    }

    public ArrayList<Term> getTerms() {
        return terms;
    }

    public Poly toPoly() {
        Poly poly = new Poly();
        for (Term term : terms) {
            poly = poly.addPoly(term.toPoly());
        }
        return poly;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Term term : terms) {
            sb.append(term.toString());
            sb.append("+");
        }
        // Removes the trailing +, so there must be at least one term; a negative term prints as
        // +-, a sign run PreProcesser merges.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
