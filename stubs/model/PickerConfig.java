// Stand-in for the folder-picker library's config: one shared instance (Holder.instance, also d.a_2.a_3.a) that the
// app fills before it starts the picker. a = pick several; the app's Kotlin sets the rest as b..g (the accessors below).
package model;

import java.util.ArrayList;

public final class PickerConfig {
    public boolean a;
    public String initialPath;
    public boolean showHidden;
    public ArrayList<String> extensions;
    public boolean foldersOnly;
    public boolean showDividers;
    public int theme;

    public static final class Holder {
        public static final PickerConfig instance = new PickerConfig();
    }

    public String getB() {
        return initialPath;
    }

    public void setB(String path) {
        initialPath = path;
    }

    public boolean getC() {
        return showHidden;
    }

    public void setC(boolean show) {
        showHidden = show;
    }

    public ArrayList<String> getD() {
        return extensions;
    }

    public void setD(ArrayList<String> filters) {
        extensions = filters;
    }

    public boolean getE() {
        return foldersOnly;
    }

    public void setE(boolean only) {
        foldersOnly = only;
    }

    public boolean getF() {
        return showDividers;
    }

    public void setF(boolean show) {
        showDividers = show;
    }

    public int getG() {
        return theme;
    }

    public void setG(int themeId) {
        theme = themeId;
    }
}
