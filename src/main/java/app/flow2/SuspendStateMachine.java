/*
 * Holds a suspending call's working values, started and completed flags, last result and label in
 * public fields. On resume, invokeSuspend records the incoming value and re-enters
 * SuspendHelpers.process, passing this object last and null or false for every other argument.
 */
package app.flow2;

import java.util.Iterator;

import app.coroutines.context.Continuation2;
import coroutines.SuspendImpl;
import flow.FlowParams;
import flow.FlowProducer;
import scope.FlowScope;
import state.StateStore;

public final class SuspendStateMachine extends SuspendImpl {

    public StateStore stateHolder;
    public FlowProducer producer;
    public FlowScope flowContext;
    public FlowParams parameters;
    public Iterator iterator;
    public boolean started;
    public boolean completed;
    public Object result;
    public int label;

    public SuspendStateMachine(final Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low 31 bits, so a label of 2 becomes Integer.MIN_VALUE +
        // 2.
        this.label = Integer.MIN_VALUE | label;
        return SuspendHelpers.process(null, null, null, null, false, false, this);
    }
}
