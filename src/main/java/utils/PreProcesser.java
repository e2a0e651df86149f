/*
 * Strips spaces and tabs and collapses each run of adjacent '+' and '-' into one sign, copying
 * other characters unchanged.
 */
package utils;

public class PreProcesser {
    public static String inputToStd(String strOri) {
        String strNew01 = strOri.replace(" ", "");// 删除空格
        String strNew02 = strNew01.replace("\t", "");// 删除tab
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < strNew02.length(); i++) {
            switch (strNew02.charAt(i)) {
                // Both sign cases work alike: the run's first sign sets the starting value and
                // each later '-' flips it. So "--+-3" goes '-', '+', '+', '-' and outputs "-3".
                // The run must be followed by another character, because the scan reads on without
                // a length check.
                case '+':
                    Character tempChar = '+';
                    i++;// 略过+/-
                    while (strNew02.charAt(i) == '+' || strNew02.charAt(i) == '-') {
                        if (strNew02.charAt(i) != '+') {
                            if (tempChar == '+') {
                                tempChar = '-';
                            } else {
                                tempChar = '+';
                            }
                        }
                        i++;
                    }
                    // Steps back onto the first non-sign character so the loop increment does not
                    // skip it.
                    i--;// 多过了
                    temp.append(tempChar);
                    break;
                case '-':
                    Character tempChar_Sub = '-';
                    i++;// 略过+/-
                    while (strNew02.charAt(i) == '+' || strNew02.charAt(i) == '-') {
                        if (strNew02.charAt(i) != '+') {
                            if (tempChar_Sub == '+') {
                                tempChar_Sub = '-';
                            } else {
                                tempChar_Sub = '+';
                            }
                        }
                        i++;
                    }
                    i--;// 多过了
                    temp.append(tempChar_Sub);
                    break;
                default:
                    temp.append(strNew02.charAt(i));
                    break;
            }
        }
        return temp.toString();
    }
}
