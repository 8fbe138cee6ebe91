// Stand-in for DataFixerUpper's Codec (a type only); DataFixerUpper is not available here.
package com.mojang.serialization;

public class Codec<A> {}
