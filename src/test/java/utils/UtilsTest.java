/*
 * Unit tests for Definer, PreProcesser and Simplify, capturing what their printing methods write
 * to System.out.
 */
package utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class UtilsTest {
    private static String capture(Runnable job) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(buffer));
            job.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString().trim();
    }

    @Test
    public void printsDefinitions() {
        // Definer keeps definitions in static state, so only the f line of printMap is checked;
        // parameters print with a leading underscore in declared order.
        Definer.addFunc("f(y,x)=x*y+exp(y)");
        assertEquals("f(_y _x ) = _x*_y+exp(_y)", capture(Definer::printMap).lines()
                .filter(line -> line.startsWith("f(")).findFirst().orElse(""));
    }

    @Test
    public void mergesSignRuns() {
        // -+ becomes -, *\t- 2 keeps its sign as *-2, -- becomes +, and all whitespace is removed.
        assertEquals("1-x*-2+x", PreProcesser.inputToStd(" 1 -+ x *\t- 2 -- x"));
        assertEquals("-x", PreProcesser.inputToStd("+-+x"));
    }

    @Test
    public void simplifiesTermText() {
        assertEquals("x-2*exp((x))+x^2", capture(() ->
                Simplify.simplify("1*x^1*exp()+-2*x^0*exp((1*x^1))+1*x^2*exp(())")));
        assertEquals("0", capture(() -> Simplify.simplify("0*x^3")));
    }
}
