package fusing;

import reactive.ObservableBuffer;

/** Stand-in for the reactive library's FuseToFlowable: a source that makes its own Flowable. */
public interface FusibleSource {
    ObservableBuffer fuse();
}
