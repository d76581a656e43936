/*
 * Holds the logger the mod shares under the name ConfigAPI. Its init registers this mod's own
 * client config, built by ClientConfigs, under the id configapi through ConfigRegister.
 */
package com.evladex.configapi;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigRegister;
import com.evladex.configapi.example.ClientConfigs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigAPI {
    public static final Logger LOGGER = LoggerFactory.getLogger("ConfigAPI");

    public static void init() {
        ConfigRegister.get().registerConfig(Config.ConfigType.CLIENT, ClientConfigs::new, "configapi");
    }
}
