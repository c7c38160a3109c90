// Stand-in for Kawa 1.x's gnu.expr.Language: the language whose rules code runs under.
package gnu.expr;

public abstract class Language {
    private static Language defaults;

    /** Makes lang the language of the code that runs from now on. */
    public static void setDefaults(Language lang) {
        defaults = lang;
    }
}
