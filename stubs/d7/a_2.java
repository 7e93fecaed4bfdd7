// Stands in for Kotlin's Result helpers: `e` is throwOnFailure.
package d7;

public final class a_2 {
    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
