/*
 * Keeps a TabLayout in step with a ViewPager. A page-change listener tracks the pager's last two
 * scroll states. It moves the tab indicator while the user drags, or while the pager settles after
 * a drag. When a page is selected, it selects the matching tab through TabLayout's non-public
 * selectTab(Tab, boolean). That method is looked up once by reflection when SelectTabInvoker
 * loads. The listener holds the layout weakly, so it does nothing once the layout has been
 * collected.
 */
package com.h6ah4i.android.tablayouthelper;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TabLayoutHelper {
    // Calls TabLayout's non-public selectTab(Tab, boolean) through reflection
    static class SelectTabInvoker {
        /**
         * Resolved once in the static initializer; if TabLayout has no such method, the
         * IllegalStateException thrown there makes loading this class fail.
         */
        private static final Method selectTabMethod;

        static {
            selectTabMethod = findMethod(TabLayout.class, "selectTab",
                    TabLayout.Tab.class, boolean.class);
        }

        private static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
            Method method;
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                // Needed because selectTab is not public and invoke would otherwise be refused.
                method.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            return method;
        }

        public static void selectTab(final TabLayout tabLayout, TabLayout.Tab tab, boolean updateIndicator) {
            try {
                selectTabMethod.invoke(tabLayout, tab, updateIndicator);
            } catch (IllegalAccessException e) {
                new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever selectTab itself threw.
                throw unwrapException(e);
            }
        }

        /**
         * Rethrows the original runtime exception unchanged, or wraps a checked one in
         * IllegalStateException. It throws on every path, so the return type only lets callers
         * write throw unwrapException(e).
         */
        private static RuntimeException unwrapException(InvocationTargetException e) {
            Throwable ex = e.getTargetException();
            if (ex instanceof RuntimeException) {
                throw (RuntimeException) ex;
            } else {
                throw new IllegalStateException(ex);
            }
        }
    }

    protected static class FixedTabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private WeakReference<TabLayout> layoutRef;
        /**
         * These hold ViewPager scroll states: 0 idle, 1 dragging, 2 settling.
         */
        private int previousState;
        private int currentState;

        public FixedTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.layoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Shifts the old state back one step; for example, a drag followed by a release leaves
            // previous 1 and current 2.
            this.previousState = this.currentState;
            this.currentState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = this.layoutRef.get();
            if (tabLayout != null) {
                // A settle that did not follow a drag, such as idle to settling after a
                // programmatic page change, leaves previous 0, so the indicator is not moved here.
                if (isDraggingOrSettling()) {
                    boolean updateIndicator = this.currentState == 1 || this.currentState == 2 && this.previousState == 1;
                    // Moves to a fractional position; for example, position 1 with offset 0.5 puts
                    // the indicator halfway between tabs 1 and 2.
                    tabLayout.setScrollPosition(position, positionOffset, updateIndicator);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout tabLayout = this.layoutRef.get();
            // Skipped when the tab is already selected, so no repeat selection is fired.
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position) {
                // True only when the pager is idle; during a drag or settle, onPageScrolled is
                // already moving the indicator, so selectTab must not move it a second time.
                boolean updateIndicator = this.currentState == 0;
                SelectTabInvoker.selectTab(tabLayout, tabLayout.getTabAt(position), updateIndicator);
            }
        }

        private boolean isDraggingOrSettling() {
            return this.currentState == 1 || this.currentState == 2 && this.previousState == 1;
        }
    }
}
