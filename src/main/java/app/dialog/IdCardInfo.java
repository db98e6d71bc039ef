/*
 * Derives province, gender, birth date and age from a Chinese resident ID number passed to the
 * constructor. IdCardValidator first checks the check digit, and if the number fails, every field
 * stays at its default (null or 0). A 15-digit number is widened to 18 digits, so all later
 * substring offsets assume the 18-digit layout. Any exception during parsing is caught and
 * printed, which leaves fields already set in place and the rest at their defaults.
 */
package app.dialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class IdCardInfo {
    private String province; //省份
    private String gender; //性别
    private Date birthDate; //出生日期
    private int birthYear; //出生年份
    private int birthMonth; //出生月份
    private int birthDay; //出生日
    private int age; //年龄

    public IdCardInfo(String cardNum) {
        try {
            IdCardValidator validator = new IdCardValidator();//验证身份证
            if (validator.isValidId(cardNum)) {
                // Validation has already proven this conversion succeeds, because isValidId ran
                // the same convert15To18 on the same input before checking it.
                if (cardNum.length() == 15) {
                    cardNum = validator.convert15To18(cardNum);
                }
                //校验通过
                String provinceNum = cardNum.substring(0, 2);
                Map<String, String> provinceMap = new HashMap<>();
                provinceMap.put("11", "北京");
                provinceMap.put("12", "天津");
                provinceMap.put("13", "河北");
                provinceMap.put("14", "山西");
                provinceMap.put("15", "内蒙古");
                provinceMap.put("21", "辽宁");
                provinceMap.put("22", "吉林");
                provinceMap.put("23", "黑龙江");
                provinceMap.put("31", "上海");
                provinceMap.put("32", "江苏");
                provinceMap.put("33", "浙江");
                provinceMap.put("34", "安徽");
                provinceMap.put("35", "福建");
                provinceMap.put("36", "江西");
                provinceMap.put("37", "山东");
                provinceMap.put("41", "河南");
                provinceMap.put("42", "湖北");
                provinceMap.put("43", "湖南");
                provinceMap.put("44", "广东");
                provinceMap.put("45", "广西");
                provinceMap.put("46", "海南");
                provinceMap.put("50", "重庆");
                provinceMap.put("51", "四川");
                provinceMap.put("52", "贵州");
                provinceMap.put("53", "云南");
                provinceMap.put("54", "西藏");
                provinceMap.put("61", "陕西");
                provinceMap.put("62", "甘肃");
                provinceMap.put("63", "青海");
                provinceMap.put("64", "宁夏");
                provinceMap.put("65", "新疆");
                provinceMap.put("71", "台湾");
                provinceMap.put("81", "香港");
                provinceMap.put("82", "澳门");
                provinceMap.put("91", "国外");
                // The loop finds the key equal to the first two digits. A code with no entry, such
                // as "99", leaves province null.
                for (String num : provinceMap.keySet()) {
                    if (num.equals(provinceNum)) {
                        province = provinceMap.get(num);
                        break;
                    }
                }
                // Index 16 is the 17th digit: an odd digit means male and an even one female, so 3
                // gives 男 and 4 gives 女.
                String gender_num = cardNum.substring(16, 17);
                int seventeen = Integer.parseInt(gender_num);
                gender = (seventeen % 2 != 0) ? "男" : "女";

                // Characters at indices 6 to 13 hold the birth date as yyyyMMdd.
                String birthDateStr = cardNum.substring(6, 14);
                birthDate = new SimpleDateFormat("yyyyMMdd").parse(birthDateStr);

                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTime(birthDate);

                birthYear = calendar.get(Calendar.YEAR);
                // Calendar months are zero-based, so January comes back as 0 and needs the +1.
                birthMonth = calendar.get(Calendar.MONTH) + 1;
                birthDay = calendar.get(Calendar.DATE);

                // Age is the difference of calendar years alone, with month and day not
                // considered.
                age = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - birthYear;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getGender() {
        return gender;
    }


    @Override
    public String toString() {
        return "省份：" + province + ",性别：" + gender + ",出生日期：" + birthDate;
    }

}
