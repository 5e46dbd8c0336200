// Part of the stand-ins: not a stand-in itself (a wait helper for their records).
package com.zalnolio.stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Not a stand-in: lets a test wait for the next not-yet-taken record that a stand-in appended to a list. */
final class Waiter<T> {
	private final List<T> list;
	private final Set<T> taken = Collections.newSetFromMap(new IdentityHashMap<T, Boolean>());

	Waiter(List<T> list) {
		this.list = list;
	}

	synchronized void signal() {
		notifyAll();
	}

	synchronized T await(Predicate<T> match, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			List<T> copy;
			synchronized (list) {
				copy = new ArrayList<T>(list);
			}
			for (T t : copy) {
				if (!taken.contains(t) && match.test(t)) {
					taken.add(t);
					return t;
				}
			}
			long left = end - System.currentTimeMillis();
			if (left <= 0) {
				return null;
			}
			try {
				wait(left);
			} catch (InterruptedException e) {
				return null;
			}
		}
	}
}
