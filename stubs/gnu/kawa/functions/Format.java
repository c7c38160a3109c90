// Stand-in for Kawa 1.x's gnu.kawa.functions.Format: Scheme's format, with the ~A, ~S, ~% and ~~
// directives this project uses.
package gnu.kawa.functions;

public class Format {
    /** args[start] is the format string; the values for its directives follow it. */
    public static String formatToString(int start, Object[] args) {
        String format = args[start].toString();
        StringBuilder text = new StringBuilder();
        int next = start + 1;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '~' || i + 1 == format.length()) {
                text.append(c);
                continue;
            }
            char directive = Character.toUpperCase(format.charAt(++i));
            if (directive == 'A' || directive == 'S') {
                // ~S prints like ~A here, while Kawa's ~S writes the read form, so a string keeps
                // its quotes.
                text.append(args[next++]);
            } else {
                text.append(directive == '%' ? '\n' : directive);
            }
        }
        return text.toString();
    }
}
