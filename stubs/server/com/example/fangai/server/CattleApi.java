package com.example.fangai.server;

/**
 * The stand-in server's the cattle registry's endpoints: enterprises, bases, cattle, administrative divisions and base points.
 */
class CattleApi {
    static void register(StandInServer s) {
    }
}
