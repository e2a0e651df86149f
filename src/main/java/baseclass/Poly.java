/*
 * Represents a sum of terms coefficient*x^m*exp(P), where P is itself a Poly, so polynomials nest
 * inside exp arguments. Terms are grouped by x exponent and, within a group, keyed by their inner
 * Poly; addUnit is the merging point that addPoly, mulPoly and powPoly feed. Because Poly does not
 * override equals or hashCode, map keys compare by identity, so merging searches with isEqual
 * instead of relying on map lookup. addPoly, mulPoly and powPoly return new Poly objects, while
 * negate and addUnit change this one.
 */
package baseclass;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/*-----------------------基类部分-----------------------*/
public class Poly {
    /**
     * Outer key is the x exponent, equal to the Unit's Mono exponent; inner key is the Unit's exp
     * argument Poly. Example: 3*x^2 + 5*x^2*exp(P) is stored as {2: {zero Poly: term 3, P: term
     * 5}}.
     */
    private HashMap<Integer,HashMap<Poly, Unit>> polys;
    public Poly() {
        this.polys = new HashMap<>();
    }

    public HashMap<Integer,HashMap<Poly, Unit>> getPolys() {
        return polys;
    }

    /**
     * Emptiness stands for zero because addUnit never stores a zero coefficient and removes a
     * group once its last term cancels.
     */
    public boolean isZero() {
        return polys.isEmpty();
    }

    /**
     * Changes coefficients in place on the stored Unit objects, so any other Poly holding the same
     * Unit objects sees the sign change too.
     */
    public void negate() {
        for (Integer i: polys.keySet()) {
            for (Poly j : polys.get(i).keySet()) {
                polys.get(i).get(j).setXi(polys.get(i).get(j).getXi().negate());
            }
        }
    }

