/*
 * Keeps user function definitions as text and expands calls to them by substitution. addFunc
 * splits a definition such as "f(x,y)=x^2+y" into a body and a parameter list. Both are stored in
 * static maps shared across the program, keyed by the definition's first character. callFunc later
 * fills those parameters with arguments, so a name must be added before it is called.
 */
package utils;

import entity.Factor;

import java.util.ArrayList;
import java.util.HashMap;

public class Definer {
    private static HashMap<String, String> funcMap = new HashMap<>();
    private static HashMap<String, ArrayList<String>> paraMap = new HashMap<>();

    public static void addFunc(String ori) {
        String strNew01 = ori.replace(" ", "");
        String std = strNew01.replace("\t", "");
        int posDefine = 0, posLeft = 0, posRight = 0;
        while (std.charAt(posDefine) != '=') {
            posDefine++;
        }
        String definition01 = std.substring(posDefine + 1);
        // Parameters get a leading underscore so the later substitution can find them, and the
        // word boundaries leave the x inside "exp" unchanged. Example: "x^2+y" becomes "_x^2+_y".
        String definition02 = definition01.replaceAll("\\bx\\b", "_x");
        String definition03 = definition02.replace("y", "_y");
        String definition04 = definition03.replace("z", "_z");
        while (std.charAt(posLeft) != '(') {
            posLeft++;
        }
        while (std.charAt(posRight) != ')') {
            posRight++;
        }
        String sub = std.substring(posLeft + 1, posRight);
        String[] parts = sub.split(",");// 使用逗号分隔字符串
        ArrayList<String> paras = new ArrayList<>();
        for (String i : parts) {
            paras.add("_" + i);
        }
        String name = Character.toString(std.charAt(0));
        funcMap.put(name, definition04);
        paraMap.put(name, paras);
    }

    public static String callFunc(String name, ArrayList<Factor> actualParas) {
        String substitude = funcMap.get(name);
        // Parameters are replaced in order, matched to arguments by position: "_x^2+_y" with
        // arguments 3 and x gives "(3)^2+(x)".
        for (int i = 0; i < paraMap.get(name).size(); i++) {
            substitude = substitude.replace(paraMap.get(name).get(i),
                    "(" + actualParas.get(i).toString() + ")");
        }
        return substitude;
    }

    public static void printMap() {
        for (String i : funcMap.keySet()) {    // 输出map中的数据
            System.out.print(i + "(");
            for (String j : paraMap.get(i)) {
                System.out.print(j + " ");
            }
            System.out.print(")");
            System.out.println(" = " + funcMap.get(i));
        }
    }
}
