/*
 * Builds pinyin spellings of strings and their index letters, for sorting and grouping. getSelling
 * walks a string char by char: ASCII is copied straight, and any other char goes to convert.
 * convert encodes the char in GB2312 and, when the code falls in the level-1 block,
 * binary-searches SYLLABLE_START_CODES and returns the matching entry of SYLLABLES, so the two
 * arrays must stay the same length and in step. getStandingInitialChar then maps a spelling to its
 * upper-case first letter or '#'. One shared instance comes from getInstance, and it holds no
 * state that changes.
 */
package fenlatro.oep.view;

import java.nio.charset.Charset;

/**
 * Turns Chinese names into pinyin (without tones) for sorting contact lists and finding their
 * index letter. The common characters of GB2312 (level 1, codes 0xB0A1 to 0xD7F9) are ordered by
 * pinyin, so each syllable covers one range of codes, and a character's syllable is the range its
 * GB2312 code falls in. Other characters are kept as they are.
 */
public class CharacterParser {

    /**
     * Resolved once when the class loads and shared by every convert call.
     */
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * First GB2312 code of each syllable's range, ascending. Where a character has several
     * readings, the range follows the reading by which GB2312 orders it.
     */
    private static final int[] SYLLABLE_START_CODES = {
            45217, 45219, 45232, 45241, 45244, 45253, 45271, 45279, 45294, 45306, 45485, 45500,
            45504, 45510, 45534, 45546, 45550, 45554, 45560, 45731, 45750, 45761, 45762, 45773,
            45780, 45785, 45790, 45795, 45797, 45808, 45811, 45821, 45996, 46005, 46011, 46021,
            46036, 46052, 46057, 46069, 46247, 46248, 46255, 46261, 46266, 46273, 46275, 46287,
            46293, 46294, 46298, 46301, 46309, 46312, 46318, 46324, 46498, 46513, 46518, 46530,
            46533, 46540, 46559, 46575, 46584, 46753, 46762, 46763, 46773, 46781, 46795, 46801,
            46805, 46814, 46826, 46839, 46840, 47010, 47018, 47035, 47046, 47058, 47073, 47088,
            47089, 47090, 47297, 47299, 47305, 47316, 47325, 47335, 47352, 47353, 47355, 47524,
            47539, 47548, 47566, 47572, 47575, 47586, 47589, 47605, 47608, 47614, 47777, 47784,
            47803, 47806, 47815, 47833, 47835, 47839, 47844, 47853, 47860, 48040, 48049, 48054,
            48068, 48082, 48103, 48109, 48119, 48334, 48351, 48553, 48566, 48594, 48621, 48803,
            48828, 48830, 48847, 48872, 48879, 48889, 49062, 49066, 49071, 49077, 49084, 49088,
            49103, 49107, 49109, 49113, 49117, 49124, 49129, 49133, 49135, 49143, 49316, 49320,
            49324, 49331, 49334, 49349, 49356, 49365, 49367, 49378, 49381, 49577, 49578, 49592,
            49603, 49616, 49621, 49633, 49647, 49658, 49829, 49835, 49855, 49869, 49875, 49877,
            49884, 49896, 49905, 49911, 50082, 50088, 50100, 50101, 50117, 50120, 50128, 50142,
            50151, 50159, 50161, 50167, 50173, 50174, 50353, 50356, 50371, 50378, 50383, 50386,
            50387, 50392, 50393, 50395, 50396, 50397, 50408, 50415, 50417, 50419, 50426, 50427,
            50595, 50599, 50603, 50606, 50607, 50608, 50610, 50614, 50615, 50622, 50628, 50634,
            50642, 50647, 50654, 50663, 50665, 50679, 50858, 50862, 50866, 50868, 50873, 50882,
            50892, 50906, 50942, 51107, 51129, 51137, 51152, 51157, 51168, 51181, 51183, 51191,
            51366, 51377, 51385, 51387, 51391, 51396, 51399, 51401, 51411, 51413, 51414, 51424,
            51427, 51437, 51439, 51442, 51444, 51446, 51449, 51453, 51619, 51622, 51626, 51629,
            51630, 51631, 51640, 51642, 51658, 51666, 51677, 51689, 51705, 51878, 51925, 51935,
            52130, 52132, 52136, 52138, 52141, 52145, 52149, 52153, 52169, 52177, 52181, 52193,
            52196, 52207, 52210, 52218, 52389, 52398, 52416, 52429, 52440, 52441, 52445, 52460,
            52468, 52473, 52476, 52648, 52661, 52665, 52676, 52678, 52684, 52687, 52698, 52705,
            52707, 52724, 52734, 52929, 52939, 52943, 52951, 52980, 53177, 53190, 53216, 53236,
            53416, 53437, 53447, 53462, 53469, 53478, 53497, 53669, 53675, 53689, 53705, 53738,
            53755, 53932, 53947, 54000, 54178, 54196, 54197, 54212, 54232, 54439, 54459, 54469,
            54481, 54484, 54491, 54495, 54498, 54512, 54516, 54517, 54518, 54522, 54698, 54704,
            54721, 54736, 54746, 54756, 54772, 54949, 54992, 55003, 55017, 55205, 55207, 55208,
            55214, 55221, 55227, 55229, 55240, 55255, 55262, 55266, 55274, 55276, 55280, 55282
    };

