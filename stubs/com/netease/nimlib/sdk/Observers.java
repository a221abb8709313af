// Stand-in for the NIM SDK observe* registries: keeps the registered observers and hands each event to them.
package com.netease.nimlib.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Observers<T> {
    private final List<Observer<T>> list = new CopyOnWriteArrayList<>();

    public void set(Observer<T> observer, boolean register) {
        list.remove(observer);
        if (register && observer != null) {
            list.add(observer);
        }
    }

    public void fire(T event) {
        for (Observer<T> observer : list) {
            observer.onEvent(event);
        }
    }
}
