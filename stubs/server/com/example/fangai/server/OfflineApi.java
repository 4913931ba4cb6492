package com.example.fangai.server;

/**
 * The stand-in server's the endpoints that take the forms cached offline: stage measurements and cattle registrations.
 */
class OfflineApi {
    static void register(StandInServer s) {
    }
}
