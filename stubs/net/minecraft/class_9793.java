// Stand-in for Minecraft's JukeboxSong (intermediary class_9793); the game is not available here.
package net.minecraft;

public class class_9793 {}
