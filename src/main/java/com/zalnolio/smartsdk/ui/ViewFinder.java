/*
 * Collects every view that is an instance of a given class. findViews wraps the class in a fresh
 * ViewCollector visitor and passes it to ViewTreeWalker.walk(root). It then returns the list the
 * visitor filled through visit().
 */
package com.zalnolio.smartsdk.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: ViewFinder.java</p>
 * <p>Description: 用于遍历视图树</p>
 */
public final class ViewFinder {

    /**
     * 在ViewGroup中查找指定类型的子View
     * @param root ViewGroup
     * @param type 要查找的View类型，如Button
     * @param <T> View的某个子类型
     * @return 查找到的对应类型子view的集合
     */
    public <T extends View> List<T> findViews(ViewGroup root, Class<T> type){
        // A new collector per call means results from separate calls never share a list.
        ViewCollector viewCollector = new ViewCollector<T>(type);
        ViewTreeWalker.create(viewCollector).walk(root);
        return viewCollector.getViews();
    }

    /**
     * 收集相应类型的view
     * @param <T> View的某个子类型
     */
    private class ViewCollector<T extends View> implements ViewTreeWalker.ViewVisitor {
        private final Class<T> type;
        private final List<T> views;

        private ViewCollector(Class<T> type) {
            this.type = type;
            this.views = new ArrayList<T>();
        }

        @Override
        public void visit(View view) {
            // isInstance also matches subclasses; asking for TextView also collects Buttons. A
            // null view never matches.
            if (type.isInstance(view)){
                views.add((T) view);
            }
        }

        /**
         * Returns the collector's own list, not a copy.
         */
        public List<T> getViews() {
            return views;
        }
    }

}
