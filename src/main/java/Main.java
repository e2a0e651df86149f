/*
 * Reads a count n from standard input, hands each of the next n lines to Definer.addFunc, then
 * reads one expression line. That line goes through PreProcesser.inputToStd, Lexer, Parse and
 * Expr.toPoly in that order, so the definitions are registered before the expression is parsed.
 * Each term of the resulting Poly is written as coefficient*x^exponent*exp(inner) and the terms
 * are joined with "+". The joined string is passed to Simplify.simplify, and an empty Poly prints
 * 0.
 */
import baseclass.Poly;

import entity.Expr;

import java.util.Scanner;

import utils.Definer;
import utils.Lexer;
import utils.Parse;
import utils.PreProcesser;
import utils.Simplify;

/*-----------------------标准输入输出部分-----------------------*/
public class Main {
    public static void main(String[] args){
        Scanner scanner = new Scanner(System.in);
        int n = scanner.nextInt();
        // nextInt leaves the rest of the count line unread; this call consumes it so the first
        // definition is not read as an empty line.
        scanner.nextLine();
        for (int i = 0; i <n ; i++) {
            String input = scanner.nextLine();
            Definer.addFunc(input);
        }
        String input = scanner.nextLine();
        String output = PreProcesser.inputToStd(input);
        Lexer lexer = new Lexer();
        lexer.inputToTokens(output);
        Parse parse = new Parse(lexer);
        Expr expr = parse.parseExpr();
        expr.toString();
        Poly poly = expr.toPoly();
        int cnt = 0;
        StringBuilder refined = new StringBuilder();
        for (Integer i:poly.getPolys().keySet()) {
            for (Poly j:poly.getPolys().get(i).keySet()) {
                // Example: a term with coefficient 3, x exponent 2 and a zero inner polynomial
                // gives "3*x^2*exp()+", since Poly.toString returns an empty string for a zero
                // polynomial and a parenthesized sum otherwise.
                String part = poly.getPolys().get(i).get(j).getXi().toString()+"*x^"
                        +poly.getPolys().get(i).get(j).getMono().getExp().toString()+"*exp("
                +poly.getPolys().get(i).get(j).getExp().getPoly().toString()+")"+"+";
                refined.append(part);
            }
        }
        if (refined.length() == 0) {
            System.out.println("0");
        } else {
            // Drops the trailing "+" left by the last term.
            refined.deleteCharAt(refined.length() - 1);
            System.out.println(Simplify.simplify(refined.toString()));
        }
    }
}
