package com.branodor.hospital.common.manager.cache;

import com.branodor.hospital.base.base.message.TypedValue2;
import com.branodor.hospital.function.templatemanager.templatelist.TemplateListActivity;
import com.branodor.hospital.function.templatemanager.templatemain.TemplateMainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the template screens in step after templates change: refresh() asks the open template
 * overview and template list to load their templates again (they reload on any data message).
 */
public class TemplateCacheManager {

    public static void refresh() {
        post(TemplateMainActivity.class);
        post(TemplateListActivity.class);
    }

    private static void post(Class<?> target) {
        TypedValue2 message = new TypedValue2();
        message.value = "template_refresh";
        message.type = target;
        EventBus.getDefault().post(message);
    }
}
