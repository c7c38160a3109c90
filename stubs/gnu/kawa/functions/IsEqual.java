// Stand-in for Kawa 1.x's gnu.kawa.functions.IsEqual: Scheme's equal?.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
    /** Strings of any kind are equal by their characters, other values by equals. */
    public static boolean apply(Object x, Object y) {
        if (x instanceof CharSequence && y instanceof CharSequence) {
            return x.toString().equals(y.toString());
        }
        // Lists compare by identity here, since Pair has no equals, unlike Kawa's equal?, which
        // compares them element by element.
        return Objects.equals(x, y);
    }
}
