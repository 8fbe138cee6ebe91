// Stand-in for Minecraft's RuinedPortalStructurePiece (intermediary class_5189); the game is not available here.
package net.minecraft;

public class class_5189 extends class_3443 {
    public class_5189(class_3341 boundingBox) { super(boundingBox); }

    /** The game places the piece's blocks here; this stand-in places none (the caller lays them out). */
    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
                             class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {}
}
