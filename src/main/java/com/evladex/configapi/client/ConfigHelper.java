/*
 * Reports true only while one field of the Minecraft client object is non-null.
 */
package com.evladex.configapi.client;

import net.minecraft.client.Minecraft;

public class ConfigHelper {

    public static boolean isInsideWorld() {
        return Minecraft.m_91087_().f_91073_ != null;
    }
}
