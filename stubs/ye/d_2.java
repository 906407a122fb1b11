package ye;

import reactive.Function;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Single.onErrorResumeNext under its R8 name. */
public final class d_2<T> extends reactive.ObservableSource<T> {
    private final ReactiveSource source;
    private final Function resume;

    public d_2(ReactiveSource source, Function resume) {
        this.source = source;
        this.resume = resume;
    }

    /**
     * Resumes only on RuntimeException, while Single's version resumes on any Throwable.
     */
    @Override
    public Object get() {
        try {
            return source.get();
        } catch (RuntimeException e) {
            return flatten(resume.apply(e));
        }
    }
}
