/*
 * Stateless static helpers for the app's forms and lists: checks on phone numbers, URLs, numbers
 * and 18-digit resident IDs, masking of phone and ID numbers, joining and de-duplicating string
 * collections, reading query parameters from a scanned URL, and grouping bank names under pinyin
 * initials. SortBank relies on the private initial() to pick each group key. The option-list
 * getters return a fresh mutable ArrayList built by listOf, so callers may change it without
 * affecting later calls.
 */
package com.prideza.app.util;

import android.net.Uri;

import com.prideza.app.entity.BankNameBean;
import com.prideza.app.entity.BankNameListBean;

import java.text.Collator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class StringUtils {

    public static boolean isEmptys(String str) {
        return str == null || str.length() == 0;
    }

    /** 138****1234; anything shorter than 11 characters is returned as is. */
    public static String resetPhone(String phone) {
        // Keeps the first three characters and everything from index 7 on, so "13812341234"
        // becomes "138****1234"; null passes through.
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isPhoneNumber(String phone) {
        // Requires exactly 11 digits, a leading 1 and a second digit from 3 to 9; spaces or a
        // country prefix fail.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isUrl(String url) {
        return url != null && url.matches("^(?i)https?://\\S+$");
    }

    public static boolean isNums(String str) {
        // Accepts unsigned decimals only: "12" and "12.5" pass, while "-1", ".5" and "12." fail.
        return str != null && str.matches("^\\d+(\\.\\d+)?$");
    }

    /** Keeps keepStart leading and keepEnd trailing characters and masks the rest with '*'. */
    public static String idMask(String no, int keepStart, int keepEnd) {
        // A value too short to hide anything is returned unchanged; idMask("123456789", 2, 2)
        // gives "12*****89".
        if (no == null || no.length() <= keepStart + keepEnd) return no;
        StringBuilder sb = new StringBuilder(no.substring(0, keepStart));
        for (int i = keepStart; i < no.length() - keepEnd; i++) sb.append('*');
        return sb.append(no.substring(no.length() - keepEnd)).toString();
    }

    private static final String ID_PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,";
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /** Checks an 18-digit resident ID (GB 11643); returns "该身份证有效！" or the reason it is not. */
    public static String IDCardValidate(String id) {
        if (id == null || id.length() != 18) return "身份证号码长度应该为18位。";
        // Upper-casing first lets a lowercase check character x pass both the pattern and the
        // checksum comparison.
        id = id.toUpperCase(Locale.ROOT);
        if (!id.matches("^\\d{17}[\\dX]$")) return "身份证号码除最后一位外，都应为数字。";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            // Birth dates must lie between 1900-01-01 and the current moment.
            if (birth.after(new Date()) || birth.before(format.parse("19000101"))) return "身份证生日不在有效范围。";
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        // Wrapping the two-digit prefix in commas lets only a whole list entry match, never digits
        // that straddle two entries.
        if (!ID_PROVINCES.contains("," + id.substring(0, 2) + ",")) return "身份证地区编码错误。";
        int sum = 0;
        // Weighted sum of the first 17 digits; its remainder mod 11 indexes ID_CHECK_CODES, so a
        // remainder of 2 expects 'X' as the last character.
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        if (ID_CHECK_CODES.charAt(sum % 11) != id.charAt(17)) return "身份证无效，不是合法的身份证号码";
        return "该身份证有效！";
    }

    /** Joins with ","; the receivers split(","). */
    public static String ListToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                // A null list gives an empty string.
                if (sb.length() > 0) sb.append(",");
                sb.append(s);
            }
        }
        return sb.toString();
    }

    public static String MapValueToString(Map<String, ?> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Object value : map.values()) {
                if (sb.length() > 0) sb.append(" ");
                // Keys are dropped, and the values follow the map's iteration order.
                sb.append(value);
            }
        }
        return sb.toString();
    }

    public static void removeDuplicates(List<String> list) {
        // The LinkedHashSet keeps each string's first position, so [a, b, a] becomes [a, b]; the
        // list passed in must be modifiable.
        LinkedHashSet<String> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
    }

    /** Removes every left...right part, brackets included. */
    public static String clearBracket(String str, char left, char right) {
        StringBuilder sb = new StringBuilder();
        int depth = 0;
        for (char c : str.toCharArray()) {
            // depth counts open brackets, so nested pairs are removed whole:
            // clearBracket("a(b(c)d)e", '(', ')') gives "ae". A right bracket with none open is
            // kept as text.
            if (c == left) depth++;
            else if (c == right && depth > 0) depth--;
            else if (depth == 0) sb.append(c);
        }
        return sb.toString();
    }

    /** The query parameters of a scanned URL, or null when it has none. */
    public static Map<String, Object> getParameter(String url) {
        // A URL without "?" or with no named parameters gives null rather than an empty map; parse
        // failures also give null.
        if (isEmptys(url) || !url.contains("?")) return null;
        try {
            Uri uri = Uri.parse(url);
            Map<String, Object> map = new LinkedHashMap<>();
            // getQueryParameter gives the first decoded value, so a repeated name keeps only its
            // first value.
            for (String name : uri.getQueryParameterNames()) map.put(name, uri.getQueryParameter(name));
            return map.isEmpty() ? null : map;
        } catch (Exception e) {
            return null;
        }
    }

    // Boundaries of the pinyin initials in Chinese collation order.
    private static final String PINYIN_BOUNDS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String PINYIN_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static String initial(String name) {
        // Null or empty names go to the "#" group.
        if (isEmptys(name)) return "#";
        String first = name.substring(0, 1);
        if (first.matches("[A-Za-z]")) return first.toUpperCase(Locale.ROOT);
        Collator collator = Collator.getInstance(Locale.CHINA);
        // Characters that collate before the first boundary go to "#".
        if (collator.compare(first, PINYIN_BOUNDS.substring(0, 1)) < 0) return "#";
        for (int i = PINYIN_BOUNDS.length() - 1; i >= 0; i--) {
            // Scanning from the last boundary down returns the letter at the same index as the
            // highest boundary not above the character.
            if (collator.compare(first, PINYIN_BOUNDS.substring(i, i + 1)) >= 0) return PINYIN_LETTERS.substring(i, i + 1);
        }
        return "#";
    }

    /** Groups by the initial letter of the name (A-Z, then "#"). */
    public static List<BankNameListBean> SortBank(List<BankNameBean> banks) {
        // "#" sorts after every letter and the letters sort alphabetically, so keys B, #, A come
        // out as A, B, #.
        TreeMap<String, List<BankNameBean>> groups = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (BankNameBean bank : banks) {
            String key = initial(bank.getBankName());
            // Banks keep their input order inside each group.
            if (!groups.containsKey(key)) groups.put(key, new ArrayList<>());
            groups.get(key).add(bank);
        }
        List<BankNameListBean> list = new ArrayList<>();
        for (Map.Entry<String, List<BankNameBean>> e : groups.entrySet()) list.add(new BankNameListBean(e.getKey(), e.getValue()));
        return list;
    }

    public static List<BankNameBean> getLogistics() {
        List<BankNameBean> list = new ArrayList<>();
        for (String name : new String[]{"顺丰速运", "中通快递", "圆通速递", "申通快递", "韵达快递", "百世快递", "极兔速递",
                "京东物流", "德邦快递", "邮政快递包裹", "EMS", "天天快递", "宅急送"}) {
            BankNameBean bean = new BankNameBean();
            bean.setBankName(name);
            list.add(bean);
        }
        return list;
    }

    private static List<String> listOf(String... items) {
        // Wraps Arrays.asList in a new ArrayList so the returned list can be resized.
        return new ArrayList<>(Arrays.asList(items));
    }

    public static List<String> getAccountType() {
        return listOf("对私", "对公");
    }

    public static List<String> getRegisterRole() {
        return listOf("自然人", "个体工商户", "企业法人");
    }

    public static List<String> getMerchantType() {
        return listOf("线上商户", "线下商户", "线上线下商户");
    }

    public static List<String> getCerType() {
        return listOf("营业执照", "多证合一营业执照", "事业单位法人证书");
    }

    public static List<String> getBusinessArea() {
        return listOf("50平方米以下", "50-100平方米", "100-500平方米", "500平方米以上");
    }

    public static List<String> getStaffSize() {
        return listOf("10人以下", "10-50人", "50-200人", "200人以上");
    }

    public static List<String> getGender() {
        return listOf("男", "女");
    }

    public static List<String> getEducation() {
        return listOf("无", "小学", "初中", "高中", "中专", "大专", "本科", "硕士", "博士");
    }

    public static List<String> getPoliticalOutlook() {
        return listOf("群众", "共青团员", "中共党员", "民主党派");
    }

    public static List<String> getWithdrawalType() {
        return listOf("已分账金额", "未分账金额");
    }

    /** Index 0-3 send distance 1/3/5/10 (km); index 4, "全部", is the default and sends none. */
    public static List<String> getDistance() {
        return listOf("1km", "3km", "5km", "10km", "全部");
    }

    /** Index 0 and 1 send sort "1" and "2"; the others send none (index 3 is the default). */
    public static List<String> getLocalCategorySort() {
        return listOf("距离优先", "销量优先", "智能排序", "全部");
    }

    public static List<String> getHelpFarmersSort() {
        return listOf("全部", "按销量优先", "按价格升序", "按价格降序");
    }
}