    /**
     * Equality by content rather than by hashing. When neither side has any nonzero exp argument,
     * each power must hold exactly one term whose coefficient matches. Otherwise each power must
     * hold as many terms on both sides, and every term on this side needs an equals match on the
     * other side with the same coefficient.
     */
    public boolean isEqual(Poly polyAno) {
        HashMap<Integer,HashMap<Poly, Unit>> polysAno = polyAno.getPolys();
        // Each flag ends true when every inner key is a zero Poly, and stays true for an empty
        // map.
        boolean isPoly1Empty = true;
        boolean isPoly2Empty = true;
        for (Integer i: polys.keySet()) {
            for (Poly j : polys.get(i).keySet()) {
                isPoly1Empty &= j.isZero();
            }
        }
        for (Integer i: polysAno.keySet()) {
            for (Poly j : polysAno.get(i).keySet()) {
                isPoly2Empty &= j.isZero();
            }
        }
        // Path for plain polynomials without exp arguments: every group must hold exactly one term
        // on both sides with equal coefficients. Example: {2: 3} against {2: 3} gives true,
        // against {2: 4} false.
        if (polys.size() == polysAno.size() &&isPoly1Empty && isPoly2Empty) {
            boolean result = true;
            for (Integer i: polys.keySet()) {
                if (polysAno.containsKey(i)) {
                    if (polys.get(i).size() == 1 && polysAno.get(i).size() == 1) {
                        Map.Entry<Poly, Unit> entry1 = polys.get(i).entrySet().iterator().next();
                        Map.Entry<Poly, Unit> entry2 = polysAno.get(i).entrySet().iterator().next();
                        boolean unitEqual = true;
                        unitEqual &= entry1.getKey().isZero() & entry2.getKey().isZero();
                        unitEqual &= entry1.getValue().getMono().getExp().equals(entry2.getValue().getMono().getExp());
                        unitEqual &= entry1.getValue().getXi().equals(entry2.getValue().getXi());
                        result &= unitEqual;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return result;
        } else {
            // Mixed path: groups must match in count and in size, and each term here needs a
            // partner in the same group there.
            if (polys.size() == polysAno.size() ) {
                boolean allMatch = true;
                for (Integer i:polys.keySet()) {
                    if (polysAno.containsKey(i) && polys.get(i).size() == polysAno.get(i).size()) {
                        boolean keyMatch = true;
                        for (Poly j: polys.get(i).keySet()) {
                            boolean found = false;
                            for (Poly k: polysAno.get(i).keySet()) {
                                // j.equals(k) is Object identity here, so a partner is found only
                                // when both sides use the very same inner Poly object as key and
                                // the coefficients are equal.
                                if (j.equals(k) && polys.get(i).get(j).getXi().equals(polysAno.get(i).get(k).getXi())) {
                                    found = true;
                                }
                            }
                            keyMatch &= found;
                        }
                        allMatch &= keyMatch;
                    } else {
                        return false;
                    }
                }
                return allMatch;
            } else {
                return false;
            }
        }
    }

    public void addUnit(Unit unit) {    // 合并同类项：若已有与当前单项式 x 次数相同的单项式，则尝试合并
        // Dropping zero coefficients here is what keeps isZero equivalent to an empty map.
        if (unit.getXi().equals(BigInteger.ZERO)) {
            return;
        }
        if (polys.containsKey(unit.getMono().getExp())) {
            boolean hasSame = false;
            // The group is scanned with isEqual because a HashMap lookup would only find the same
            // Poly object.
            for (Poly m:polys.get(unit.getMono().getExp()).keySet()) {
                if (m.isEqual(unit.getExp().getPoly())) { // 如果有同次数单项式，其内部多项式与当前单项式一致，则更新系数
                    BigInteger newXi =polys.get(unit.getMono().getExp()).get(m)
                                        .getXi().add(unit.getXi());
                    // Example: group 2 holds 3*x^2 with inner P and the new unit is -3*x^2 with an
                    // inner equal to P; the sum is 0, so the term is removed and, being the last
                    // one, group 2 goes too.
                    if (newXi.equals(BigInteger.ZERO)) {
                        polys.get(unit.getMono().getExp()).remove(m);
                        if (polys.get(unit.getMono().getExp()).isEmpty()) {
                            polys.remove(unit.getMono().getExp());
                        }
                    } else {
                        polys.get(unit.getMono().getExp()).get(m).setXi(newXi);
                    }
                    hasSame = true;
                    // Leaving the loop right after a removal keeps the for-each from calling next
                    // on a changed map, which would throw ConcurrentModificationException.
                    break;
                }
            }
            if (!hasSame) {
                if (unit.getExp().getPoly().isZero()) {
                    boolean hasZero = false;
                    for (Poly i:polys.get(unit.getMono().getExp()).keySet()) {
                        if (i.isZero()) {
                            BigInteger newXi =polys.get(unit.getMono().getExp()).get(i)
                                    .getXi().add(unit.getXi());
                            if (newXi.equals(BigInteger.ZERO)) {
                                polys.get(unit.getMono().getExp()).remove(i);
                                if (polys.get(unit.getMono().getExp()).isEmpty()) {
                                    polys.remove(unit.getMono().getExp());
                                }
                            } else {
                                polys.get(unit.getMono().getExp()).get(i).setXi(newXi);
                            }
                            hasZero = true;
                            break;
                        }
                    }
                    if (!hasZero) {
                        if (unit.getXi().equals(BigInteger.ZERO)) {
                            return;
                        }
                        // The key is the shared inner polynomial from the caller.
                        Poly polyTemp = unit.getExp().getPoly();
                        // The stored Unit is a new object sharing the caller's Mono and EXP; only
                        // its coefficient is separate, so later setXi merges leave the caller's
                        // Unit unchanged.
                        Unit unitTemp = new Unit(unit.getXi(), unit.getMono(), unit.getExp());
                        polys.get(unit.getMono().getExp()).put(polyTemp, unitTemp);
                    }
                } else {
                    if (unit.getXi().equals(BigInteger.ZERO)) {
                        return;
                    }
                    Poly polyTemp = unit.getExp().getPoly();
                    Unit unitTemp = new Unit(unit.getXi(), unit.getMono(), unit.getExp());
                    polys.get(unit.getMono().getExp()).put(polyTemp, unitTemp);
                }
            }
        } else {
            // New group: here the caller's Unit object itself is stored, not a copy.
            HashMap<Poly, Unit> temp = new HashMap<>();
            temp.put(unit.getExp().getPoly(),unit);
            if (unit.getXi().equals(BigInteger.ZERO)) {
                return;
            }
                polys.put(unit.getMono().getExp(),temp);
        }
    }

    /**
     * Starts from copies of this Poly's Units so merging does not change this; polyAno's Units are
     * then passed to addUnit as they are, and addUnit merges them.
     */
    public Poly addPoly(Poly polyAno) {     // 多项式加法
        Poly polysVice = new Poly();
        for (Integer i:polys.keySet()) {
            for (Poly j:polys.get(i).keySet()) {
                Unit unit = polys.get(i).get(j);
                Unit unitCopy = new Unit(unit.getXi(), unit.getMono(), unit.getExp());
                 polysVice.addUnit(unitCopy);
            }
        }
        HashMap<Integer,HashMap<Poly, Unit>> polysAno = polyAno.getPolys();
        for (Integer i:polysAno.keySet()) {
            HashMap<Poly, Unit> temp = polysAno.get(i);
            for (Poly j:temp.keySet()) {
                if (polysVice.getPolys().containsKey(i)) {
                    if (polysVice.getPolys().get(i).containsKey(j)) {
                        polysVice.addUnit(temp.get(j));
                    } else {
                        polysVice.addUnit(temp.get(j));
                    }
                } else {
                    polysVice.addUnit(temp.get(j));
                }
            }
        }
        return polysVice;
    }

    /**
     * Copies this Poly's terms into polysVice, then multiplies every term of it with every term of
     * polyAno; an empty operand gives an empty product.
     */
    public Poly mulPoly(Poly polyAno) {
        Poly polysResult = new Poly();
        Poly polysVice = new Poly();
        for (Integer i:polys.keySet()) {
            for (Poly j:polys.get(i).keySet()) {
                Unit unit = polys.get(i).get(j);
                Unit unitCopy = new Unit(unit.getXi(), unit.getMono(), unit.getExp());
                polysVice.addUnit(unitCopy);
            }
        }
        HashMap<Integer,HashMap<Poly, Unit>> polysAno = polyAno.getPolys();
        for (Integer k:polysVice.getPolys().keySet()) {
            for (Poly r:polysVice.getPolys().get(k).keySet()) {
                for (Integer i:polysAno.keySet()) {
                    for (Poly j:polysAno.get(i).keySet()) {
                        // Per pair the coefficients multiply, the x exponents add as int, and the
                        // exp arguments add since e^a*e^b = e^(a+b). Example: 2*x^1 times 3*x^2,
                        // both with zero inner Poly, gives 6*x^3 with a zero inner Poly.
                        BigInteger newXi = polysVice.getPolys().get(k)
                                .get(r).getXi()
                                .multiply(polysAno.get(i).get(j).getXi());
                        Integer newExp = polysVice.getPolys().get(k)
                                .get(r).getMono().getExp()
                                +polysAno.get(i).get(j).getMono().getExp();
                        Poly temp = polysVice.getPolys().get(k).get(r).getExp().getPoly().addPoly(polysAno.
                                                                get(i).get(j).getExp().getPoly());
                        polysResult.addUnit(new Unit(newXi, new Mono(newExp), new EXP(temp)));
                    }
                }
            }
        }


        return polysResult;
    }

    public Poly powPoly(Integer n) {        // 多项式乘方，逐次相乘
        Poly polysVice = new Poly();
        Poly polysResult = new Poly();
        for (Integer i:polys.keySet()) {
            for (Poly j:polys.get(i).keySet()) {
                Unit unit = polys.get(i).get(j);
                Unit unitCopy = new Unit(unit.getXi(), unit.getMono(), unit.getExp());
                polysVice.addUnit(unitCopy);
            }
        }
        for (Integer i:polys.keySet()) {
            for (Poly j:polys.get(i).keySet()) {
                Unit unit = polys.get(i).get(j);
                Unit unitCopy = new Unit(unit.getXi(), unit.getMono(), unit.getExp());
                polysResult.addUnit(unitCopy);
            }
        }
        // n-1 multiplications start from a copy of this: n = 3 gives copy*this*this; for n of 1 or
        // less the loop does not run and a plain copy is returned.
        for (int i = 0; i < n-1 ; i++) {
            polysResult = polysResult.mulPoly(polysVice);
        }
        return polysResult;
    }

    /**
     * A zero Poly prints as an empty string; otherwise Unit texts are joined with "+" inside
     * parentheses in HashMap iteration order, so term order is not fixed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (polys.isEmpty()) {
            return "";
        }
        for (Integer i:polys.keySet()) {
            for (Poly j: polys.get(i).keySet()) {
                sb.append(polys.get(i).get(j).toString());
                sb.append("+");
            }
        }
        sb.deleteCharAt(sb.length()-1);
        return "("+sb.toString()+")";
    }
}
