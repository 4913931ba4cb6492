package support.base.text.util;

/**
 * Builds texts from parts.
 */
public class StringUtils {

    public static String concat(String... parts) {
        return append(new StringBuilder(), parts);
    }

    /**
     * Appends the parts in order and returns the whole text.
     */
    public static String append(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
