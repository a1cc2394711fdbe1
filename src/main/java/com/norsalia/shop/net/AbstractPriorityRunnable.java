package com.norsalia.shop.net;

/**
 * A Runnable with a priority; run() does the work of doSth().
 */
public abstract class AbstractPriorityRunnable implements Runnable {

    protected final int priority;

    public AbstractPriorityRunnable(int priority) {
        this.priority = priority;
    }

    public abstract void doSth();

    @Override
    public void run() {
        doSth();
    }
}
