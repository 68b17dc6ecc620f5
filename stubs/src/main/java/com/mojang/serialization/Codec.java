// Stand-in for Mojang's DataFixerUpper (as shipped with Minecraft), not the library itself.
// Nothing here serialises, so a codec is only a type.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
	/** A codec that carries no data. */
	static <A> Codec<A> unit(Supplier<A> value) {
		return new Codec<>() {
		};
	}
}
