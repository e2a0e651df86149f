/*
 * Builds an expression tree from the Lexer's tokens by recursive descent. An expression is a
 * sequence of signed terms, a term is factors joined by '*', and a factor is a number, a power of
 * x, y or z, an exp call, a user function call or a parenthesized expression. All methods share
 * one lexer cursor, and each leaves it on the token after what it consumed. Moves that could pass
 * the final token are guarded by isNotFinished, so the cursor stays on that token and the loops
 * stop. Function calls are expanded into text through Definer while parsing.
 */
package utils;

import baseclass.Token;

import entity.ExpFactor;
import entity.Expr;
import entity.ExprFactor;
import entity.Factor;
import entity.FunFactor;
import entity.NumFactor;
import entity.PowerFactor;
import entity.Term;

import java.util.ArrayList;

public class Parse {
    private Lexer lexer;

    public Parse(Lexer lexer) {
        this.lexer = lexer;
    }

    /**
     * A leading sign becomes the first term's mark, 1 or -1, and each later '+' or '-' is consumed
     * and becomes the next term's mark. Example: "-x+2" gives terms (x, -1) and (2, 1).
     */
    public Expr parseExpr() {
        ArrayList<Term> terms = new ArrayList<>();
        switch (lexer.now().getType()) {
            case SUB:
                lexer.move();// 消耗了-
                terms.add(parseTerm(-1));
                break;
            case ADD:
                lexer.move();
                terms.add(parseTerm(1));
                break;
            default:
                terms.add(parseTerm(1));
                break;
        }
        // isNotFinished is tested first, so the loop stops at the last token and never calls now()
        // after a closing ')' has moved the cursor past the end.
        while (lexer.isNotFinished() && (lexer.now().getType() == Token.Type.ADD
                || lexer.now().getType() == Token.Type.SUB)) {
            if (lexer.now().getType() == Token.Type.ADD) {
                lexer.move();
                terms.add(parseTerm(1));
            } else {
                lexer.move();
                terms.add(parseTerm(-1));
            }

        }
        return new Expr(terms);
    }

    // term → factor { '*' factor }
    public Term parseTerm(int mark) {
        ArrayList<Factor> factors = new ArrayList<>();
        factors.add(parseFactor());

        while (lexer.isNotFinished() &&
                lexer.now().getType() == Token.Type.MUL) {
            lexer.move();
            factors.add(parseFactor());
        }
        return new Term(factors, mark);
    }

    // factor → ('+' | '-') NUM | NUM | (X|Y|Z) ['^' ['+'] NUM] | EXP | FUN | '(' expr ')'
    public Factor parseFactor() {
        switch (lexer.now().getType()) {
            case NUM:
                return parseFactorNum();
            case SUB:
            case ADD:
                return parseFactorSignedNum();
            case EXPFUN:
                return parseFactorExp();
            case X:
            case Y:
            case Z:
                return parseFactorPower();
            case FUN:
                return parseFactorFun();
            default:
                return parseFactorExpr();
        }
    }

    public Factor parseFactorNum() {
        NumFactor num = new NumFactor(lexer.now().getStr());
        if (lexer.isNotFinished()) {
            lexer.move();// 消耗了num
        }
        return num;
    }

    /**
     * A '+' is dropped and a '-' is prepended to the digit text, so the tokens '-' and "3" give
     * NumFactor("-3"). The token after the sign is always taken as a number.
     */
    public Factor parseFactorSignedNum() {
        if (lexer.now().getType() == Token.Type.ADD) {
            lexer.move();

            NumFactor num = new NumFactor(lexer.now().getStr());
            if (lexer.isNotFinished()) {
                lexer.move();// 消耗了signedNum
            }
            return num;
        } else { // '-'
            lexer.move();// 消耗了-

            NumFactor num = new NumFactor("-" + lexer.now().getStr());
            if (lexer.isNotFinished()) {
                lexer.move();// 消耗了signedNum
            }
            return num;
        }
    }

