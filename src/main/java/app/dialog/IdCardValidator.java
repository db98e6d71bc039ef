/*
 * Checks Chinese resident ID numbers against the weighted mod-11 check digit and widens 15-digit
 * numbers to 18 digits. isValidId routes by length. 15-digit input goes through convert15To18,
 * which adds the century and computes a check character through toIntArray, weightedSum and
 * getCheckChar. That result, like any other input, is then judged by isValid18, which recomputes
 * the check character from the first 17 digits and compares it with the last one. The instance
 * holds only the fixed weight table, so one validator can serve repeated calls.
 */
package app.dialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IdCardValidator {
    //加权因子
    private final int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    public IdCardValidator() {

    }

    /**
     * Each char must be a digit, because anything else makes Integer.parseInt throw
     * NumberFormatException, so callers check isDigits first.
     */
    public int[] toIntArray(char[] number) {
        int[] result = new int[number.length];
        int j = 0;
        for (char iChar : number) {
            result[j] = Integer.parseInt(String.valueOf(iChar));
            j++;
        }
        return result;
    }

    public String convert15To18(String idCard) {
        String idCard18;
        if (idCard.length() != 15) {
            return null;
        }
        if (this.isDigits(idCard)) {
            //获取出生年月日
            String birthday = idCard.substring(6, 12);
            Date birthDate = null;
            try {
                // A 15-digit number gives the year without its century, which is always 19. If the
                // date fails to parse, birthDate stays null and cal.setTime throws.
                birthDate = new SimpleDateFormat("yyyyMMdd").parse("19" + birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(birthDate);
            //获取出生年(完全表现形式,如：1949)
            String sYear = String.valueOf(cal.get(Calendar.YEAR));
            // This joins the six area digits, the four-digit year, and the month, day and three
            // sequence digits from index 8, giving 17 digits. The check character appended below
            // makes 18.
            idCard18 = idCard.substring(0, 6) + sYear + idCard.substring(8);
            //转换字符数组

            char[] cArr = idCard18.toCharArray();
            if (cArr != null) {
                int[] iCard = this.toIntArray(cArr);
                int iSum17 = this.weightedSum(iCard);
                //获取校验位
                String sVal = this.getCheckChar(iSum17);
                if (sVal != null) {
                    idCard18 += sVal;
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }

        return idCard18;
    }


    /**
     * 获取校验位
     */
    public String getCheckChar(int iSum) {
        String sCheckChar = null;
        // The remainder selects the check character. For example, a weighted sum of 189 leaves 2
        // and yields lower-case x, which isValid18 matches case-insensitively, so a trailing X
        // also passes.
        switch (iSum % 11) {
            case 10:
                sCheckChar = "2";
                break;
            case 9:
                sCheckChar = "3";
                break;
            case 8:
                sCheckChar = "4";
                break;
            case 7:
                sCheckChar = "5";
                break;
            case 6:
                sCheckChar = "6";
                break;
            case 5:
                sCheckChar = "7";
                break;
            case 4:
                sCheckChar = "8";
                break;
            case 3:
                sCheckChar = "9";
                break;
            case 2:
                sCheckChar = "x";
                break;
            case 1:
                sCheckChar = "0";
                break;
            case 0:
                sCheckChar = "1";
                break;
        }
        return sCheckChar;
    }


    /**
     * 加权求和
     */
    public int weightedSum(int[] iArr) {
        int iSum = 0;

        // An array of any length other than 17 yields 0 instead of a sum, and getCheckChar turns 0
        // into "1".
        if (this.weights.length != iArr.length) {
            return iSum;
        }

        // The inner loop acts only when j equals i, so this is the plain dot product of digits and
        // weights. For example, a first digit of 1 with all others 0 gives 7.
        for (int i = 0; i < iArr.length; i++) {
            for (int j = 0; j < this.weights.length; j++) {
                if (i == j) {
                    iSum += iArr[i] * this.weights[j];
                }
            }
        }
        return iSum;
    }


    /**
     * 数字验证
     */
    public boolean isDigits(String str) {
        boolean flag = true;
        // Null or empty input is rejected before the regex, since "^[0-9]*$" alone would accept an
        // empty string.
        if (str == null || "".equals(str)) {
            flag = false;
        } else {
            flag = str.matches("^[0-9]*$");
        }
        return flag;
    }


    /**
     * 18位身份证验证
     */
    public boolean isValid18(String idCard18) {
        boolean isValid = false;
        //前17位
        String code17 = "";
        //第18位
        String code18 = "";
        // The length must be checked first, because the substrings below assume 18 characters.
        if (idCard18.length() != 18) {
            return false;
        }
        //获取前17位
        code17 = idCard18.substring(0, 17);
        //获取第18位
        code18 = idCard18.substring(17, 18);

        // The 18th character is excluded from the digit check so that it may be x or X.
        if (this.isDigits(code17)) {
            char[] cArr = code17.toCharArray();
            if (cArr != null) {
                int[] iCard = this.toIntArray(cArr);
                int sum17 = 0;
                sum17 = this.weightedSum(iCard);
                String val = this.getCheckChar(sum17);
                if (val != null) {
                    if (val.equalsIgnoreCase(code18)) {
                        isValid = true;
                    }
                } else {
                    isValid = false;
                }
            }
        } else {
            isValid = false;
        }
        return isValid;
    }


    /**
     * Null or empty input returns false. A 15-digit number is checked through its converted
     * 18-digit form, and 15 characters that are not all digits are invalid. Every other length goes
     * to isValid18, which rejects anything but 18.
     */
    public boolean isValidId(String idCard) {
        if (idCard == null || idCard.length() == 0) {
            return false;
        }
        if (idCard.length() == 15) {
            String idCard18 = this.convert15To18(idCard);
            return idCard18 != null && this.isValid18(idCard18);
        } else {
            return this.isValid18(idCard);
        }
    }


}
