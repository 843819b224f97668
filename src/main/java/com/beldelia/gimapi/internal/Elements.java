package com.beldelia.gimapi.internal;

import com.beldelia.gimapi.element.Element;

/** Creates typed {@link Element} views for SMP/E CSI element records. Dispatch is in {@link ElementTypes}. */
final class Elements {

	private Elements() {
	}

	/**
	 * All dispatch, caching and unknown-type handling happen in ElementTypes.
	 */
	static Element create(byte[] data, String type) {
		return ElementTypes.create(data, type);
	}
}
