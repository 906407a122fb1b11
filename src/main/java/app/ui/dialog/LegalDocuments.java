/*
 * Maps 1 to "TERMS" and 2 to "PRIVACY"; any other value throws instead of returning.
 */
package app.ui.dialog;

public final class LegalDocuments {
    public static String typeName(int type) {
       if (type == 1) {
            return "TERMS";
       } else if (type != 2) {
           throw null;
       } else {
           return "PRIVACY";
       }
    }
}