    /**
     * Syllable of each range in SYLLABLE_START_CODES; "v" stands for "u" with umlaut.
     */
    private static final String[] SYLLABLES = {
            "a", "ai", "an", "ang", "ao", "ba", "bai", "ban", "bang", "bao", "bei", "ben",
            "beng", "bi", "bian", "biao", "bie", "bin", "bing", "bo", "bu", "ca", "cai", "can",
            "cang", "cao", "ce", "ceng", "cha", "chai", "chan", "chang", "chao", "che", "chen", "cheng",
            "chi", "chong", "chou", "chu", "chuai", "chuan", "chuang", "chui", "chun", "chuo", "ci", "cong",
            "cou", "cu", "cuan", "cui", "cun", "cuo", "da", "dai", "dan", "dang", "dao", "de",
            "deng", "di", "dian", "diao", "die", "ding", "diu", "dong", "dou", "du", "duan", "dui",
            "dun", "duo", "e", "en", "er", "fa", "fan", "fang", "fei", "fen", "feng", "fo",
            "fou", "fu", "ga", "gai", "gan", "gang", "gao", "ge", "gei", "gen", "geng", "gong",
            "gou", "gu", "gua", "guai", "guan", "guang", "gui", "gun", "guo", "ha", "hai", "han",
            "hang", "hao", "he", "hei", "hen", "heng", "hong", "hou", "hu", "hua", "huai", "huan",
            "huang", "hui", "hun", "huo", "ji", "jia", "jian", "jiang", "jiao", "jie", "jin", "jing",
            "jiong", "jiu", "ju", "juan", "jue", "jun", "ka", "kai", "kan", "kang", "kao", "ke",
            "ken", "keng", "kong", "kou", "ku", "kua", "kuai", "kuan", "kuang", "kui", "kun", "kuo",
            "la", "lai", "lan", "lang", "lao", "le", "lei", "leng", "li", "lia", "lian", "liang",
            "liao", "lie", "lin", "ling", "liu", "long", "lou", "lu", "lv", "luan", "lve", "lun",
            "luo", "ma", "mai", "man", "mang", "mao", "me", "mei", "men", "meng", "mi", "mian",
            "miao", "mie", "min", "ming", "miu", "mo", "mou", "mu", "na", "nai", "nan", "nang",
            "nao", "ne", "nei", "nen", "neng", "ni", "nian", "niang", "niao", "nie", "nin", "ning",
            "niu", "nong", "nu", "nv", "nuan", "nve", "nuo", "o", "ou", "pa", "pai", "pan",
            "pang", "pao", "pei", "pen", "peng", "pi", "pian", "piao", "pie", "pin", "ping", "po",
            "pu", "qi", "qia", "qian", "qiang", "qiao", "qie", "qin", "qing", "qiong", "qiu", "qu",
            "quan", "que", "qun", "ran", "rang", "rao", "re", "ren", "reng", "ri", "rong", "rou",
            "ru", "ruan", "rui", "run", "ruo", "sa", "sai", "san", "sang", "sao", "se", "sen",
            "seng", "sha", "shai", "shan", "shang", "shao", "she", "shen", "sheng", "shi", "shou", "shu",
            "shua", "shuai", "shuan", "shuang", "shui", "shun", "shuo", "si", "song", "sou", "su", "suan",
            "sui", "sun", "suo", "ta", "tai", "tan", "tang", "tao", "te", "teng", "ti", "tian",
            "tiao", "tie", "ting", "tong", "tou", "tu", "tuan", "tui", "tun", "tuo", "wa", "wai",
            "wan", "wang", "wei", "wen", "weng", "wo", "wu", "xi", "xia", "xian", "xiang", "xiao",
            "xie", "xin", "xing", "xiong", "xiu", "xu", "xuan", "xue", "xun", "ya", "yan", "yang",
            "yao", "ye", "yi", "yin", "ying", "yo", "yong", "you", "yu", "yuan", "yue", "yun",
            "za", "zai", "zan", "zang", "zao", "ze", "zei", "zen", "zeng", "zha", "zhai", "zhan",
            "zhang", "zhao", "zhe", "zhen", "zheng", "zhi", "zhong", "zhou", "zhu", "zhua", "zhuai", "zhuan",
            "zhuang", "zhui", "zhun", "zhuo", "zi", "zong", "zou", "zu", "zuan", "zui", "zun", "zuo"
    };

