// Stand-in for DataFixerUpper's MapCodec (a type only); DataFixerUpper is not available here.
package com.mojang.serialization;

public class MapCodec<A> {}
