// Stand-in for the platform's TimerRoutine: the host creates one and runs it.
package com.jeedsoft.quicksilver.timer.type;

public interface TimerRoutine {
    void execute();
}
