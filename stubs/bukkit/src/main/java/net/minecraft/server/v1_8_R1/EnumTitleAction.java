// Stand-in for the Minecraft server (v1_8_R1).
package net.minecraft.server.v1_8_R1;

public enum EnumTitleAction {
	TITLE, SUBTITLE
}
