// Stand-in for the runnable wrapper of the Blurry view library (jp.wasabeef:blurry, not served by
// the registry; the code names it by its minified name): runs the blur task on the executor.
package a1;

public class e_2 implements Runnable {
    private final Runnable task;

    public e_2(Runnable task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
