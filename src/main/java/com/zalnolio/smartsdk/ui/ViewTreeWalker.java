package com.zalnolio.smartsdk.ui;

import android.view.View;
import android.view.ViewGroup;

public class ViewTreeWalker {

	public interface ViewVisitor {
		void visit(View view);
	}

	private final ViewVisitor visitor;

	private ViewTreeWalker(ViewVisitor visitor) {
		this.visitor = visitor;
	}

	public static ViewTreeWalker create(ViewVisitor visitor) {
		return new ViewTreeWalker(visitor);
	}

	public void walk(ViewGroup vg) {
		int count = vg.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = vg.getChildAt(i);
			visitor.visit(child);
			if (child instanceof ViewGroup) {
				walk((ViewGroup) child);
			}
		}

	}
}
