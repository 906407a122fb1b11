package single;

import reactive.Function;
import reactive.ReactiveSource;

/** Stand-in for the reactive library's Single.onErrorResumeNext under another name. */
public final class FallbackSingle<T> extends reactive.ObservableSource<T> {
    private final ReactiveSource source;
    private final Function resume;

    public FallbackSingle(ReactiveSource source, Function resume) {
        this.source = source;
        this.resume = resume;
    }

    @Override
    public Object get() {
        // Only a RuntimeException from get resumes here, unlike RxJava, which resumes on any
        // Throwable.
        try {
            return source.get();
        } catch (RuntimeException e) {
            return flatten(resume.apply(e));
        }
    }
}
