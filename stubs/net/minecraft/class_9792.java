// Stand-in for Minecraft's JukeboxPlayableComponent (intermediary class_9792); the game is not available here.
package net.minecraft;

public record class_9792(class_9791<class_9793> song) {}
