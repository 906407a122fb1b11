package app.backup.repo

import kotlinx.coroutines.CoroutineScope

/**
 * A job written as one suspending run(); it is itself the block handed to a scope's launch, so
 * `launch(repo, context, start, SomeCoroutine(...))` runs run() in that scope.
 */
abstract class Coroutine : suspend (CoroutineScope) -> Unit {
    abstract suspend fun run()

    override suspend fun invoke(scope: CoroutineScope) = run()
}
