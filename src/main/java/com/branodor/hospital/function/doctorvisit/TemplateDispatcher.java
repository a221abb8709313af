/*
 * Routes a TemplateType to the matching TemplateListener callback; a null listener or a null type
 * calls nothing.
 */
package com.branodor.hospital.function.doctorvisit;

public class TemplateDispatcher {

    public interface TemplateListener {
        void onNotify();

        void onQuestion();
    }

    public static void dispatch(TemplateType type, TemplateListener listener) {
        if (null != listener) {
            if (type == TemplateType.Notify) {
                listener.onNotify();
            } else if (type == TemplateType.Question) {
                listener.onQuestion();
            }
        }
    }
}
