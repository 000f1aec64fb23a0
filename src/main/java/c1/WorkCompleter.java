package c1;

import java.util.concurrent.CompletableFuture;

/** The result of a piece of background work, completed once with its end state or its failure. */
public final class WorkCompleter extends CompletableFuture<Object> {
}