    public Factor parseFactorPower() {
        if (lexer.isNotFinished()) {
            // When '^' follows, the cursor moves onto the exponent, skipping an optional '+', and
            // the variable is read back from earlier tokens. For "x^+2" the cursor sits on "2"
            // with x at offset -3; for "x^2" x is at offset -2. Without '^' the exponent is "1",
            // and on the last token there is no lookahead, so the cursor stays put.
            if (lexer.nowOffset(1).getType() == Token.Type.EXP) {
                lexer.move();// 消耗了变量

                lexer.move();// 消耗了^

                if (lexer.now().getType() == Token.Type.ADD) {
                    lexer.move();// 消耗+

                    PowerFactor power = new PowerFactor(lexer.nowOffset(-3).getStr(), lexer.now().getStr());
                    if (lexer.isNotFinished()) {
                        lexer.move();// 消耗了指数
                    }
                    return power;
                } else {
                    PowerFactor power = new PowerFactor(lexer.nowOffset(-2).getStr(), lexer.now().getStr());
                    if (lexer.isNotFinished()) {
                        lexer.move();// 消耗了指数
                    }
                    return power;
                }

            } else {
                PowerFactor power = new PowerFactor(lexer.now().getStr(), "1");
                if (lexer.isNotFinished()) {
                    lexer.move();// 消耗了变量
                }
                return power;
            }
        } else {
            PowerFactor power = new PowerFactor(lexer.now().getStr(), "1");
            return power;
        }

    }

    public Factor parseFactorExp() {
        lexer.move();// 消耗了exp

        lexer.move();// 消耗了(

        // Only a single factor is parsed between "exp(" and ')', not a full expression. The cursor
        // then sits on ')', and the token after it decides whether an exponent follows.
        Factor factor = parseFactor();
        if (lexer.isNotFinished()) {
            if (lexer.nowOffset(1).getType() == Token.Type.EXP) { // 有^
                lexer.move();// 消耗了)

                lexer.move();// 消耗了^

                // Both branches read the exponent with Integer.parseInt, which throws
                // NumberFormatException outside the int range; the '+' branch just skips the sign
                // first.
                if (lexer.now().getType() == Token.Type.ADD) {
                    lexer.move();// 消耗+
                    ExpFactor expFactor = new ExpFactor(factor, Integer.parseInt(lexer.now().getStr()));
                    if (lexer.isNotFinished()) {
                        lexer.move();// 消耗了指数
                    }
                    return expFactor;
                } else {
                    ExpFactor expFactor = new ExpFactor(factor, Integer.parseInt(lexer.now().getStr()));
                    if (lexer.isNotFinished()) {
                        lexer.move();// 消耗了指数
                    }
                    return expFactor;
                }
            } else { // 没有^
                ExpFactor expFactor = new ExpFactor(factor, 1);
                if (lexer.isNotFinished()) {
                    lexer.move();// 消耗了)
                }
                return expFactor;
            }
        } else {
            ExpFactor expFactor = new ExpFactor(factor, 1);
            return expFactor;
        }
    }

    public Factor parseFactorFun() {
        String name = lexer.now().getStr();
        lexer.move();// 消耗函数名

        lexer.move();// 消耗了(

        ArrayList<Factor> paras = new ArrayList<>();
        // Arguments are single factors separated by commas. Each pass skips the comma under the
        // cursor and parses the next argument, stopping on ')'. For "f(x,2)" the arguments are x
        // and 2.
        paras.add(parseFactor());
        while (lexer.now().getType() != Token.Type.RPAREN) {
            lexer.move();
            paras.add(parseFactor());
        }
        if (lexer.isNotFinished()) {
            lexer.move();// 消耗了)
        }
        return new FunFactor(Definer.callFunc(name, paras));

    }

    public Factor parseFactorExpr() {
        lexer.move();// 消耗了(
        Expr expr = parseExpr();
        // This move is unguarded because a ')' always follows the inner expression. When that ')'
        // is the last token, the cursor ends one past it, which isNotFinished reports as finished.
        lexer.move();// 消耗了)
        // ExprFactor receives the inner terms and the exponent as text, which is "1" when no '^'
        // follows.
        if (lexer.isNotFinished() && lexer.now().getType() == Token.Type.EXP) {
            lexer.move();// 消耗了^

            if (lexer.now().getType() == Token.Type.ADD) {
                lexer.move();// 消耗+
                ExprFactor exprFactor = new ExprFactor(expr.getTerms(), lexer.now().getStr());
                if (lexer.isNotFinished()) {
                    lexer.move();// 消耗NUM
                }
                return exprFactor;
            } else {
                ExprFactor exprFactor = new ExprFactor(expr.getTerms(), lexer.now().getStr());
                if (lexer.isNotFinished()) {
                    lexer.move();// 消耗NUM
                }
                return exprFactor;
            }
        } else { // (expr) ^ 1
            ExprFactor exprFactor = new ExprFactor(expr.getTerms(), "1");
            return exprFactor;
        }
    }
}
