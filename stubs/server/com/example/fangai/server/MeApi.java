package com.example.fangai.server;

/**
 * The stand-in server's the Me tab's endpoints: personal-data audits, feedback and the app version.
 */
class MeApi {
    static void register(StandInServer s) {
    }
}
