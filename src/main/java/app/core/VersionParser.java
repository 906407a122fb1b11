package app.core;

/**
 * Splits a dotted version ("20.2.20", or a build's incremental such as "V12.5.3.0") into its
 * numbers, for part-by-part comparison; a part's leading digits count, a part without any is 0.
 */
public final class VersionParser {
    private VersionParser() {
    }

    public static int[] parse(String version) {
        String[] parts = version.split("\\.");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String digits = parts[i].replaceFirst("^\\D*", "").replaceFirst("\\D.*$", "");
            numbers[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits);
        }
        return numbers;
    }
}
