/*
 * Holds an exp factor's exponent polynomial; toString prints only that polynomial, without exp( )
 * around it.
 */
package baseclass;

/* 指数函数部分 exp(poly)，内部多项式为空时表示 exp(0) */
public class EXP {
    private Poly poly;
    public EXP(Poly poly) {
        this.poly = poly;
    }

    public Poly getPoly() {
        return poly;
    }

    @Override
    public String toString() {
        return poly.toString();
    }
}
