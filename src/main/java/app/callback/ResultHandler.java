package app.callback;

import jf.o_2;

public interface ResultHandler
{
    /**
     * This is a single-method interface, so it can be given as a lambda.
     */
    void handleResult(o_2 result);
}
