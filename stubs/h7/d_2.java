// Stands in for kotlin.coroutines.Continuation under its shortened name (the same interface, so values pass to the library).
package h7;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
