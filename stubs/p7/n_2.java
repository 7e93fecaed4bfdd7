// Stands in for kotlin.jvm.functions.Function2 as the coroutine steps use it: `g(p2, p1)` is invoke (j7.i_2 routes invoke to it).
package p7;

public interface n_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object g(Object p2, Object p1);
}
