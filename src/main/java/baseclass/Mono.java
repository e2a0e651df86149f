/*
 * Holds one Integer exponent of x; toString prints just that number, and Poly uses it as the outer
 * key of its term map.
 */
package baseclass;

/* 单项式类，只有一个成员，次数 */
public class Mono {
    private Integer exp;
    public Mono(Integer exp) {
        this.exp = exp;
    }

    public Integer getExp() {
        return exp;
    }

    @Override
    public String toString() {
        return exp.toString();
    }
}
