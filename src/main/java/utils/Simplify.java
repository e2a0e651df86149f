package utils;

public class Simplify {
    /**
     * Applies textual cleanups in order and prints the result, returning an empty string.
     * A trailing "^1", then "^1" before '+', '-', ')' and '*', are removed before coefficient 1 is
     * dropped, so "+1*x^1" becomes "+x".
     */
    public static String simplify(String str) {
        String suf1 = PreProcesser.inputToStd(str);

        String suf22 = suf1.replace("*exp()", "");
        String suf2 = suf22.replace("*exp(())", "");
        String suf3 = suf2.replaceAll("\\^1$", "");

        String suf4 = suf3.replaceAll("\\^1\\+", "+");
        String suf5 = suf4.replaceAll("\\^1-", "-");
        String suf66 = suf5.replaceAll("\\^1\\)", ")");
        String suf6 = suf66.replaceAll("\\^1\\*", "*");

        String suf7 = suf6.replace("*x^0", "");

        String suf8 = suf7.replace("+1*", "+");
        String suf9 = suf8.replace("-1*", "-");
        String suf10 = suf9.replace("(1*", "(");

        // Leading coefficients are only handled at the start of the string, where no sign precedes
        // them.
        String suf11 = suf10.replaceFirst("^1\\*", "");
        String suf12 = suf11.replaceFirst("^-1\\*", "-");

        String suf13 = suf12.replaceAll("[+-]0(\\*x(\\^\\d+)?)?", "");
        String suf14 = suf13.replaceAll("^0(\\*x(\\^\\d+)?)?", "");

        // When every term was removed, 0 is printed instead of an empty line.
        if (suf14.isEmpty()) {
            System.out.println("0"); // 所有项都被消去了
        } else {
            System.out.println(suf14);
        }
        return "";
    }
}
