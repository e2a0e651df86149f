/*
 * Turns a formula string into a flat token list and gives the parser a cursor over it.
 * inputToTokens fills the list once, one character or digit run at a time. now, nowOffset and move
 * then read and advance the shared position. isNotFinished lets callers stop on the last token
 * instead of running past it.
 */
package utils;

import baseclass.Token;

import java.util.ArrayList;

public class Lexer {
    private ArrayList<Token> tokens;
    private int pos;

    public Lexer() {
        this.tokens = new ArrayList<>();
        pos = 0;
    }

    public void inputToTokens(String input) {
        for (int i = 0; i < input.length(); i++) {
            switch (input.charAt(i)) {
                case '(':
                    tokens.add(new Token(Token.Type.LPAREN, "("));
                    break;
                case ')':
                    tokens.add(new Token(Token.Type.RPAREN, ")"));
                    break;
                case '*':
                    tokens.add(new Token(Token.Type.MUL, "*"));
                    break;
                case '+':
                    tokens.add(new Token(Token.Type.ADD, "+"));
                    break;
                case ',':
                    tokens.add(new Token(Token.Type.COMMA, ","));
                    break;
                case '-':
                    tokens.add(new Token(Token.Type.SUB, "-"));
                    break;
                case '^':
                    tokens.add(new Token(Token.Type.EXP, "^"));
                    break;
                // Only the 'e' of "exp" is checked; the two extra increments plus the loop's own
                // skip "xp", so "exp(x)" yields EXPFUN, LPAREN, X, RPAREN.
                case 'e':
                    tokens.add(new Token(Token.Type.EXPFUN, "exp"));
                    i++;
                    i++;
                    break;
                case 'f':
                case 'g':
                case 'h':
                    tokens.add(new Token(Token.Type.FUN, "" + input.charAt(i)));
                    break;
                case 'x':
                    tokens.add(new Token(Token.Type.X, "x"));
                    break;
                case 'y':
                    tokens.add(new Token(Token.Type.Y, "y"));
                    break;
                case 'z':
                    tokens.add(new Token(Token.Type.Z, "z"));
                    break;
                default:
                    // 数字
                    int j = i;
                    StringBuilder temp = new StringBuilder();
                    while (j < input.length() && Character.isDigit(input.charAt(j))) {
                        temp.append(input.charAt(j));
                        j++;
                    }
                    tokens.add(new Token(Token.Type.NUM, temp.toString()));
                    i = j - 1;
                    break;
            }
        }
    }

    public Token now() {
        return tokens.get(pos);
    }

    public Token nowOffset(int offset) {
        return tokens.get(pos + offset);
    }

    public void move() {
        pos++;
    }

    /**
     * Returns false while the cursor is on the last token, and also on an empty list, since size-1
     * is -1.
     */
    public boolean isNotFinished() {
        return pos < tokens.size() - 1;
    }

    public ArrayList<Token> getTokens() {
        return tokens;
    }
}
