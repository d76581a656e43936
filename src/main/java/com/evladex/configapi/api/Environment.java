/*
 * Names the side the code runs on: client, common or server.
 */
package com.evladex.configapi.api;

public enum Environment {
    CLIENT,
    COMMON,
    SERVER
}
