// Stands in for Kotlin's suspend-lambda base (kotlin.coroutines.jvm.internal.SuspendLambda): create = m, invokeSuspend = q.
package j7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements h7.d_2 {
    public i_2(int arity, h7.d_2 completion) {
        super(arity, completion);
    }

    public abstract h7.d_2 m(h7.d_2 completion, Object value);

    public abstract Object q(Object result);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return m(wrap(completion), value);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return q(result);
    }

    // Function2.invoke(scope, continuation) of the subclasses' p7.n_2: the library's values are adapted to the step's own types.
    public Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope s = (kotlinx.coroutines.CoroutineScope) scope;
        Object own = s instanceof I8.CoroutineScope ? s : new N8.e_2(s.getCoroutineContext());
        return ((p7.n_2) this).g(own, wrap((Continuation) completion));
    }

    private static h7.d_2 wrap(Continuation c) {
        if (c == null || c instanceof h7.d_2) return (h7.d_2) c;
        return new h7.d_2() {
            public CoroutineContext getContext() { return c.getContext(); }
            public void resumeWith(Object result) { c.resumeWith(result); }
        };
    }
}
