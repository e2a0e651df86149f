/*
 * Parses at construction: the text is wrapped in parentheses and run through the same
 * PreProcesser, Lexer and Parse steps as the main input. toPoly delegates to the kept Expr;
 * toString returns the wrapped text.
 */
package entity;

import baseclass.Poly;

import utils.Lexer;
import utils.Parse;
import utils.PreProcesser;

public class FunFactor implements Factor{
    private String newFunc;
    private Expr expr;
    public FunFactor(String str) {
        newFunc = "(" + str + ")";
        String output = PreProcesser.inputToStd(newFunc);
        Lexer lexer = new Lexer();
        lexer.inputToTokens(output);
        Parse parse = new Parse(lexer);
        expr = parse.parseExpr();
    }

    @Override
    public Poly toPoly() {
        return expr.toPoly();
    }

    @Override
    public String toString() {
        return newFunc;
    }
}
