// Stand-in for the ads SDK's client binder (an R8 name clash with the picker's view binding): nothing to bind here.
package app.binding;

public final class FilePickerBinding {
}
