// Stand-in for the runnable wrapper of the Blurry view library (jp.wasabeef:blurry, not served by
// the registry): runs the blur task on the executor.
package jp.wasabeef.blurry.internal;

public class BlurTaskRunner implements Runnable {
    private final Runnable task;

    public BlurTaskRunner(Runnable task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
