/*
 * Lazily yields source() and then transform applied to each previous value, stopping at the first
 * null. Each iterator() call starts again from source.
 */
package app.sequences

class GeneratorSequence<T : Any>(
    private val source: () -> T?,
    private val transform: (T) -> T?,
) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return GeneratorIterator()
    }

    private inner class GeneratorIterator : Iterator<T> {
        // -2: not started, -1: value consumed, 0: finished, 1: value ready
        private var state = -2
        var current: T? = null
        fun computeNext() {
            // current!! holds here because transform is only reached after a value was ready and
            // consumed.
            current = if (state == -2) source() else transform(current!!)
            state = if (current == null) 0 else 1
        }

        /**
         * Repeated hasNext calls do not advance, since state stays 1 until next consumes the
         * value.
         */
        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            if (state == 0) {
                // Calling next after the sequence has finished throws.
                throw NoSuchElementException()
            }
            val result = current as T
            state = -1
            return result
        }
    }

}
