package com.example.fangai.server;

/**
 * The stand-in server's the Index and Work tabs' endpoints: ad plays and the study lists.
 */
class IndexApi {
    static void register(StandInServer s) {
    }
}