    /**
     * The first start code, 45217, equals this value, so every code inside the block falls in some
     * range. Codes outside the block give no syllable, and the character is kept as it is.
     */
    private static final int LEVEL1_FIRST_CODE = 0xB0A1;
    private static final int LEVEL1_LAST_CODE = 0xD7F9;

    /**
     * Created on first use. getInstance is synchronized, so two threads can never create two
     * instances.
     */
    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * Pinyin of every common Chinese character in chs, joined without spaces; other characters
     * are copied, e.g. "张三a" gives "zhangsana".
     */
    public String getSelling(String chs) {
        // The output can be longer than the input, because one character can become as many as six
        // letters, as in "zhuang". chs must not be null.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // ASCII is never looked up, so letters, digits and spaces pass straight through
            // unchanged.
            String spell = c < 0x80 ? null : convert(c);
            if (spell != null) {
                buffer.append(spell);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * Upper-case first letter of a spelling when it is A to Z, otherwise '#'.
     */
    public static char getStandingInitialChar(String spell) {
        // Null, empty or blank input leaves this empty; the empty string fails the letter test,
        // which gives '#'.
        String firstChar = "";
        if (spell != null && !spell.trim().isEmpty()) {
            // Only the first character after trimming counts: "  zhang" gives 'Z', and a digit or
            // a character getSelling left unconverted gives '#'.
            firstChar = spell.trim().substring(0, 1).toUpperCase();
        }
        if (firstChar.matches("[A-Z]")) {
            return firstChar.charAt(0);
        }
        return '#';
    }

    /**
     * Syllable of one character, or null when it is not a common GB2312 character.
     */
    private String convert(char c) {
        // Only a two-byte encoding can be a GB2312 character code, so any other length is
        // rejected.
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return null;
        }
        // The first byte is the high half of the code; masking with 0xFF stops bytes above 0x7F
        // from turning negative.
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < LEVEL1_FIRST_CODE || code > LEVEL1_LAST_CODE) {
            return null;
        }
        // The search ends with low at the last start code that is no larger than the code. For
        // 45225, index 1 (start 45219) qualifies but index 2 (45232) does not, giving "ai"; 55285
        // lies beyond the last start, 55282, and gives "zuo".
        int low = 0;
        int high = SYLLABLE_START_CODES.length - 1;
        // Last range that starts at or before the code.
        while (low < high) {
            // Rounding mid up makes low = mid always shrink the range; rounding down would loop
            // forever once high = low + 1.
            int mid = (low + high + 1) >>> 1;
            if (SYLLABLE_START_CODES[mid] <= code) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return SYLLABLES[low];
    }
}
