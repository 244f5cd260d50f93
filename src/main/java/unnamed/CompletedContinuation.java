/*
 * Holds a cancellable continuation's result along with the cancellation hooks registered on it, as
 * an immutable value with data-class style equality, hashing and copying. invokeHandlers hands the
 * stored hooks back to the continuation to run with a given cause, and hasCancelCause reports
 * whether a cause has already been recorded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompletedContinuation {

    @JvmField
    @Nullable
    public final Object result;

    @JvmField
    @Nullable
    public final CancelHandler cancelHandler;
    
    @JvmField
    @Nullable
    public final Function1<Throwable, Unit> onCancellation;

    @JvmField
    @Nullable
    public final Object idempotentResume;
    
    @JvmField
    @Nullable
    public final Throwable cancelCause;

    /**
     * The cast of onCancellation is unchecked: a callback declared for any supertype of Throwable
     * is stored as one taking Throwable, and in this class it is read only by invokeHandlers,
     * which passes it a Throwable.
     */
    public CompletedContinuation(@Nullable Object result, @Nullable CancelHandler handler, @Nullable Function1<? super Throwable, Unit> onCancellation, @Nullable Object idempotentResume, @Nullable Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = handler;
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    public final boolean hasCancelCause() {
        return this.cancelCause != null;
    }

    /**
     * Runs the cancel handler first and then the onCancellation callback, each only when non-null,
     * and lets the continuation perform each call; with both fields null nothing happens.
     */
    public final void invokeHandlers(@NotNull CancellableContinuation<?> cancellableContinuation, @NotNull Throwable th) {
        CancelHandler cancelHandler2 = this.cancelHandler;
        if (cancelHandler2 != null) {
            cancellableContinuation.callCancelHandler(cancelHandler2, th);
        }
        Function1<Throwable, Unit> function1 = this.onCancellation;
        if (function1 != null) {
            cancellableContinuation.callOnCancellation(function1, th);
        }
    }

    /**
     * Default-argument constructor: each set bit of the mask replaces its argument with null (2
     * handler, 4 callback, 8 idempotentResume, 16 cause), and result has no default. For example,
     * mask 6 nulls both the handler and the callback but keeps the other arguments. The marker is
     * ignored.
     */
    public CompletedContinuation(Object obj, CancelHandler cancelHandler2, Function1 function1, Object obj2, Throwable th, int i, DefaultMarker defaultMarker) {
        this(obj, (i & 2) != 0 ? null : cancelHandler2, (i & 4) != 0 ? null : function1, (i & 8) != 0 ? null : obj2, (i & 16) != 0 ? null : th);
    }

    /**
     * Default-argument form of copy: a set bit keeps the receiver's field instead of the passed
     * value (1 result, 2 handler, 4 callback, 8 idempotentResume, 16 cause). Mask 30 therefore
     * copies every field except result, which is taken from obj. The trailing obj3 is ignored.
     */
    public static CompletedContinuation copyDefault(CompletedContinuation completedContinuation, Object obj, CancelHandler cancelHandler2, Function1 function1, Object obj2, Throwable th, int i, Object obj3) {
        if ((i & 1) != 0) {
            obj = completedContinuation.result;
        }
        return completedContinuation.copy(obj, (i & 2) != 0 ? completedContinuation.cancelHandler : cancelHandler2, (i & 4) != 0 ? completedContinuation.onCancellation : function1, (i & 8) != 0 ? completedContinuation.idempotentResume : obj2, (i & 16) != 0 ? completedContinuation.cancelCause : th);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) other;
        // Instances are equal only when all five fields match through Preconditions.areEqual,
        // checked in declaration order.
        return Preconditions.areEqual(this.result, completedContinuation.result) && Preconditions.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Preconditions.areEqual(this.onCancellation, completedContinuation.onCancellation) && Preconditions.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Preconditions.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override
    public int hashCode() {
        Object obj = this.result;
        // The hash is folded as h = h * 31 + fieldHash in declaration order, with 0 for a null
        // field, so an instance whose fields are all null hashes to 0.
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        CancelHandler cancelHandler2 = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler2 != null ? cancelHandler2.hashCode() : 0)) * 31;
        Function1<Throwable, Unit> function1 = this.onCancellation;
        int hashCode3 = (hashCode2 + (function1 != null ? function1.hashCode() : 0)) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 != null ? obj2.hashCode() : 0)) * 31;
        Throwable th = this.cancelCause;
        return hashCode4 + (th != null ? th.hashCode() : 0);
    }

    @NotNull
    public final CompletedContinuation copy(@Nullable Object obj, @Nullable CancelHandler cancelHandler2, @Nullable Function1<? super Throwable, Unit> function1, @Nullable Object obj2, @Nullable Throwable th) {
        return new CompletedContinuation(obj, cancelHandler2, function1, obj2, th);
    }

    @Override
    @NotNull
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }
}
