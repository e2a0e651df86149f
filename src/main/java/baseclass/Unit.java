/*
 * Holds one term coefficient*x^m*exp(P): a BigInteger coefficient, a Mono with the x exponent and
 * an EXP carrying the inner Poly. Only the coefficient can change after construction, through
 * setXi, which Poly uses when merging like terms.
 */
package baseclass;

import java.math.BigInteger;

/* 单项式类，三个成员，表示为形如
* a(i,j,k)*x^m*e^[poly(x_1,x_2,...)] 类型。
* */
public class Unit {
    private BigInteger xi;
    private Mono mono;
    private EXP exp;
    public Unit(BigInteger xi, Mono mono, EXP exp) {
        this.xi = xi;
        this.mono = mono;
        this.exp = exp;
    }

    /**
     * Every Poly that stores this same Unit object sees the new value.
     */
    public void setXi(BigInteger xi) {
        this.xi = xi;
    }

    public BigInteger getXi() {
        return xi;
    }

    public Mono getMono() {
        return mono;
    }

    public EXP getExp() {
        return exp;
    }

    @Override
    public String toString() {
        return xi.toString()+"*x^"+mono.toString()+"*exp("+exp.toString()+")";
    }
}
