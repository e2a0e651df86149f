/*
 * End-to-end tests feed Main a full input through a swapped System.in and compare what it prints
 * to System.out. Each input gives a count of function definitions, that many definitions, then the
 * expression. The cases cover expansion, cancellation to 0, merging of exp factors, zero
 * exponents, and function calls with each kind of argument.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class MainTest {
    private static String run(String input) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes()));
            System.setOut(new PrintStream(buffer));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // trim drops the trailing newline, so expected strings need none.
        return buffer.toString().trim();
    }

    @Test
    public void expandsPolynomial() {
        assertEquals("1-3*x+3*x^2", run("0\n-(x-1)^3+x^3\n"));
        // Spaces, tabs, sign runs, leading zeros and ^+2 must all normalize, and the coefficient
        // is too long for a long.
        assertEquals("1+123456789012345678901234*x^3",
                run("0\n 1 - -+ 00123456789012345678901234 * x ^+2\t* x\n"));
    }

    @Test
    public void cancelsToZero() {
        assertEquals("0", run("0\nx*(x+1)-x^2-x\n"));
        assertEquals("0", run("0\nexp(x)*exp(x)-exp((2*x))\n"));
    }

    @Test
    public void mergesExpFactors() {
        String out = run("0\nexp(x)^2*exp(x^2)+2*exp((2*x))\n");
        // The test accepts either term order.
        assertTrue(out.equals("exp((2*x+x^2))+2*exp((2*x))")
                || out.equals("2*exp((2*x))+exp((2*x+x^2))"), out);
        out = run("0\n(exp(exp(x))+1)*(exp(exp(x^2))+1)\n");
        // Checks only that the nested exp arguments stay intact and that no two terms combine into
        // a 2* coefficient.
        assertTrue(!out.contains("2*") && out.contains("exp((exp((x))))")
                && out.contains("exp((exp((x^2))))"), out);
    }

    @Test
    public void exponentZeroGivesOne() {
        assertEquals("2+x", run("0\n(x+1)^0+exp(x)^+0+x\n"));
    }

    @Test
    public void callsFunctions() {
        // g(x)=x^2 and f(x^2, x+1)=x^2-x-1; subtracting x^2 leaves -1-x.
        assertEquals("-1-x", run("2\ng(y) = y^2\nf(z,x)=z-x\nf(g(x),(x+1))-x^2\n"));
    }

    @Test
    public void passesEveryFactorKindAsArgument() {
        assertEquals("9*exp((2*x))", run("1\nf(x,y)=x*y^2\nf(exp(x)^2,-3)\n"));
        assertEquals("0", run("1\nh(x)=x\nh((-x+2*x^2)^2)-(-x+2*x^2)^2\n"));
        // f(1)=1, minus -2 gives +2, and f(x)=x, so the result is 3+x.
        assertEquals("3+x", run("2\nf(x)=x\nh(x,y,z)=x-y+z\nh(f(1),-2,f(x))\n"));
    }
}
