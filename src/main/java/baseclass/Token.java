/*
 * A lexical token that pairs its kind with the exact source text it was read from.
 */
package baseclass;

/* 词法单元：类型与原始字符串 */
public class Token {
    public enum Type {
        LPAREN, RPAREN, MUL, ADD, COMMA, SUB, EXP, EXPFUN, FUN, X, Y, Z, NUM
    }

    private Type type;
    private String str;
    public Token(Type type, String str) {
        this.type = type;
        this.str = str;
    }

    public Type getType() {
        return type;
    }

    public String getStr() {
        return str;
    }
}
