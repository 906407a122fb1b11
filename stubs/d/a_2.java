// Stand-in for the folder-picker library's entry class under its obfuscated name; a_3.a is the shared config.
package d;

import model.PickerConfig;

public final class a_2 {
    public static final class a_3 {
        public static final PickerConfig a = PickerConfig.Holder.instance;
    }
}
